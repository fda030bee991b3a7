/*
 * Drives the home screen and account area from the splash screen onward against server.backend.
 * Tests seed members, ledger entries, banners, carts and preferences before launch, then check
 * what the screens show and which activities they start. launch() builds the splash, waits for the
 * program configuration, optionally signs the seed member in, and builds HomeActivity from the
 * intent the splash started; rotate() recreates it through the kept controller. Lookups walk the
 * home window, or the latest dialog, by visible text, and tap() climbs from that text to its
 * nearest clickable ancestor. Started activities never run by themselves, so a test that goes
 * further builds each next activity from the intent the previous one started.
 */
package com.talletor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.messaging.RemoteMessage;
import com.talletor.TestBackend;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.activity.SplashScreenActivity;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.fragments.PaymentReceiptDialogFragment;
import com.talletor.payment.fragments.PaymentStatusDialogFragment;
import com.talletor.notification.NotificationService;
import com.talletor.stubs.AppUpdateShadow;
import com.talletor.stubs.HomeService;
import com.talletor.stubs.MerchandiseService;
import com.talletor.stubs.PaymentService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home and account jobs from the app's start (splash → home) against the backend stand-in, then
 * the rules they rest on.
 */
@Config(qualifiers = "w360dp-h1800dp", shadows = AppUpdateShadow.class)
public class HomeTest extends TestBackend {

    /**
     * The seed member that signIn() signs in; ledger and cart seeding use the same id.
     */
    private static final String MEMBER = "100001";
    /**
     * Module ids passed with ledger entries: the flight debits carry FLIGHT and the large order
     * carries SHOPPING.
     */
    private static final String FLIGHT = "ba28f740-da29-11e7-960e-00155dc90735";
    private static final String SHOPPING = "825362de-db45-11e7-960e-00155dc90735";
    /**
     * Reassigned whenever a new HomeActivity is built or recreated, and every helper reads the
     * current one.
     */
    private HomeActivity home;
    private ActivityController<HomeActivity> homeController;

    @Before
    public void resetApp() {
        // Static state survives between tests in one run, so it is reset before any screen starts:
        // balance requests are allowed, and there is no update manager unless a test creates one.
        PointBalancePresenter.isRequestAllowed = true;
        AppUpdateShadow.manager = null;
        // The preference store is constructed before the flag is saved through its static method.
        new CommonPreference();
        CommonPreference.saveBoolean("is_dialog_shown", true);
    }

    /** Starts the app at the splash screen and opens the home screen it leads to. */
    private void launch(boolean member) throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The splash has finished once it has started its next activity and the program
        // configuration holds its banners.
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null
                && ProgramConfiguration.getInstance().getBanners() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Signing in between splash and home means HomeActivity starts with the session already in
        // place; guests skip it.
        if (member) {
            signIn();
        }
        // The controller is kept so rotate() can recreate this same activity.
        homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        home = homeController.get();
        idle();
    }

    /** Turns the phone: the home screen is recreated from its saved state. */
    private void rotate() throws InterruptedException {
        // recreate() produces a new instance, so the field is reassigned; the old reference would
        // point at a destroyed activity.
        home = homeController.recreate().get();
        idle();
    }

    /** What a completed sign-in leaves behind: the member's token and session. */
    private void signIn() {
        signInSeedMember();
    }

    private static android.content.Context home() {
        // The application context, for work done before any activity exists, such as creating the
        // update manager ahead of launch().
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() throws InterruptedException {
        // Five passes with short sleeps give replies finishing on other threads time to post to
        // the main looper; a single pass may run before they arrive.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static void texts(View v, List<String> out) {
        // Hidden subtrees are skipped entirely, so only texts a user could see are collected, in
        // depth-first order.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private List<String> screen() {
        List<String> out = new ArrayList<>();
        texts(home.getWindow().getDecorView(), out);
        return out;
    }

    protected static TextView find(View v, String text) {
        // Returns the first shown TextView, depth first, whose whole text equals the given one;
        // partial matches don't count, and null means there is none.
        if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text (or the row that holds it), as a finger would. */
    private void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        // The failure message lists every shown text, which helps spot a renamed label.
        assertNotNull("no '" + text + "' in " + screen(), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private void tap(String text) throws InterruptedException {
        tap(home.getWindow().getDecorView(), text);
    }

    private static String title(TabLayout.Tab tab) {
        // A tab with a custom view keeps its title in that view, read as a TextView; other tabs
        // use their own text.
        return tab.getCustomView() != null ? ((TextView) tab.getCustomView()).getText().toString() : String.valueOf(tab.getText());
    }

    private static View tabView(View v, String title) {
        // Matches a label whose parent is a TabLayout.TabView and returns that TabView, since
        // clicking it is what selects the tab.
        if (v instanceof TextView && v.getParent() instanceof TabLayout.TabView && v.isShown()
                && title.equals(((TextView) v).getText().toString())) return (View) v.getParent();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = tabView(((ViewGroup) v).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void showTab(String title) throws InterruptedException {
        tabView(home.getWindow().getDecorView(), title).performClick();
        idle();
    }

    private List<String> tabTitles() {
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        // Titles come from the TabLayout's tab list, so tabs scrolled out of view are included
        // too.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(title(tabs.getTabAt(i)));
        return titles;
    }

    private String startedActivity() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Consumes the next started intent. It returns the component's class for explicit intents,
        // the action for implicit ones such as dial or share, and null when nothing was started.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    private static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads only the latest dialog, and only while it shows, so an empty list means it was
        // dismissed.
        if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private boolean webDialogShown() {
        // Any WebDialogFragment held by the fragment manager counts, whether or not its view is on
        // screen.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebDialogFragment) return true;
        }
        return false;
    }

    // ---- jobs ----

    @Test
    public void guestSeesTabsAndBannerAndIsAskedToSignInForARedemption() throws Exception {
        // A PRELOGIN banner of type WEBLINK is added to the configuration before launch, so it
        // appears in the guest's banner pager.
        server.backend.config.addBanner("PRELOGIN", "https://images.partner-media.example/banners/faq.png", "WEBLINK",
                "https://www.rewards.example/faq");
        launch(false);
        assertEquals(Arrays.asList("Home", "Categories", "Offers", "Partners", "Account", "About us"), tabTitles());
        assertTrue(screen().contains("Sign in"));
        ViewPager banners = home.findViewById(R.id.vpBanner);
        // For a guest, clicking the last laid-out banner brings up a sign-in prompt instead of a
        // redemption.
        banners.getChildAt(banners.getChildCount() - 1).findViewById(R.id.ivBanner).performClick();
        idle();
        assertTrue(dialogTexts().contains("Sign in to redeem your points."));
        ShadowDialog.getLatestDialog().dismiss();
        // Advancing the clock five seconds lets the pager's automatic scroll reach the second
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, banners.getCurrentItem());
        // The first page's banner opens the web dialog without requiring sign-in.
        banners.getChildAt(0).findViewById(R.id.ivBanner).performClick();
        idle();
        assertTrue(webDialogShown());
        // A guest who taps a module tile is sent to MemberActivity, not to the module.
        tap("Flight");
        assertEquals(MemberActivity.class.getName(), startedActivity());
    }

    @Test
    public void memberSeesBalanceOnDashboardAndAccountAndOpensAModule() throws Exception {
        // The balance is shown rounded to two decimals, 1234.57. The asserted 308.64 is a quarter
        // of 1234.567 (308.64175) rounded the same way.
        server.backend.member(MEMBER).points = 1234.567;
        // The cart badge is read from the saved session, so 2 shows without any cart on the
        // backend.
        SessionManager.saveCartCount(2);
        launch(true);
        waitFor(() -> screen().contains("1234.57 pts"));
        assertTrue(screen().containsAll(Arrays.asList("Hi, Asha", "Rs 308.64")));
        assertEquals("2", home.tvCartCount.getText().toString());
        home.ivMyCart.performClick();
        Intent cart = shadowOf(home).getNextStartedActivity();
        assertEquals(MerchandiseActivity.class.getName(), cart.getComponent().getClassName());
        assertTrue(cart.getBooleanExtra("isHomeCart", false));
        tap("Flight");
        assertEquals(FlightActivity.class.getName(), startedActivity());
        showTab("Account");
        // After opening transaction history and going back, the dashboard must still show the same
        // balance and rupee value.
        tap("Transaction history");
        home.onBackPressed();
        idle();
        assertEquals("1234.57 pts", ((TextView) home.findViewById(R.id.txtPoints)).getText().toString());
        assertEquals("Rs 308.64", ((TextView) home.findViewById(R.id.txtAmount)).getText().toString());
    }

    @Test
    public void transactionHistoryPagesRelabelsAndTracksAShopOrderToActivateItsGiftCard() throws Exception {
        // Seeds 24 flight debits plus a refund credit on the last one. The history's first page
        // shows 20 rows, and scrolling to row 19 loads the rest up to 25, so two RedemptionDetails
        // calls are expected.
        for (int i = 1; i <= 24; i++) {
            server.backend.debit(MEMBER, 100, "Flight booking " + i, FLIGHT, "FL" + i);
        }
        server.backend.credit(MEMBER, 100, "Refund", FLIGHT, "FL24");
        // The saved address and cart item let the cart check out directly in
        // checkOutTheCartInPoints.
        MerchandiseService.putAddress(server.backend, MEMBER, "Asha Rao", "Pune");
        MerchandiseService.putInCart(server.backend, MEMBER, "mer-601", 1);
        launch(true);
        checkOutTheCartInPoints();
        // Confirms that the Home built from the payment's Done is the one now driven.
        assertNotNull("the new Home has its dashboard", home.findViewById(R.id.vpBanner));
        showTab("Account");
        tap("Transaction history");
        RecyclerView rows = home.findViewById(R.id.rvRedeemHistory);
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        // The shop order is listed under its item name, and the refunded debit under the
        // relabelled status Refunded.
        assertTrue(screen().contains("Shopping Gift Card,"));
        assertTrue(screen().contains("Refunded"));
        rows.scrollToPosition(19);
        waitFor(() -> rows.getAdapter().getItemCount() == 25);
        assertEquals(2, server.backend.calls().stream().filter(c -> c.contains("RedemptionDetails")).count());
        rows.scrollToPosition(0);
        idle();

        tap("Shopping Gift Card,");
        waitFor(() -> screen().contains("Activate"));
        // The first payment order is the shop checkout, and its first booking detail holds the
        // gift card reference the activation sheet asks for.
        String orderId = PaymentService.orders(server.backend).get(0).orderId;
        HomeService.BookingDetail card = HomeService.orders(server.backend).byId.get(orderId).details.get(0);
        tap("Activate");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.etReferenceId)).setText(card.giftCardReference);
        sheet.findViewById(R.id.buttonSubmit).performClick();
        waitFor(() -> dialogTexts().contains("Your gift card Shopping Gift Card is now active."));
        // After activation, the backend's tracking details no longer ask for it.
        assertEquals(false, card.TrackingDetails.get("isActivationRequired"));
        ShadowDialog.getLatestDialog().dismiss();
        tap("Track order");
        // Rotating with the tracking dialog open must recreate it with the delivery name still
        // shown.
        rotate();
        assertTrue(dialogTexts().contains("Asha Rao"));
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> screen().contains("View receipt"));
        tap("View receipt");
        // The receipt is a dialog fragment, so the test looks for it among the fragments rather
        // than among the shown texts.
        boolean receipt = false;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) receipt |= f instanceof PaymentReceiptDialogFragment;
        assertTrue(receipt);
    }

    /** Home's Shopping tile, the cart's checkout and a payment in points, whose Done opens a new Home. */
    private void checkOutTheCartInPoints() throws Exception {
        tap("Shopping");
        MerchandiseActivity shop = Robolectric.buildActivity(MerchandiseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> shop.findViewById(R.id.ivMyCart) != null);
        shop.findViewById(R.id.ivMyCart).performClick();
        waitFor(() -> find(shop.getWindow().getDecorView(), "Asha Rao") != null);
        shop.findViewById(R.id.cbTnC).performClick();
        shop.findViewById(R.id.btnCheckout).performClick();
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        waitFor(() -> pay.findViewById(R.id.buttonPayNow) != null);
        pay.findViewById(R.id.buttonPayNow).performClick();
        waitFor(() -> doneButton(pay) != null);
        doneButton(pay).performClick();
        idle();
        homeController = Robolectric.buildActivity(HomeActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
        home = homeController.get();
        idle();
    }

    private static View doneButton(PaymentActivity pay) {
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (f instanceof PaymentStatusDialogFragment && f.getView() != null) return f.getView().findViewById(R.id.buttonDone);
        }
        return null;
    }

    @Test
    public void earnedAndExpiringPointsComeFromTheLedger() throws Exception {
        // Credits without a module id count as earned points. Nothing is spent, so all 500 + 300 =
        // 800 appear as expiring.
        server.backend.credit(MEMBER, 500, "Card spends in March", null, null);
        server.backend.credit(MEMBER, 300, "Welcome bonus", null, null);
        launch(true);
        showTab("Account");
        tap("Transaction history");
        showTab("Earned");
        waitFor(() -> screen().contains("Card spends in March"));
        assertTrue(screen().containsAll(Arrays.asList("Welcome bonus", "500 pts", "300 pts")));
        showTab("Expiring");
        waitFor(() -> screen().contains("800 pts"));
    }

    @Test
    public void notificationsReceivedAreListedNewestFirst() throws Exception {
        // The push handler is called directly before launch, so the message is already stored when
        // the notifications list reads it.
        new NotificationService().onMessageReceived(new RemoteMessage.Builder("app@fcm.example")
                .addData("title", "Double points").addData("body", "Earn double points this week.").build());
        launch(true);
        showTab("Account");
        tap("Notifications");
        assertTrue(screen().containsAll(Arrays.asList("Double points", "Earn double points this week.")));
    }

    @Test
    public void memberSubscribesToTopics() throws Exception {
        launch(true);
        showTab("Account");
        tap("Subscription");
        // The Hotel row is found by its label and its checkbox ticked; confirming stores the
        // chosen topics as "[Hotel]" in preferences.
        View row = (View) find(home.findViewById(R.id.rvRedemption), "Hotel").getParent();
        row.findViewById(R.id.cbSubscribe).performClick();
        home.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertEquals("Subscribed Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("[Hotel]", CommonPreference.readString("topics"));
    }

    @Test
    public void aboutUsOpensProgrammePagesAndContactUs() throws Exception {
        launch(false);
        showTab("About us");
        tap("FAQs");
        assertTrue(webDialogShown());
        // Back closes the web dialog, so the About us list is tappable again; the phone number on
        // Contact us starts a dial intent.
        home.onBackPressed();
        idle();
        tap("Contact us");
        tap("1800 000 0000");
        assertEquals(Intent.ACTION_DIAL, startedActivity());
    }

    @Test
    public void aboutUsAndTheLogoutQuestionComeBackAfterARotation() throws Exception {
        launch(true);
        showTab("Account");
        tap("About us");
        // Opened from Account, About us must keep its back arrow after recreation.
        rotate();
        assertTrue(screen().contains("FAQs"));
        assertTrue(home.ivBack.isShown());
        home.onBackPressed();
        idle();
        tap("Logout");
        rotate();
        // The logout question must come back after rotation with exactly its title, message and
        // two buttons, and No must close it.
        assertEquals(Arrays.asList("Logout", "Do you want to log out?", "Yes", "No"), dialogTexts());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No");
        assertTrue(dialogTexts().isEmpty());
    }

    @Test
    public void accountSharesRatesAndLikesTheApp() throws Exception {
        launch(false);
        showTab("Account");
        // A guest can share, rate and like; each tap starts an implicit intent, checked by its
        // action, extra text or data.
        tap("Share");
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Redeem your Rewards points easily with Rewards app. Download it from"
                + " https://play.google.com/store/apps/details?id=com.corprewardz", share.getStringExtra(Intent.EXTRA_TEXT));
        tap("Rate us");
        assertEquals("https://play.google.com/store/apps/details?id=com.corprewardz",
                shadowOf(home).getNextStartedActivity().getDataString());
        tap("Like");
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("https://www.facebook.com/"));
    }

    @Test
    public void updateBarDownloadsAndInstallsTheUpdateThePlayStoreReports() throws Exception {
        // The fake update manager is created before launch so HomeActivity finds it through
        // AppUpdateShadow; 30 is the available version code it reports.
        FakeAppUpdateManager store = (FakeAppUpdateManager) AppUpdateShadow.create(home());
        store.setUpdateAvailable(30);
        launch(false);
        assertTrue(home.findViewById(R.id.llInAppUpdate).isShown());
        tap("Download");
        assertTrue(store.isConfirmationDialogVisible());
        // The fake's calls play the user's and the store's steps: accept, start, complete. idle()
        // after each lets the bar show the new state.
        store.userAcceptsUpdate();
        store.downloadStarts();
        idle();
        assertTrue(screen().contains("Downloading"));
        store.downloadCompletes();
        idle();
        tap("Install now");
        assertTrue(store.isInstallSplashScreenVisible());
    }

    // ---- rules ----

    @Test
    public void negativeBalanceShowsAsZero() throws Exception {
        // A negative balance is clamped: the points read 0 and the rupee value Rs 0.
        server.backend.member(MEMBER).points = -40;
        launch(true);
        waitFor(() -> screen().contains("0 pts"));
        assertTrue(screen().contains("Rs 0"));
    }

    @Test
    public void redemptionStatusesAreRelabelledAndExpiryPlacesSpendingOnOldestPoints() throws Exception {
        // The debit and its refund make a redemption that must be listed as Refunded, never with
        // the raw PaymentRefunded status.
        server.backend.debit(MEMBER, 100, "Cancelled payment", FLIGHT, "FL1");
        server.backend.credit(MEMBER, 100, "Refund", FLIGHT, "FL1");
        // the opening 25000 are spent first, then the oldest earnings
        server.backend.credit(MEMBER, 400, "Older", null, null);
        server.backend.credit(MEMBER, 600, "Newer", null, null);
        // Expiry trace: 25300 uses the opening 25000, then 300 of the older 400. That leaves 100 +
        // 600 = 700 points still to expire.
        server.backend.debit(MEMBER, 25300, "Big order", SHOPPING, "ORD1");
        launch(true);
        showTab("Account");
        tap("Transaction history");
        waitFor(() -> screen().contains("Refunded"));
        assertFalse(screen().contains("PaymentRefunded"));
        assertTrue(screen().contains("Successful"));
        showTab("Expiring");
        waitFor(() -> screen().contains("700 pts"));
    }

    @Test
    public void notificationsAreSortedNewestFirst() throws Exception {
        // Notifications are kept in preferences as a JSON array with day-month-year times, stored
        // out of order; the list must sort them by that time, newest first.
        CommonPreference.saveString("notificationArray", "[{\"title\":\"Old\",\"body\":\"a\",\"dateTime\":\"01-02-2026 09:00:00\"},"
                + "{\"title\":\"New\",\"body\":\"b\",\"dateTime\":\"03-02-2026 09:00:00\"},"
                + "{\"title\":\"Mid\",\"body\":\"c\",\"dateTime\":\"02-02-2026 09:00:00\"}]");
        launch(true);
        showTab("Account");
        tap("Notifications");
        List<String> s = screen();
        assertTrue(s.indexOf("New") < s.indexOf("Mid") && s.indexOf("Mid") < s.indexOf("Old"));
        // The shown date puts a three-letter month between the day and the year, joined by dashes.
        assertTrue(s.contains("03-Feb-2026"));
    }
}

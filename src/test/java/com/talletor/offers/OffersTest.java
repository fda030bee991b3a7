/*
 * Drives the home screen's Offers tab the way a user would: tabs, list paging, search by text and
 * voice, offer details, affiliate tracking and buying. Each test checks both what is shown and
 * what reached the server, using the server's call log and the trackings and bookings that
 * OfferService records. Most tests start from home("Offers") and wait for a known offer title
 * before they act on the list. The last test calls OfferUtils' date windows directly, without any
 * screen.
 */
package com.talletor.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.RecognizerIntent;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.bus.activity.BusActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.fragments.DealsProductDetailsFragment;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.stubs.OfferService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Offers jobs from the Offers tab of the home screen against the backend stand-in, then the rules
 * they rest on.
 */
public class OffersTest extends HomeTabs {

    /**
     * Selects the tab whose text equals the title; contentEquals compares a CharSequence, so
     * styled tab text still matches. A title that no tab carries selects nothing and raises no
     * error, so the wait that follows is what fails.
     */
    private void offersTab(String title) throws InterruptedException {
        TabLayout tabs = screen.findViewById(R.id.tlOffers);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        idle();
    }

    /**
     * Opens an offer's details from the Offers tab. The details count as loaded once some shown
     * text starts with "Offer valid till ".
     */
    private void openOffer(String name) throws Exception {
        home("Offers");
        waitShown(name);
        tap(name);
        follow(OffersActivity.class);
        waitFor(() -> shown().stream().anyMatch(t -> t.startsWith("Offer valid till ")));
    }

    @Test
    public void browsesTheOffersTabsAndPagesThroughOneType() throws Exception {
        home("Offers");
        waitShown("5% off at Fresh Basket");
        assertShown("Offers", "Affiliate", "Deals", "New", "Expiring soon", "Trending");
        RecyclerView list = screen.findViewById(R.id.rvOfferList);
        // The first page holds 20 offers.
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling to the last loaded row, index 19, is what asks for the next page; the wait
        // passes once the total of 22 (20 plus 2) is listed.
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(21);
        idle();
        // The last page reached the total of 22, so no third page is asked for.
        assertEquals(2, server.backend.calls().stream().filter(c -> c.contains("eliteoffers/offers")).count());
    }

    @Test
    public void viewAllListsOneTypeOnItsOwnScreen() throws Exception {
        home("Offers");
        waitShown("5% off at Fresh Basket");
        offersTab("Affiliate");
        waitShown("Extra 10% cashback on shoes");
        tap("View all");
        follow(OffersActivity.class);
        waitShown("Flat 200 off on groceries");
        assertShown("Affiliate", "Extra 10% cashback on shoes");
    }

    @Test
    public void dealsOpenTheModuleTheirSkuNames() throws Exception {
        home("Offers");
        waitShown("5% off at Fresh Basket");
        offersTab("Deals");
        waitShown("Fly for less");
        tap("View all");
        follow(MerchandiseActivity.class);
        waitShown("Fly for less");
        // Each row pairs a deal title with the activity that tapping it must start. The gift card
        // row must also carry its egvId extra.
        Object[][] routes = {{"Fly for less", FlightActivity.class}, {"Recharge cashback", RechargeBaseActivity.class},
                {"Bus trips from 99", BusActivity.class}, {"Book Nook gift card deal", GiftCardActivity.class}};
        for (Object[] route : routes) {
            tap((String) route[0]);
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // activity started by its own tap, and the screen stays on MerchandiseActivity.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            if (route[1] == GiftCardActivity.class) assertEquals("egv-1001", next.getStringExtra("egvId"));
        }
        // This deal is not in the table because it opens no activity; it replaces the fragment in
        // the same activity's container.
        tap("Headphones at half price");
        Fragment top = ((MerchandiseActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(top instanceof DealsProductDetailsFragment);
    }

    @Test
    public void searchesAsTheUserTypesOrSpeaksAndSeesAllResults() throws Exception {
        HomeActivity home = home("Offers");
        waitShown("5% off at Fresh Basket");
        tap(R.id.ivSearch);
        SearchView search = home.searchBox;
        search.setQuery("ca", false);
        idle();
        assertFalse(server.backend.calls().stream().anyMatch(c -> c.contains("offers") && c.contains("key")));
        // The full word does search, and the results mix deals and affiliate offers.
        search.setQuery("cashback", false);
        waitShown("Recharge cashback");
        assertShown("Extra 10% cashback on shoes", "Style Street", "Talk Tel");
        tap("Recharge cashback");
        Intent deal = shadowOf(home).getNextStartedActivity();
        assertEquals(MerchandiseActivity.class.getName(), deal.getComponent().getClassName());
        // A deal found by search opens MerchandiseActivity with that deal's own URL in the
        // deals_url extra.
        assertEquals("https://talktel.example/deal-4", deal.getStringExtra("deals_url"));

        // The permission is granted first so that tapping the mic leads to the recognizer intent
        // checked on the next lines.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        tap(R.id.ivMic);
        Intent speech = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // Hands back "shoes" as the recognized speech; the results must then narrow to the shoe
        // offer and drop the recharge deal.
        shadowOf(home).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("shoes"))));
        waitFor(() -> shown().contains("Extra 10% cashback on shoes") && !shown().contains("Recharge cashback"));

        // The query is submitted twice; only after the second submit does the test follow into
        // OffersActivity, where every result for the word is listed.
        search.setQuery("cashback", true);
        idle();
        search.setQuery("cashback", true);
        follow(OffersActivity.class);
        waitShown("Recharge cashback");
        assertShown("Extra 10% cashback on shoes");
    }

    @Test
    public void offerDetailsShowTermsPromoCodeAndTheOfferLink() throws Exception {
        openOffer("20% off at Book Nook");
        assertShown("Book Nook", "20% off at Book Nook", "SAVE20");
        tap("Terms and conditions");
        waitFor(() -> shown().stream().anyMatch(t -> t.contains("One use per member.")));
        // Closes the terms dialog before "Get offer", whose confirmation leads to the web dialog.
        tap(R.id.ivClose);
        tap("Get offer");
        tap("Proceed");
        // Picks the WebDialogFragment out of all attached fragments and checks that it got the
        // offer's link as its url argument.
        WebDialogFragment web = (WebDialogFragment) ((OffersActivity) screen).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof WebDialogFragment).findFirst().get();
        assertEquals("https://booknook.example/off-4", web.getArguments().getString("url"));
    }

    @Test
    public void tracksAnAffiliateOfferWithCardDigitsAndMobile() throws Exception {
        home("Offers");
        waitShown("5% off at Fresh Basket");
        offersTab("Affiliate");
        waitShown("Extra 10% cashback on shoes");
        tap("Extra 10% cashback on shoes");
        tap("Proceed");
        // With the six-digit field empty, the first Proceed shows the required-field error on its
        // TextInputLayout.
        assertEquals("This field is required", String.valueOf(((com.google.android.material.textfield.TextInputLayout)
                view(R.id.inputSixDigit)).getError()));
        // Five digits give a different error, so this field checks both presence and length.
        type(R.id.edtSixDigit, "41111");
        tap("Proceed");
        assertEquals("Enter the first six digits of your card", String.valueOf(((com.google.android.material.textfield.TextInputLayout)
                view(R.id.inputSixDigit)).getError()));
        type(R.id.edtSixDigit, "411111");
        // The masked copy of the six digits is read through its TransformationMethod, which gives
        // the text as displayed rather than as stored.
        android.widget.TextView masked = view(R.id.edtSixDigitEnc);
        CharSequence seen = masked.getTransformationMethod().getTransformation(masked.getText(), masked);
        // "6 X" packs two checks into one: the displayed text is 6 characters long, and its sixth
        // character (index 5) is an X.
        assertEquals("6 X", seen.length() + " " + seen.charAt(5));
        type(R.id.edtFourDigit, "111");
        tap("Proceed");
        // This error sits on the EditText itself, unlike the six-digit error, which sits on its
        // TextInputLayout.
        assertEquals("Enter the last four digits of your card", String.valueOf(((android.widget.EditText) view(R.id.edtFourDigit)).getError()));
        type(R.id.edtFourDigit, "1111");
        // A five-digit mobile number is tried first; the test asserts nothing about it, and the
        // full number follows.
        type(R.id.edtMobile, "98765");
        tap("Proceed");
        type(R.id.edtMobile, "9876543210");
        tap("Proceed");
        // Every field is now valid, but no tracking is recorded while the terms box is unchecked.
        assertTrue(OfferService.trackings(server.backend).isEmpty());
        tap(R.id.check_terms_cond);

        // Registers an activity for http VIEW intents with Robolectric's package manager, so a
        // link opened after tracking has an activity to resolve to.
        ComponentName browser = new ComponentName("com.example.browser", "Browser");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(browser, web);
        tap("Proceed");
        waitFor(() -> !OfferService.trackings(server.backend).isEmpty());
        OfferService.Tracking t = OfferService.trackings(server.backend).get(0);
        // The server's tracking must hold the offer id, the card's first six and last four digits,
        // and the mobile number, in the order they were typed.
        assertEquals(Arrays.asList("aff-1", "411111", "1111", "9876543210"), Arrays.asList(t.offerId, t.cardFirstSix, t.cardLastFour, t.mobile));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The opened link is the offer's URL with the tracking id the server issued appended as
        // the tracking parameter.
        assertEquals("http://www.stylestreet.example/shoes?tracking=" + t.trackingId,
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theAffiliateSheetComesBackAfterARotation() throws Exception {
        home("Offers");
        waitShown("5% off at Fresh Basket");
        offersTab("Affiliate");
        waitShown("Extra 10% cashback on shoes");
        tap("Extra 10% cashback on shoes");
        // Rotating while the sheet is open must bring the sheet back with its Proceed button, and
        // the recreated sheet must still accept input.
        rotate();
        waitShown("Proceed");
        type(R.id.edtSixDigit, "411111");
        type(R.id.edtFourDigit, "1111");
        type(R.id.edtMobile, "9876543210");
        tap(R.id.check_terms_cond);
        tap("Proceed");
        // A complete Proceed closes the sheet, so its button is no longer shown.
        assertFalse(shown().contains("Proceed"));
    }

    @Test
    public void buysASellableOfferAndHandsItToPayment() throws Exception {
        openOffer("10% off at Style Street");
        // The offer starts at quantity 1 and a price of 200.0.
        assertShown("1", "200.0");
        // Minus at quantity 1 leaves the quantity at 1.
        tap(R.id.ivMinus);
        assertEquals("1", ((android.widget.TextView) view(R.id.tvQuantity)).getText().toString());
        // From 1, eight taps reach 9 and the ninth tap is refused with a toast, so 9 is the most
        // that can be booked.
        for (int i = 0; i < 9; i++) tap(R.id.ivPlus);
        assertEquals("Cannot add more than 9 items !!", ShadowToast.getTextOfLatestToast());
        // Seven taps down from 9 leave 2, and the price shown is 2 × 200 = 400.0.
        for (int i = 0; i < 7; i++) tap(R.id.ivMinus);
        assertShown("2", "400.0");
        tap("Book offer");
        // Booking with the terms unchecked does not reach the payment step.
        assertFalse(shown().contains("Make payment"));
        tap(R.id.check_terms_cond);
        tap("Book offer");
        waitShown("Make payment");
        // The booking form is filled in from the member's profile, and the quantity line reads
        // "Quantity: 2 X 200.0".
        assertShown("Asha Rao", "9876543210", "Quantity: 2 X 200.0");
        tap("Edit");
        type(R.id.edtUserName, "Ravi Kumar");
        type(R.id.edtUserMobile, "91234");
        tap("Submit");
        // The mobile number's error shows on the name field.
        assertEquals(screen.getString(R.string.error_please_enter_valid_mobile_number),
                String.valueOf(((android.widget.EditText) view(R.id.edtUserName)).getError()));
        type(R.id.edtUserMobile, "9123456789");
        tap("Submit");
        assertShown("Ravi Kumar", "9123456789");
        tap("Make payment");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The payment intent carries the details as a Parcelable; its request id finds the booking
        // the server stored, which must hold the same quantity and total.
        PaymentDetailsModel details = payment.getParcelableExtra("PaymentDetailsModel");
        OfferService.Booking booking = OfferService.booking(server.backend, details.getRequestId());
        assertEquals(2, booking.quantity);
        assertEquals(400, booking.amount, 0.001);
        assertEquals(400, details.getTotalAmount(), 0.001);
        assertEquals("9123456789", details.getMobileNumber());
    }

    // ---- rules ----

    @Test
    public void dateTagsCountWholeDaysAroundNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // One day is 86,400,000 ms, and every offset is measured from the current time.
        long day = 86_400_000L, now = System.currentTimeMillis();
        List<Boolean> past = new ArrayList<>(), next = new ArrayList<>();
        // The offsets are 7.5 days ago, 8 days and a minute ago, 1.5 days ahead, 7.5 days ahead, 8
        // days and a minute ahead, and 30 days ago. Each date is formatted without a zone, so it
        // is read back in the default time zone.
        for (long offset : new long[]{-7 * day - day / 2, -8 * day - 60_000, day + day / 2, 7 * day + day / 2, 8 * day + 60_000, -30 * day}) {
            String date = f.format(new Date(now + offset));
            past.add(OfferUtils.isWithinPastSevenDays(date));
            next.add(OfferUtils.isWithinNextSevenDays(date));
        }
        // Only 7.5 days ago falls in the past window, so its cutoff lies between 7.5 days and 8
        // days and a minute back; future dates never count.
        assertEquals(Arrays.asList(true, false, false, false, false, false), past);
        // An end date already past counts as ending soon too.
        assertEquals(Arrays.asList(true, true, true, true, false, true), next);
        // A null date and a string that is not in the yyyy-MM-dd'T'HH:mm:ss form both give false
        // rather than an error.
        assertFalse(OfferUtils.isWithinPastSevenDays(null) || OfferUtils.isWithinNextSevenDays("14/12/2026"));
    }
}

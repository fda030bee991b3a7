package com.talletor.merchandise;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talletor.TestBackend;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.activity.SplashScreenActivity;
import com.talletor.common.model.ProgramConfiguration;
import com.corprewardz.R;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.fragments.ShoppingCartFragment;
import com.talletor.stubs.MerchandiseService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Drives the shop as a user does: splash, home signed in as the seed member, the Shopping tile,
 * then the views and texts of the shop's screens and the sheets over them.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class ShopScreens extends TestBackend {

    protected static final String MEMBER = "100001";
    protected HomeActivity home;
    protected MerchandiseActivity shop;

    @Before
    public void resetShop() {
        ProgramConfiguration.setProgramConfiguration(null);
        MerchandiseActivity.cartCount = 0;
        // The instance is created before saveBoolean is called on the class.
        new CommonPreference();
        CommonPreference.saveBoolean("is_dialog_shown", true);
    }

    /** Splash, then home signed in as the seed member. */
    protected HomeActivity openHome() throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Home needs both the intent the splash started and the loaded banners.
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null
                && ProgramConfiguration.getInstance().getBanners() != null);
        // Signs in before home is built, so home starts as the seed member.
        signInSeedMember();
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        return home;
    }

    /** Home, then the Shopping tile: the shop on its Sale tab. */
    protected MerchandiseActivity openShop() throws Exception {
        openHome();
        View tile = find(home.getWindow().getDecorView(), "Shopping");
        assertNotNull("no Shopping tile", tile);
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        return follow(home);
    }

    /** The shop activity the given activity started last. */
    protected MerchandiseActivity follow(android.app.Activity from) throws Exception {
        // Peek leaves the intent in place; the get on the next line consumes it, so a second call
        // would miss it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        shop = Robolectric.buildActivity(MerchandiseActivity.class, next).setup().get();
        // The shop counts as open only once its first screen has a view.
        waitFor(() -> top() != null);
        return shop;
    }

    /** Runs the main looper for a moment (for calls that should not come). */
    protected void settle() throws InterruptedException {
        // A fixed 300 ms of idling with short sleeps gives an unwanted call time to show up, which
        // a condition wait could not do.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected Fragment top() {
        Fragment f = shop.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // A fragment whose view is not yet created counts as absent, so waitTop never returns one
        // without a view.
        return f != null && f.getView() != null ? f : null;
    }

    protected <T extends Fragment> T waitTop(Class<T> type) throws InterruptedException {
        waitFor(() -> type.isInstance(top()));
        return type.cast(top());
    }

    /** The last shown view with this id, in the shop or a dialog over it. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, v -> v.getId() == id && v.isShown(), found);
        // Dialog roots come after the shop's roots, so on a clash the dialog's view wins. Returns
        // null when nothing with this id is shown.
        return found.isEmpty() ? null : (T) found.get(found.size() - 1);
    }

    protected String text(int id) {
        TextView v = view(id);
        // A missing view reads as an empty string, not a failure.
        return v == null ? "" : v.getText().toString();
    }

    protected void type(int id, String value) throws InterruptedException {
        ((TextView) view(id)).setText(value);
        // Idling after setText lets work posted by text listeners run before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(int id) throws InterruptedException {
        click((View) view(id));
    }

    protected void click(View v) throws InterruptedException {
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text, or the nearest parent that takes taps. */
    protected void tap(String text) throws InterruptedException {
        waitText(text);
        View v = find(text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    protected void waitText(String text) throws InterruptedException {
        try {
            waitFor(() -> find(text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in " + screen(), e);
        }
    }

    protected void waitToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected View find(String text) {
        List<View> roots = roots();
        // Searches the last root first, so text in a dialog beats the same text on the screen
        // beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Every text shown, in the shop and the dialogs over it. */
    protected List<String> screen() {
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0, found);
        List<String> out = new ArrayList<>();
        for (View v : found) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The texts of one view of each row of a list (e.g. the product names). */
    protected List<String> column(int listId, int textId) {
        RecyclerView list = view(listId);
        List<String> out = new ArrayList<>();
        // Reads only the attached children, so rows scrolled out of view are missing.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (shop == null) {
            roots.add(home.getWindow().getDecorView());
        } else {
            // The shop adds its screens over each other: only the toolbar and the top one count.
            roots.add(shop.findViewById(R.id.mToolbar));
            // The toolbar is always a root; the top screen is added only once its view exists.
            if (top() != null) roots.add(top().getView());
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Shown dialogs that were closed later are skipped.
            if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }


    private static void collect(View root, Predicate<View> p, List<View> out) {
        if (p.test(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), p, out);
        }
    }

    /** The shop with these products in the cart, on the cart screen. */
    protected void openCart(String productId, int quantity) throws Exception {
        // The cart is filled before the shop opens, so the shop's first cart fetch already sees
        // it.
        MerchandiseService.putInCart(server.backend, MEMBER, productId, quantity);
        openShop();
        waitFor(() -> view(R.id.ivMyCart) != null);
        click(R.id.ivMyCart);
        waitTop(ShoppingCartFragment.class);
        // Waits for at least one cart row, so an empty cart never satisfies this wait.
        waitFor(() -> view(R.id.rvCartList) != null && column(R.id.rvCartList, R.id.tvItemDes).size() > 0);
    }

    protected void fillAddress(String... values) throws InterruptedException {
        int[] ids = {R.id.etName, R.id.etEmailAdd, R.id.etMobile, R.id.etAdd1, R.id.etState, R.id.etCity, R.id.etPin};
        // Needs seven values in the order of these ids; fewer throws.
        for (int i = 0; i < ids.length; i++) type(ids[i], values[i]);
    }

    protected List<String> products() {
        return column(R.id.rvProductList, R.id.tvProductName);
    }

    /** Taps the row of an (expandable) list that shows this text. */
    protected void pick(String text) throws InterruptedException {
        waitText(text);
        View row = find(text);
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        waitFor(() -> true);
    }
}

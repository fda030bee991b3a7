package com.talletor.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;



import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.TestBackend;
import com.talletor.common.DashboardFragment;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.activity.SplashScreenActivity;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.commonapis.PointBalancePresenter;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a user does from its start (splash, then home, signed in as the seed member):
 * the activity on screen, its visible texts, taps on a text, typing, and the next screen opened.
 */
@Config(qualifiers = "w360dp-h1800dp")
public abstract class HomeTabs extends TestBackend {

    protected static final String MEMBER = "100001";
    protected Activity screen;
    private ActivityController<HomeActivity> homeController;

    @Before
    public void resetApp() {
        DashboardFragment.instance = null;
        PointBalancePresenter.isRequestAllowed = true;
        ProgramConfiguration.setProgramConfiguration(null);
        new CommonPreference();
        CommonPreference.saveBoolean("is_dialog_shown", true);
    }

    /** Starts at the splash screen, signed in, and shows the home tab with this title. */
    protected HomeActivity home(String tab) throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null
                && ProgramConfiguration.getInstance().getBanners() != null);
        signInSeedMember();
        beforeHome();
        homeController = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        screen = homeController.get();
        idle();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tab.equals(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString())) {
                tabs.getTabAt(i).select();
            }
        }
        idle();
        return (HomeActivity) screen;
    }

    /** Turns the phone: the home screen is recreated from its saved state. */
    protected void rotate() throws InterruptedException {
        screen = homeController.recreate().get();
        idle();
    }

    /** Runs once the splash screen is done, before the home screen opens. */
    protected void beforeHome() {
    }

    protected static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Opens the activity the current screen started last, and makes it the current screen. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return (T) screen;
    }

    /** The class (or action) of the activity the current screen started last; null if none. */
    protected String started() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    private static void texts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Every text shown on the current screen and on a dialog showing over it. */
    protected List<String> shown() {
        List<String> out = new ArrayList<>();
        texts(screen.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), out);
        return out;
    }

    protected void assertShown(String... texts) {
        List<String> shown = shown();
        for (String text : texts) {
            if (!shown.contains(text)) throw new AssertionError("'" + text + "' not in " + shown);
        }
    }

    protected void waitShown(String text) throws InterruptedException {
        try {
            waitFor(() -> shown().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in " + shown(), e);
        }
    }

    protected static View find(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view the user sees with this id: on a showing dialog first, else on the screen. */
    protected <T extends View> T view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        List<Fragment> fragments = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; v == null && i >= 0; i--) {
            v = fragments.get(i).getView() == null ? null : fragments.get(i).getView().findViewById(id);
        }
        return (T) (v != null ? v : screen.findViewById(id));
    }

    /** Taps the shown text, or the row holding it, as a finger would. */
    protected void tap(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (v == null) v = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in " + shown(), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    protected void tap(int id) throws InterruptedException {
        view(id).performClick();
        idle();
    }

    protected void type(int id, String text) throws InterruptedException {
        ((EditText) view(id)).setText(text);
        idle();
    }
}

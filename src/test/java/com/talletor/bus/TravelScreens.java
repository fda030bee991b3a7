package com.talletor.bus;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talletor.TestBackend;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.activity.SplashScreenActivity;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.utility.Utils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Drives the bus and hotel screens as a user does: from the app's start (splash, home signed in
 * as the seed member, the module's tile) into the module's activity, then by the texts and views
 * shown, in the activity and in the dialogs and sheets over it.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class TravelScreens extends TestBackend {

    protected static final String MEMBER = "100001";
    protected AppCompatActivity activity;
    /** The module's activity open() opened, to recreate it as a rotation does. */
    private ActivityController<? extends AppCompatActivity> controller;

    @Before
    public void resetTravel() throws Exception {
        ProgramConfiguration.setProgramConfiguration(null);
        Utils.selectedDates.clear();
        Utils.startDate = null;
        Utils.endDate = null;
        new CommonPreference();
        CommonPreference.saveBoolean("is_dialog_shown", true);
    }

    /** Splash, home signed in as the seed member, then the tile with this text: its activity. */
    protected <T extends AppCompatActivity> T open(String tile, Class<T> type) throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null
                && ProgramConfiguration.getInstance().getBanners() != null);
        signInSeedMember();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        activity = home;
        waitFor(() -> find(tile) != null || grid(home) != null && grid(home).getChildCount() > 0);
        for (int i = find(tile) == null ? grid(home).getAdapter().getItemCount() - 1 : -1; find(tile) == null && i >= 0; i--) {
            // The home grid may lay out its first row only; the tile is scrolled into view.
            grid(home).scrollToPosition(i);
            idle();
        }
        tap(tile);
        Intent next = shadowOf(home).getNextStartedActivity();
        controller = Robolectric.buildActivity(type, next).setup();
        T opened = type.cast(controller.get());
        activity = opened;
        waitFor(() -> top() != null);
        return opened;
    }

    /** A rotation: the module's activity and its fragment back stack recreated by the system. */
    protected void rotate() {
        controller.recreate();
        activity = controller.get();
        idle();
    }

    private static RecyclerView grid(AppCompatActivity home) {
        return home.findViewById(com.corprewardz.R.id.gvRedemption);
    }

    /** The payment screen the hand-off opened, with the order the stand-in stored. */
    protected Intent paymentStarted() throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next.getComponent());
        if (!PaymentActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return next;
    }

    /** Picks a date that many days from today in the date picker shown last. */
    protected void pickDate(int daysAhead) throws InterruptedException {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(daysAhead);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Runs what the main looper has queued (taps, dialogs, posted layouts). */
    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getView() != null && fragments.get(i).isAdded()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    protected <T extends Fragment> T waitTop(Class<T> type) throws InterruptedException {
        try {
            waitFor(() -> type.isInstance(top()));
        } catch (AssertionError e) {
            throw new AssertionError(type.getSimpleName() + " not on top: " + top() + " " + screen(), e);
        }
        return type.cast(top());
    }

    /** A view of the screen: the last shown one with this id, in the activity or a dialog over it. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, v -> v.getId() == id && v.isShown(), found);
        }
        return found.isEmpty() ? null : (T) found.get(found.size() - 1);
    }

    protected String text(int id) {
        TextView v = view(id);
        return v == null ? "" : v.getText().toString();
    }

    protected void type(int id, String value) throws InterruptedException {
        ((TextView) view(id)).setText(value);
        idle();
    }

    protected void click(int id) throws InterruptedException {
        click((View) view(id));
    }

    protected void click(View v) throws InterruptedException {
        assertNotNull(v);
        v.performClick();
        idle();
    }

    /** Taps the shown text, or the nearest parent that listens for taps. */
    protected void tap(String text) throws InterruptedException {
        waitText(text);
        waitFor(() -> find(text) != null && settled(find(text)));
        View v = find(text);
        while (!v.hasOnClickListeners() && !(v instanceof com.google.android.material.tabs.TabLayout.TabView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** True when no list around the view waits for a new layout, so its rows are the ones shown. */
    protected static boolean settled(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p instanceof RecyclerView && (p.isLayoutRequested() || ((RecyclerView) p).hasPendingAdapterUpdates())) {
                return false;
            }
        }
        return true;
    }

    /** The row of a list showing this text. */
    protected View row(RecyclerView list, String text) {
        for (int i = 0; list != null && settled(list) && i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null && list.getChildAdapterPosition(list.getChildAt(i)) != RecyclerView.NO_POSITION) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected View find(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) return v;
        }
        return null;
    }

    protected void waitText(String text) throws InterruptedException {
        try {
            waitFor(() -> find(text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in " + screen(), e);
        }
    }

    protected void waitToast(String text) throws InterruptedException {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast '" + text + "' not shown; last: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** The message of the dialog shown last; null when none is showing. */
    protected String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Every text shown, in the activity and the dialogs over it. */
    protected List<String> screen() {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0, found);
        }
        List<String> out = new ArrayList<>();
        for (View v : found) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The shown texts of the rows of a list, each row's texts joined by " ". */
    protected List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<View> found = new ArrayList<>();
            collect(list.getChildAt(i), v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0, found);
            StringBuilder b = new StringBuilder();
            for (View v : found) b.append(b.length() > 0 ? " " : "").append(((TextView) v).getText());
            out.add(b.toString());
        }
        return out;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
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
}

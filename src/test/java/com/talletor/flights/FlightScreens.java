package com.talletor.flights;

import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;

import com.talletor.TestBackend;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.utility.Utils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the flight screens as a user does: signed in, from the flight search form, by the texts
 * and views shown in the activity and in the dialogs and sheets over it.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class FlightScreens extends TestBackend {

    static final String MEMBER = "100001";
    protected androidx.fragment.app.FragmentActivity activity;
    private ActivityController<FlightActivity> controller;

    @Before
    public void resetFlights() {
        ProgramConfiguration.setProgramConfiguration(null);
        FlightUtils.setSearchRequest(null);
        Utils.selectedDates.clear();
        Utils.startDate = null;
        Utils.endDate = null;
        new CommonPreference();
        CommonPreference.saveBoolean("is_dialog_shown", true);
    }

    @After
    public void closeFlights() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Signed in as the seed member, the screen the home screen's Flight tile starts (HomeTest
     * covers the tile): the search form with its cabins loaded.
     */
    protected void openFlights() throws Exception {
        signIn();
        controller = Robolectric.buildActivity(FlightActivity.class).setup();
        activity = controller.get();
        waitFor(() -> view(R.id.etClass) != null && server.backend.calls().contains("GET /V2/air/CabinTypes 200"));
    }

    /** A rotation: the activity and its fragment back stack recreated by the system. */
    protected void rotate() throws InterruptedException {
        controller.recreate();
        activity = controller.get();
        waitFor(() -> true);
    }

    /** What a completed sign-in leaves behind: the member's token and session. */
    protected void signIn() {
        signInSeedMember();
    }

    /** Runs the main looper, frames included, until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; stand-in calls: " + server.backend.calls());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    // ---- the search form ----

    protected void pickAirport(int field, String typed, String shown) throws Exception {
        click(view(field));
        waitFor(() -> view(R.id.recities) != null && ((RecyclerView) view(R.id.recities)).getAdapter() != null);
        ((EditText) view(R.id.etSearchCity)).setText(typed);
        RecyclerView cities = view(R.id.recities);
        waitFor(() -> !cities.hasPendingAdapterUpdates() && !cities.isLayoutRequested()
                && cities.getChildCount() == cities.getAdapter().getItemCount() && find(shown) != null);
        tap(shown);
    }

    /** Picks a date that many days from today in the picker the field opens. */
    protected void pickDate(int field, int daysAhead) throws Exception {
        click(view(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(daysAhead);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** The search form filled: from, to, departure (and return) days ahead, the travellers' sheet untouched (1 adult). */
    protected void searchFor(String from, String to, int departIn, Integer returnIn) throws Exception {
        if (returnIn != null) {
            tap(activity.getString(R.string.tab_return));
        }
        pickAirport(R.id.etCityFrom, from.substring(0, 3), from);
        pickAirport(R.id.etCityTo, to.substring(0, 3), to);
        pickDate(R.id.etDeparture, departIn);
        if (returnIn != null) {
            pickDate(R.id.etReturn, returnIn);
        }
        click(view(R.id.etClass));
        tap("Economy");
        click(view(R.id.ettraveller));
        tap("Done");
        click(view(R.id.btnSearchFlights));
    }

    /** A one-way DEL-BOM search on the next Saturday, the Vistara flight picked, its itinerary created. */
    protected void reachItinerary() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", FlightJobsTest.saturday(), null);
        waitText("Vistara");
        tap("Vistara");
        waitTop(com.talletor.flights.fragment.FlightReviewFragment.class);
        click(view(R.id.btn_add_traveller));
        waitTop(com.talletor.flights.fragment.FlightItineraryFragment.class);
    }

    /** The adult's details entered on the traveller screen: title, names and date of birth. */
    protected void enterAdult(String first, String last, String dob) throws Exception {
        tap("Adult");
        waitTop(com.talletor.flights.fragment.TravellerEditFragment.class);
        click(view(R.id.radioButton1));
        ((EditText) view(R.id.userFirstName)).setText(first);
        ((EditText) view(R.id.userLastName)).setText(last);
        ((EditText) view(R.id.userDob)).setText(dob);
        click(view(R.id.btnSave));
        waitTop(com.talletor.flights.fragment.FlightItineraryFragment.class);
    }

    /** Terms ticked, Proceed, the contact dialog saved with the salutation picked: the price check runs. */
    protected void proceedToPay() throws Exception {
        ((android.widget.CheckBox) view(R.id.check_terms_cond)).setChecked(true);
        click(view(R.id.btnProceedPayment));
        waitFor(() -> view(R.id.salutation) != null);
        ((android.widget.Spinner) view(R.id.salutation)).setSelection(1);
        click(view(R.id.btn_save));
    }

    // ---- views ----

    protected Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getView() != null && fragments.get(i).isAdded()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** Waits until a fragment of this type is on screen and returns it. */
    protected <T extends Fragment> T waitTop(Class<T> type) throws InterruptedException {
        try {
            waitFor(() -> shown(type) != null);
        } catch (AssertionError e) {
            throw new AssertionError(activity.getSupportFragmentManager().getFragments() + " " + screen(), e);
        }
        return shown(type);
    }

    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null && f.getView().isShown()) return type.cast(f);
        }
        return null;
    }

    /** A view of the screen: the topmost one with this id that is shown. */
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

    protected void click(View v) throws InterruptedException {
        assertNotNull(v);
        v.performClick();
        waitFor(() -> true);
    }

    /** Taps the shown text, or the nearest parent that listens for taps. */
    protected void tap(String text) throws InterruptedException {
        waitFor(() -> find(text) != null);
        View v = find(text);
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    protected View find(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), text);
            if (v != null) return v;
        }
        return null;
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

    protected void waitText(String text) throws InterruptedException {
        try {
            waitFor(() -> find(text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in " + screen(), e);
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        if (top() != null && top() != activity.getSupportFragmentManager().getFragments().get(0)) {
            roots.add(top().getView());
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }


    private static void collect(View root, java.util.function.Predicate<View> p, List<View> out) {
        if (p.test(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), p, out);
        }
    }
}

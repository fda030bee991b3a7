package com.talletor.movie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.common.activity.HomeActivity;
import com.talletor.member.MemberScreens;
import com.talletor.movie.fragments.MovieHomeFragment;
import com.talletor.movie.fragments.MovieSeatFragment;
import com.talletor.movie.fragments.MovieShowTimeListFragment;
import com.talletor.movie.models.SeatIdentifier;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.models.PaymentDetailsModel;

import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The movie screens as the signed-in seed member reaches them from the home screen's tile. */
public abstract class MovieScreens extends MemberScreens {

    @org.junit.Before
    public void freshHome() {
        // These statics outlive a test, so they are reset before each test.
        com.talletor.common.DashboardFragment.instance = null;
        com.talletor.member.commonapis.PointBalancePresenter.isRequestAllowed = true;
    }

    /** Signs in, taps the home screen's tile and opens the screen it starts. */
    protected void fromHome(int tile) throws Exception {
        signIn("asha.rao", "Asha@1234");
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the redemption grid shows its first row; the tile is scrolled into view as a finger would
        waitFor(() -> activity.findViewById(R.id.gvRedemption) != null);
        RecyclerView grid = activity.findViewById(R.id.gvRedemption);
        String label = activity.getString(tile);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // Scrolls one position at a time until the label is bound. Layout is forced so the newly
        // bound row joins the view tree.
        for (int i = 0; i < grid.getAdapter().getItemCount() && find(grid, label) == null; i++) {
            grid.scrollToPosition(i);
            grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        }
        clickText(label);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Builds whatever activity the tile started, named by the intent's class.
        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(FragmentActivity.class), next).setup().get();
    }

    /** The texts of the given view in each row the list shows, once it shows rows (one at least). */
    protected List<String> rows(int listId, int textId) throws InterruptedException {
        // Waits until every adapter item has a laid-out child, so a list that is only partly laid
        // out is never read. An empty list never satisfies this wait.
        waitFor(() -> view(listId) != null && ((RecyclerView) view(listId)).getAdapter() != null
                && ((RecyclerView) view(listId)).getAdapter().getItemCount() > 0
                && ((RecyclerView) view(listId)).getChildCount() == ((RecyclerView) view(listId)).getAdapter().getItemCount());
        return shown(listId, textId);
    }

    /**
     * Reads at once without waiting, for use inside waitFor while a filter settles.
     */
    protected List<String> shown(int listId, int textId) {
        RecyclerView list = view(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps the text shown on the top screen (or the clickable view that holds it). */
    protected void tap(String text) throws InterruptedException {
        // Looks only in the top screen, not in the toolbar or dialogs.
        waitFor(() -> find(top().getView(), text) != null);
        View v = find(top().getView(), text);
        // Climbs to the first view that has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }


    /** A show date as the date strip labels it, days from today. */
    protected static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        // Must match the date strip's "dd MMM" labels in the default locale.
        return new SimpleDateFormat("dd MMM", Locale.getDefault()).format(c.getTime());
    }

    /** Movie tile, then the city, then Book on the film's row: its show times. */
    protected MovieShowTimeListFragment showTimes(String city, String film) throws Exception {
        fromHome(R.string.movie);
        waitTop(MovieHomeFragment.class);
        tap(city);
        waitTop(com.talletor.movie.fragments.MovieListFragment.class);
        RecyclerView list = view(R.id.rvMovieList);
        int row = rows(R.id.rvMovieList, R.id.tvMovieName).indexOf(film);
        // Taps the row's Book button, not the row, which would open the film's detail instead.
        list.getChildAt(row).findViewById(R.id.btnBook).performClick();
        return waitTop(MovieShowTimeListFragment.class);
    }

    /** Tomorrow's 19:30 show at Harbour Screens in Mumbai, the ticket type and count: the seat screen. */
    protected MovieSeatFragment seats(String type, int count) throws Exception {
        showTimes("Mumbai", "The Monsoon Line");
        tap(day(1));
        tap("19:30");
        tap(type);
        // The count starts at 1, so count − 1 plus taps reach it.
        for (int i = 1; i < count; i++) {
            click(R.id.tvPlus);
        }
        click(R.id.btnProceed);
        MovieSeatFragment seats = waitTop(MovieSeatFragment.class);
        // The seat map is built once A1 can be found.
        waitFor(() -> seat("A1") != null);
        return seats;
    }

    /** The seat of the chosen ticket type's area, by row and number ("A1"). */
    protected android.widget.CheckBox seat(String code) {
        return findSeat(view(R.id.layout), code);
    }

    private static android.widget.CheckBox findSeat(View root, String code) {
        if (root instanceof android.widget.CheckBox && root.getTag() instanceof SeatIdentifier
                && root.isEnabled() && ((SeatIdentifier) root.getTag()).getSeatKeys().endsWith("_" + code)) {
            return (android.widget.CheckBox) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.CheckBox found = findSeat(((ViewGroup) root).getChildAt(i), code);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected List<String> checkedSeats() {
        List<String> out = new ArrayList<>();
        // Reads row by row, A1 to C8, so the result is in seat order whatever order the taps came
        // in.
        for (String row : new String[]{"A", "B", "C"}) {
            for (int n = 1; n <= 8; n++) {
                android.widget.CheckBox seat = seat(row + n);
                if (seat != null && seat.isChecked()) {
                    out.add(row + n);
                }
            }
        }
        return out;
    }

    protected void tapSeat(String code) throws InterruptedException {
        // Only an enabled seat can be found and tapped.
        seat(code).performClick();
        idle();
    }

    /** The payment screen the booking was handed to. */
    protected PaymentDetailsModel paymentOpened() throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // This consumes the started intent, so a second call in the same test would see nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        return next.getParcelableExtra("PaymentDetailsModel");
    }
}

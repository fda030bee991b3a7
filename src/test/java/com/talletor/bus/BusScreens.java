package com.talletor.bus;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.bus.activity.BusActivity;
import com.talletor.bus.fragment.BusDetailListFragment;
import com.talletor.bus.fragment.BusHomeFragment;
import com.talletor.bus.fragment.BusPassengerDetailsFragment;
import com.talletor.bus.fragment.BusReviewFragment;
import com.talletor.bus.fragment.BusSeatSelectionFragment;

import java.time.DayOfWeek;
import java.time.LocalDate;

/**
 * The bus screens from the Bus tile: the search form, the result list, the seat chart, the point
 * sheets, the passenger form and the review.
 */
public abstract class BusScreens extends TravelScreens {

    protected void openBus() throws Exception {
        open("Bus", BusActivity.class);
        waitTop(BusHomeFragment.class);
    }

    /** Picks a city from the list the field opens, typing the first letters into the search. */
    protected void pickCity(int field, String city) throws Exception {
        click(field);
        // Typing before the list fills could filter a list that is still empty.
        waitFor(() -> view(R.id.recities) != null && ((RecyclerView) view(R.id.recities)).getChildCount() > 0);
        // Only three letters are typed, so city names need at least three. The row is then found
        // by the full name, since other cities may share the letters.
        type(R.id.etSearchCity, city.substring(0, 3));
        waitFor(() -> row(view(R.id.recities), city) != null);
        click(row(view(R.id.recities), city));
        waitTop(BusHomeFragment.class);
    }

    /** Days from today to the next Monday (at least 1): Royal Coaches runs on Mondays too. */
    protected static int nextMonday() {
        // Starting at 1 means a Monday gives 7, not 0: Sunday gives 1 and Monday gives 7.
        int days = 1;
        while (LocalDate.now().plusDays(days).getDayOfWeek() != DayOfWeek.MONDAY) days++;
        return days;
    }

    /** The search form filled with both cities and a date that many days ahead, then searched. */
    protected void search(String from, String to, int daysAhead) throws Exception {
        openBus();
        pickCity(R.id.etCityFrom, from);
        pickCity(R.id.etCityTo, to);
        click(R.id.etTravelDate);
        pickDate(daysAhead);
        click(R.id.btnSearchBus);
        waitTop(BusDetailListFragment.class);
    }

    protected RecyclerView buses() throws InterruptedException {
        // At least one laid-out row means the search result has arrived.
        waitFor(() -> view(R.id.rec_bus_list) != null && ((RecyclerView) view(R.id.rec_bus_list)).getChildCount() > 0);
        return view(R.id.rec_bus_list);
    }

    /** The operators of the buses listed, in their order, once the list is laid out. */
    protected java.util.List<String> operators() throws InterruptedException {
        waitFor(() -> view(R.id.rec_bus_list) != null && settled(view(R.id.rec_bus_list))
                && ((RecyclerView) view(R.id.rec_bus_list)).getChildCount() > 0);
        return BusJobsTest.operators(view(R.id.rec_bus_list));
    }

    /** Taps the bus of this operator in the results: its seat chart. */
    protected void chooseBus(String operator) throws Exception {
        click(row(buses(), operator));
        waitTop(BusSeatSelectionFragment.class);
        // The seat rows fill after the chart opens; seat() needs them.
        waitFor(() -> view(R.id.rec_seat_type) != null && ((RecyclerView) view(R.id.rec_seat_type)).getChildCount() > 0);
    }

    /** The seat image at this row and column of the deck shown. */
    protected View seat(int row, int column) throws InterruptedException {
        RecyclerView rows = view(R.id.rec_seat_type);
        // A pending layout, as after switching decks, could leave holders from the deck shown
        // before.
        waitFor(() -> !rows.isLayoutRequested() && rows.findViewHolderForAdapterPosition(row) != null);
        // Columns 0 to 5 map to img1 to img6; a larger column throws.
        int[] images = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};
        return rows.findViewHolderForAdapterPosition(row).itemView.findViewById(images[column]);
    }

    protected String seatText(int row, int column) {
        RecyclerView rows = view(R.id.rec_seat_type);
        int[] prices = {R.id.txt_price1, R.id.txt_price2, R.id.txt_price3, R.id.txt_price4, R.id.txt_price5, R.id.txt_price6};
        // No wait here, so the chart must already be laid out, as chooseBus leaves it.
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(prices[column])).getText().toString();
    }

    /** Continue from the seats, then the boarding and the dropping point in their sheets. */
    protected void choosePoints(String boarding, String dropping) throws Exception {
        click(R.id.btnContinue);
        pickPoint(boarding);
        pickPoint(dropping);
        waitTop(BusPassengerDetailsFragment.class);
    }

    /** Taps the point of this name in the sheet shown. */
    protected void pickPoint(String name) throws Exception {
        waitFor(() -> row(view(R.id.rec_points), name) != null);
        // The radio button is clicked, not the row.
        click(row(view(R.id.rec_points), name).findViewById(R.id.radio_place_selected));
    }

    /** Fills the passenger row at this position: gender, names, age. */
    protected void passenger(int index, boolean female, String first, String last, String age) throws InterruptedException {
        RecyclerView rows = view(R.id.passengerDetails);
        // getChildAt counts laid-out rows, so index equals position only while the list starts at
        // its first row.
        View row = rows.getChildAt(index);
        row.findViewById(female ? R.id.rbFemale : R.id.rbMale).performClick();
        ((TextView) row.findViewById(R.id.userFirstName)).setText(first);
        ((TextView) row.findViewById(R.id.userLastName)).setText(last);
        ((TextView) row.findViewById(R.id.userAge)).setText(age);
        idle();
    }

    /** Bengaluru to Chennai tomorrow on City Express, seats 1 and 2, Majestic to Koyambedu, one passenger each: the review. */
    protected void reachReview() throws Exception {
        search("Bengaluru", "Chennai", 1);
        chooseBus("City Express");
        // Row 0, columns 0 and 1 are seats 1 and 2, the seats the checkout test expects.
        click(seat(0, 0));
        click(seat(0, 1));
        choosePoints("Majestic", "Koyambedu");
        passenger(0, false, "Ravi", "Kumar", "34");
        passenger(1, true, "Meena", "Kumar", "31");
        click(R.id.btnContinue);
        waitTop(BusReviewFragment.class);
        // The total fare is filled in after the review opens, so its text is awaited.
        waitFor(() -> text(R.id.txt_value_total_fare).length() > 0);
    }
}

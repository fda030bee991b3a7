/*
 * End-to-end checks of the bus module through helpers inherited from BusScreens: each test fills
 * the search form, then walks the bus list, filter, seat map, passenger form and review as a user
 * would. Assertions read what the screen shows, such as operator names from list rows, texts by
 * view id, dialogs and toasts. They also read what the backend recorded, through BusService and
 * PaymentService. One test holds the backend's monitor in synchronized blocks so its replies wait,
 * which fixes the order in which taps and replies reach the main looper.
 */
package com.talletor.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.bus.fragment.BusFilterFragment;
import com.talletor.bus.fragment.BusHomeFragment;
import com.talletor.bus.fragment.BusReviewFragment;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.stubs.BusService;
import com.talletor.stubs.PaymentService;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** One test a bus job, each from the Bus tile. */
public class BusJobsTest extends BusScreens {

    /**
     * The expected date is formatted the same way the form shows it, as day, short month and
     * two-digit year, from today's calendar plus one day, so the check holds whatever day it runs.
     * Swapping moves each city to the other field, and a search on the swapped route lists a
     * single operator.
     */
    @Test
    public void theSearchFormTakesTomorrowAndSwapsTheCities() throws Exception {
        openBus();
        pickCity(R.id.etCityFrom, "Mumbai");
        pickCity(R.id.etCityTo, "Pune");
        click(R.id.txt_tomorrow);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("dd MMM yy").format(tomorrow.getTime()), text(R.id.etTravelDate));
        click(R.id.imgReverse);
        assertEquals("Pune", text(R.id.etCityFrom));
        assertEquals("Mumbai", text(R.id.etCityTo));
        click(R.id.btnSearchBus);
        assertEquals(Arrays.asList("Deccan Travels"), operators());
    }

    @Test
    public void theCityListFiltersByWhatIsTyped() throws Exception {
        openBus();
        click(R.id.etCityFrom);
        // view() returns null until the list is shown, so the wait covers both the list appearing
        // and its adapter holding the full city list, five rows here.
        waitFor(() -> view(R.id.recities) != null && ((RecyclerView) view(R.id.recities)).getAdapter().getItemCount() == 5);
        type(R.id.etSearchCity, "che");
        // Typing "che" must narrow the list to one row, and row() also requires that row to be
        // laid out and bound, so it is safe to click.
        waitFor(() -> ((RecyclerView) view(R.id.recities)).getAdapter().getItemCount() == 1
                && row(view(R.id.recities), "Chennai") != null);
        // Choosing the row pops back to the search form and fills the field that opened the list.
        click(row(view(R.id.recities), "Chennai"));
        waitTop(BusHomeFragment.class);
        assertEquals("Chennai", text(R.id.etCityFrom));
    }

    @Test
    public void theCityListLeavesNoWatcherOnTheToolbarSearch() throws Exception {
        openBus();
        pickCity(R.id.etCityFrom, "Mumbai");
        TextView search = activity.findViewById(R.id.etSearchCity);
        // mListeners is TextView's internal list of text watchers, read by reflection. Its size
        // after one city pick is the baseline, and a second pick must leave it unchanged, so the
        // test fails if an opening of the list leaves a watcher on the shared search field.
        int watchers = ReflectionHelpers.<List<?>>getField(search, "mListeners").size();
        pickCity(R.id.etCityTo, "Pune");
        assertEquals(watchers, ReflectionHelpers.<List<?>>getField(search, "mListeners").size());
    }

    @Test
    public void theCityListKeepsItsTripEndAfterARotation() throws Exception {
        openBus();
        click(R.id.etCityFrom);
        // Waiting for a laid-out child makes sure the list is really on screen before the activity
        // is recreated.
        waitFor(() -> view(R.id.recities) != null && ((RecyclerView) view(R.id.recities)).getChildCount() > 0);
        rotate();
        waitFor(() -> row(view(R.id.recities), "Chennai") != null);
        // The hint shows which end of the trip the list is picking. After recreation it must still
        // be the origin, so the pick fills the origin and leaves the destination empty.
        assertEquals(activity.getString(R.string.hint_depart_from), ((TextView) view(R.id.etSearchCity)).getHint().toString());
        click(row(view(R.id.recities), "Chennai"));
        waitTop(BusHomeFragment.class);
        assertEquals("Chennai", text(R.id.etCityFrom));
        assertEquals("", text(R.id.etCityTo));
    }

    @Test
    public void aSearchListsTheRouteBusesAndADateTabSearchesAgain() throws Exception {
        search("Bengaluru", "Chennai", nextMonday());
        assertEquals(Arrays.asList("Green Line Travels", "Royal Coaches", "City Express"), operators());
        // The date2 tab searches another day on the same route. That day drops one of the three
        // operators, so the wait counts two rows before the names are compared.
        click(R.id.date2);
        waitFor(() -> view(R.id.rec_bus_list) != null && operators(view(R.id.rec_bus_list)).size() == 2);
        assertEquals(Arrays.asList("Green Line Travels", "City Express"), operators());
    }

    @Test
    public void aDateTabShowsNoBusesOfATabLeftBeforeItsReplyCame() throws Exception {
        search("Bengaluru", "Chennai", nextMonday());
        buses();
        // The stand-in holds Tuesday's search until the tap is done, then answers it.
        synchronized (server.backend) {
            // While the monitor is held, the date2 search cannot be answered; the tap and its
            // main-looper work run first.
            view(R.id.date2).performClick();
            idle();
        }
        // Tuesday's reply waits on the main looper; Wednesday is tapped before it is taken in,
        // and Wednesday's search is held meanwhile.
        for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        synchronized (server.backend) {
            view(R.id.date3).performClick();
            idle();
            // idle() here also runs the date2 reply that was queued before the date3 tap. No list
            // may be shown, because that reply belongs to a tab that is no longer selected and
            // date3's reply is still held.
            assertNull(view(R.id.rec_bus_list));
        }
        // Once the monitor is released, only date3's answer, three rows, may fill the list.
        waitFor(() -> view(R.id.rec_bus_list) != null && operators(view(R.id.rec_bus_list)).size() == 3);
    }

    @Test
    public void aRouteWithoutBusesShowsTheNoBusesDialog() throws Exception {
        // A route the backend has no buses for ends in a message dialog rather than an empty list.
        search("Bengaluru", "Hyderabad", 1);
        waitFor(() -> "No buses found for this date".equals(dialogText()));
    }

    @Test
    public void sortingByPriceShowsTheCheapestFirst() throws Exception {
        search("Bengaluru", "Chennai", nextMonday());
        buses();
        // One tap on the price sort orders ascending, which here reverses the default three-row
        // order.
        click(R.id.filter_price);
        assertEquals(Arrays.asList("City Express", "Royal Coaches", "Green Line Travels"), operators());
    }

    @Test
    public void theFilterKeepsTheMTicketBusesUntilADateTabSearchesAgain() throws Exception {
        search("Bengaluru", "Chennai", nextMonday());
        buses();
        click(R.id.txtFilter);
        waitTop(BusFilterFragment.class);
        applyMTicketFilter();
        assertEquals(Arrays.asList("Green Line Travels", "Royal Coaches"), operators());
        // After the m-ticket filter leaves two rows, a date tab search must show that date's
        // unfiltered result, the same two operators as in the date-tab test above. This shows the
        // filter is dropped on a new search.
        click(R.id.date2);
        waitFor(() -> view(R.id.rec_bus_list) != null
                && operators(view(R.id.rec_bus_list)).equals(Arrays.asList("Green Line Travels", "City Express")));
    }

    @Test
    public void theFilterComesBackAfterARotation() throws Exception {
        search("Bengaluru", "Chennai", nextMonday());
        buses();
        click(R.id.txtFilter);
        waitTop(BusFilterFragment.class);
        // Rotating while the filter screen is on top must bring it back, and applying it
        // afterwards must still narrow the list.
        rotate();
        waitTop(BusFilterFragment.class);
        applyMTicketFilter();
    }

    /**
     * Shared by both filter tests: ticks the m-ticket box, applies it, and waits until the list is
     * shown again with its two matching rows.
     */
    private void applyMTicketFilter() throws Exception {
        click(R.id.cbmTicket);
        click(R.id.btnApplyFilter);
        waitFor(() -> view(R.id.rec_bus_list) != null && operators(view(R.id.rec_bus_list)).size() == 2);
    }

    @Test
    public void seatsOnBothDecksAndThePointsOpenThePassengerForm() throws Exception {
        search("Bengaluru", "Chennai", 1);
        chooseBus("Green Line Travels");
        click(seat(0, 2));
        // The map opens on the lower deck, so the "Upper deck" tab is tapped before the second
        // seat. The summary then joins one label per seat with a comma, and the passenger form
        // gets one row per seat.
        tap("Upper deck");
        click(seat(1, 0));
        choosePoints("Silk Board", "Guindy");
        assertEquals("L2,U4", text(R.id.txt_seat_value));
        assertEquals(2, ((RecyclerView) view(R.id.passengerDetails)).getAdapter().getItemCount());
    }

    @Test
    public void theCheckoutStoresTheBookingAndTakesTheSeats() throws Exception {
        reachReview();
        // The first booking the backend stored is the one this checkout made. Its seats, passenger
        // JSON and contact must carry what the form was filled with.
        String requestId = BusService.bookings(server.backend).get(0);
        Map<String, Object> booking = BusService.booking(server.backend, requestId);
        assertEquals(Arrays.asList("1", "2"), booking.get("seats"));
        assertTrue(booking.get("passengers").toString().contains("\"FirstName\":\"Meena\""));
        assertTrue(booking.get("contact").toString().contains("asha.rao@example.com"));
        assertEquals("City Express", text(R.id.txt_bus_name));
        assertEquals("Majestic", text(R.id.txt_boarding_value));
    }

    @Test
    public void theReviewChangesTheDroppingPointAndHandsTheFareToPayment() throws Exception {
        reachReview();
        click(R.id.txt_drop_change);
        // The dropping point is changed from the review and updated in place.
        pickPoint("Guindy");
        assertEquals("Guindy", text(R.id.txt_drop_value));
        click(R.id.check_terms_cond);
        click(R.id.btnProceedPayment);
        Intent payment = paymentStarted();
        PaymentDetailsModel details = payment.getParcelableExtra("PaymentDetailsModel");
        // Both the payment intent's PaymentDetailsModel and the order the backend stored must
        // carry the review total, 1048 (998 fare plus 50 charges). The order must also point at
        // the booking the checkout created.
        assertEquals(1048.0, details.getTotalAmount(), 0.001);
        List<PaymentService.Order> orders = PaymentService.orders(server.backend);
        assertEquals(1048.0, orders.get(0).amount, 0.001);
        assertEquals(BusService.bookings(server.backend).get(0), orders.get(0).requestId);
    }

    @Test
    public void theReviewComesBackWithItsFareAfterARotation() throws Exception {
        reachReview();
        rotate();
        waitTop(BusReviewFragment.class);
        // The total is waited for rather than read at once, because the recreated review shows it
        // only after its fare comes back.
        waitFor(() -> "Rs1048.00".equals(text(R.id.txt_value_total_fare)));
        assertEquals("1,2", text(R.id.txt_seat_value));
    }

    /**
     * Reads the operator name of each row currently attached to the list, in layout order, so rows
     * not laid out are left out. It is static so BusRulesTest can reuse it on a list it has
     * already looked up.
     */
    static List<String> operators(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.txt_bus_name)).getText().toString());
        }
        return out;
    }
}

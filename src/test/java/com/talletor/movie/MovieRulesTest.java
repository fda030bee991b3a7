/*
 * Checks the movie booking rules on the seat map and on the show-time screen against the test
 * backend. Tests seed sold or held seats into MovieService.show entries before opening the
 * screens. Seat ids there are an area id, an underscore and the seat code, as in G_B3. Taps go
 * through the MovieScreens helpers, and the outcome is read from the checked seats, the toasts,
 * the rows shown and the booking the backend recorded.
 */
package com.talletor.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.corprewardz.R;
import com.talletor.movie.fragments.MovieSeatFragment;
import com.talletor.movie.fragments.MovieSummaryFragment;
import com.talletor.stubs.MovieService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

/** The rules the movie jobs rest on: seat runs and the seat count, the date list, ticket types and amount. */
public class MovieRulesTest extends MovieScreens {

    @Test
    public void aTapTakesARunOfFreeSeatsUpToTheCountAndBookingNeedsExactlyTheCount() throws Exception {
        // Holding G_B3 makes row B's run stop after B2.
        MovieService.show(server.backend, "S3").taken.put("G_B3", "ANOTHER-BOOKING");
        seats("GOLD", 3);
        // A3 has no seat view on the map, so a run from A1 stops at A2.
        assertEquals(null, seat("A3"));

        tapSeat("A1");
        assertEquals(Arrays.asList("A1", "A2"), checkedSeats());
        // Two of three seats are checked, so Book must not proceed; the next tap still lands on
        // the seat map.
        click(R.id.bookShowBtn);
        tapSeat("A6");
        assertEquals(Arrays.asList("A1", "A2", "A6"), checkedSeats());

        // Tapping a free seat when all three are already taken drops the old choice and starts a
        // fresh run.
        tapSeat("B1");
        assertEquals(Arrays.asList("B1", "B2"), checkedSeats());
        tapSeat("C6");
        assertEquals(Arrays.asList("B1", "B2", "C6"), checkedSeats());
        // Tapping a checked seat unchecks only that seat.
        tapSeat("B2");
        assertEquals(Arrays.asList("B1", "C6"), checkedSeats());
        click(R.id.bookShowBtn);
        assertTrue(top() instanceof MovieSeatFragment);

        tapSeat("B1");
        tapSeat("C6");
        click(R.id.bookShowBtn);
        assertEquals("Please select your seats.", ShadowToast.getTextOfLatestToast());
        // With nothing checked the app shows a toast and sends no SelectSeats request.
        assertFalse(server.backend.calls().toString().contains("SelectSeats"));

        // Whatever these taps leave checked, the last tap, C1, must end with just the run C1 to
        // C3.
        for (String code : new String[]{"A1", "A6", "A1", "B1", "C1"}) {
            tapSeat(code);
        }
        assertEquals(Arrays.asList("C1", "C2", "C3"), checkedSeats());
    }

    @Test
    public void aTapInAnotherAreaOfTheTicketTypeStartsAFreshRunThere() throws Exception {
        // A second area with the same GOLD price code makes the GOLD ticket type span two areas.
        MovieService.Area balcony = new MovieService.Area();
        balcony.areaId = "GB";
        balcony.priceId = "S3-GOLD";
        balcony.priceCode = "GOLD";
        balcony.description = "Gold Balcony";
        balcony.price = 250;
        MovieService.Show show = MovieService.show(server.backend, "S3");
        show.areas.add(balcony);
        for (String seat : new String[]{"G_A1", "G_A2", "GB_A3"}) {
            show.taken.put(seat, "SOLD");
        }
        String requestId = seats("GOLD", 4).getArguments().getString("requestId");
        tapSeat("A1"); // the balcony's A1 and A2
        tapSeat("B1"); // the stalls' B1 to B4
        click(R.id.bookShowBtn);
        waitTop(MovieSummaryFragment.class);
        // Sets are compared so order does not matter; only the stalls' four seats are booked, so
        // the balcony pair was dropped when the run moved area.
        assertEquals(new TreeSet<>(Arrays.asList("G_B1", "G_B2", "G_B3", "G_B4")),
                new TreeSet<>(MovieService.booking(server.backend, requestId).seatIds));
    }

    @Test
    public void datesAreListedInOrderAndAClosedShowCannotBeChosen() throws Exception {
        showTimes("Mumbai", "The Monsoon Line");
        assertEquals(Arrays.asList(day(0), day(1), day(2)), rows(R.id.rvDates, R.id.tvDate));
        assertEquals(Collections.singletonList("Harbour Screens"), rows(R.id.rvVenues, R.id.tvVenueName));
        // The 00:05 show is drawn in the gray used for closed shows, and tapping it must not open
        // the ticket types.
        TextView closed = (TextView) find(top().getView(), "00:05");
        assertEquals(ContextCompat.getColor(activity, R.color.gray_medium), closed.getCurrentTextColor());
        tap("00:05");
        assertEquals("Booking for this show has closed.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.llTicketType).getVisibility());

        tap(day(2));
        assertEquals(Collections.singletonList("Harbour Screens"), rows(R.id.rvVenues, R.id.tvVenueName));
        tap(day(1));
        // The upper-case query still finds Lotus Cinema, so venue search ignores case.
        type(R.id.etSearchVenue, "LOTUS");
        waitFor(() -> shown(R.id.rvVenues, R.id.tvVenueName).equals(Collections.singletonList("Lotus Cinema")));
        tap("14:00");
        // The header joins venue, tomorrow's date (now plus 86400000 ms) in the default locale and
        // the show time with " | ".
        assertEquals("Lotus Cinema | " + new java.text.SimpleDateFormat("MMM dd,yyyy", java.util.Locale.getDefault())
                .format(new java.util.Date(System.currentTimeMillis() + 86400000L)) + " | 14:00", text(R.id.tvShowTime));
    }

    @Test
    public void ticketTypesArePricedForTheCountAndTooFewFreeSeatsAreRefused() throws Exception {
        // Eighteen silver seats of show S2 are sold, leaving too few for three tickets.
        for (String seat : Arrays.asList("A1", "A2", "A4", "A6", "A7", "A8", "B1", "B2", "B3", "B4", "B6", "B7", "B8",
                "C1", "C2", "C3", "C4", "C6")) {
            MovieService.show(server.backend, "S2").taken.put("S_" + seat, "SOLD");
        }
        showTimes("Mumbai", "The Monsoon Line");
        tap(day(1));
        tap("10:00");
        assertEquals(Arrays.asList("GOLD", "SILVER"), rows(R.id.rvTicketType, R.id.tvTicketClass));
        // The count cannot go below 1, and twelve taps on plus stop at 10.
        click(R.id.tvMinus);
        assertEquals("1", text(R.id.tvTicketCount));
        for (int i = 0; i < 12; i++) {
            click(R.id.tvPlus);
        }
        assertEquals("10", text(R.id.tvTicketCount));
        // Prices are for the whole count: ten GOLD tickets at Rs 250 give Rs 2500, ten SILVER at
        // Rs 150 give Rs 1500.
        assertEquals(Arrays.asList("Rs 2500.0 (10000.0 pts)", "Rs 1500.0 (6000.0 pts)"), rows(R.id.rvTicketType, R.id.tvPrice));
        // Seven taps bring the count from 10 to 3.
        for (int i = 0; i < 7; i++) {
            click(R.id.tvMinus);
        }
        tap("SILVER");
        assertEquals(1, com.talletor.movie.fragments.MovieShowTimeListFragment.selectedAreaIndex);

        click(R.id.btnProceed);
        waitFor(() -> "Only 2 Silver seats are available.".equals(ShadowToast.getTextOfLatestToast()));
        click(R.id.tvMinus);
        click(R.id.btnProceed);
        MovieSeatFragment seats = waitTop(MovieSeatFragment.class);
        MovieService.Booking booking = MovieService.booking(server.backend, seats.getArguments().getString("requestId"));
        assertEquals(2, booking.quantity);
        // Two SILVER tickets at Rs 150 make the Rs 300 the backend recorded and the seat screen
        // received.
        assertEquals(300, booking.amount, 0.001);
        assertEquals(300, seats.getArguments().getDouble("totalAmount"), 0.001);
    }
}

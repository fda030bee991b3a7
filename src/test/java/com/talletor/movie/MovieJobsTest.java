package com.talletor.movie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.corprewardz.R;
import com.talletor.movie.fragments.MovieDetailFragment;
import com.talletor.movie.fragments.MovieHomeFragment;
import com.talletor.movie.fragments.MovieListFragment;
import com.talletor.movie.fragments.MovieSeatFragment;
import com.talletor.movie.fragments.MovieSummaryFragment;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.stubs.MovieService;
import com.talletor.stubs.PaymentService;

import org.junit.Test;

import java.util.Arrays;

/** One test a movie job, from the home screen's Movie tile to the booking handed to payment. */
public class MovieJobsTest extends MovieScreens {

    @Test
    public void chooseACityBySearching() throws Exception {
        fromHome(R.string.movie);
        waitTop(MovieHomeFragment.class);
        // The region list starts with three cities in this order; rows waits until every row is
        // laid out before it reads them.
        assertEquals(Arrays.asList("Mumbai", "Delhi", "Pune"), rows(R.id.recyclerViewRegion, R.id.tvLocationName));
        type(R.id.etSearchView, "del");
        // The filter applies asynchronously, so this polls shown rather than calling rows, which
        // would return at once because the list already has rows.
        waitFor(() -> shown(R.id.recyclerViewRegion, R.id.tvLocationName).equals(Arrays.asList("Delhi")));
        tap("Delhi");
        waitTop(MovieListFragment.class);
        // Picking a city opens the film list under that city's name.
        assertEquals("Delhi", ((android.widget.TextView) activity.findViewById(R.id.tvToolbarTitle)).getText().toString());
    }

    @Test
    public void browseTheFilmsOfACity() throws Exception {
        fromHome(R.string.movie);
        waitTop(MovieHomeFragment.class);
        tap("Mumbai");
        waitTop(MovieListFragment.class);
        // Mumbai lists two films, in this order.
        assertEquals(Arrays.asList("The Monsoon Line", "Paper Kites"), rows(R.id.rvMovieList, R.id.tvMovieName));
    }

    @Test
    public void viewAFilmAndOpenItsTrailer() throws Exception {
        fromHome(R.string.movie);
        waitTop(MovieHomeFragment.class);
        tap("Mumbai");
        waitTop(MovieListFragment.class);
        // The result is unused; the call only waits until the film list has laid out all its rows,
        // so the tap can find the title.
        rows(R.id.rvMovieList, R.id.tvMovieName);
        tap("The Monsoon Line");
        waitTop(MovieDetailFragment.class);
        assertEquals("2 Hours 15 Mins", text(R.id.tvDurationData));
        assertEquals("Kiran Desai, Arjun Mehta", text(R.id.tvCastData));
        click(R.id.ivPlayBtn);
        // Taking the intent off the queue means a later check of started activities will not see
        // the trailer again.
        Intent trailer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trailer.getAction());
        assertEquals("https://video.example/monsoon", trailer.getDataString());
        click(R.id.btnBook);
        // Book on the detail screen leads to the show times.
        waitTop(com.talletor.movie.fragments.MovieShowTimeListFragment.class);
    }

    @Test
    public void pickDateCinemaTimeTicketTypeAndCount() throws Exception {
        showTimes("Mumbai", "The Monsoon Line");
        assertEquals(Arrays.asList(day(0), day(1), day(2)), rows(R.id.rvDates, R.id.tvDate));
        // day(1) is tomorrow's label in the date strip's "dd MMM" form, so the test passes on any
        // run date.
        tap(day(1));
        assertEquals(Arrays.asList("Harbour Screens", "Lotus Cinema"), rows(R.id.rvVenues, R.id.tvVenueName));
        tap("19:30");
        tap("SILVER");
        // One plus after choosing SILVER gives two tickets.
        click(R.id.tvPlus);
        // Both prices show points at four per rupee: 2000/500 and 1200/300.
        assertEquals(Arrays.asList("Rs 500.0 (2000.0 pts)", "Rs 300.0 (1200.0 pts)"), rows(R.id.rvTicketType, R.id.tvPrice));
        click(R.id.btnProceed);

        MovieSeatFragment seats = waitTop(MovieSeatFragment.class);
        // The seat screen fills its texts after a load, so this waits for seat_count first.
        waitFor(() -> !text(R.id.seat_count).isEmpty());
        assertEquals("SILVER", text(R.id.seat_type_text));
        assertEquals("Rs300.0", text(R.id.total_amount_text));
        MovieService.Booking booking = MovieService.booking(server.backend, seats.getArguments().getString("requestId"));
        assertEquals("S3", booking.sessionId);
        // The booking matches the choice made on screen: session S3, two tickets, a stored total
        // of 300.
        assertEquals(2, booking.quantity);
        assertEquals(300, booking.amount, 0.001);
    }

    @Test
    public void pickSeatsThatAreThenHeld() throws Exception {
        String requestId = seats("SILVER", 2).getArguments().getString("requestId");
        tapSeat("A1");
        // Tapping A1 with two tickets booked checks A1 and A2 together.
        assertEquals(Arrays.asList("A1", "A2"), checkedSeats());
        click(R.id.bookShowBtn);
        waitTop(MovieSummaryFragment.class);
        waitFor(() -> text(R.id.tvSeats).length() > 2);
        // Both sides become sorted sets, so the summary may list the seats in any order.
        assertEquals(new java.util.TreeSet<>(Arrays.asList("A1", "A2")),
                new java.util.TreeSet<>(Arrays.asList(text(R.id.tvSeats).split(", "))));
        assertEquals(requestId, MovieService.show(server.backend, "S3").taken.get("S_A2"));
    }

    @Test
    public void reviewTheSummaryAndPay() throws Exception {
        String requestId = seats("GOLD", 1).getArguments().getString("requestId");
        tapSeat("B4");
        click(R.id.bookShowBtn);
        waitTop(MovieSummaryFragment.class);
        // The summary fills in asynchronously; this waits for the single chosen seat.
        waitFor(() -> text(R.id.tvSeats).equals("B4"));
        assertEquals("Harbour Screens", text(R.id.tvTheaterName));
        assertEquals("Rs 250.0", text(R.id.tvPrice));
        // The terms checkbox is ticked before Proceed.
        click(R.id.cbTnC);
        click(R.id.btnProceed);

        PaymentDetailsModel details = paymentOpened();
        assertEquals(MovieService.MODULE, details.getModuleId());
        // The amount handed to payment is the one GOLD ticket's Rs 250 from the summary.
        assertEquals(250, details.getTotalAmount(), 0.001);
        assertEquals("1 Movie Tickets of The Monsoon Line", details.getDescription());
        // The payment order created for this hand-off refers back to the same booking requestId.
        assertEquals(requestId, PaymentService.order(server.backend, details.getOrderId()).requestId);
    }
}

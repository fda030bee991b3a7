package com.talletor.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.corprewardz.R;
import com.talletor.flights.fragment.FlightDetailListFragment;
import com.talletor.flights.fragment.FlightItineraryFragment;
import com.talletor.flights.fragment.FlightReviewFragment;
import com.talletor.stubs.FlightService;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;

/** Each flight job from the flight search form (signed in) against the stand-in. */
public class FlightJobsTest extends FlightScreens {

    /** Days from today to the next Saturday (Air India's DEL-BOM morning flight keeps to weekdays). */
    static int saturday() {
        return (int) (LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SATURDAY)).toEpochDay() - LocalDate.now().toEpochDay());
    }

    @Test
    public void chooseTheCabinClass() throws Exception {
        openFlights();
        click(view(R.id.etClass));
        waitText("First Class");
        assertTrue(screen().containsAll(Arrays.asList("Economy", "Premium Economy", "Business", "First Class")));
        tap("Business");
        assertEquals("Business", text(R.id.etClass));
        assertEquals("B", FlightUtils.getSearchRequest().getCabinType());
    }

    @Test
    public void chooseTravellers() throws Exception {
        openFlights();
        click(view(R.id.ettraveller));
        click(view(R.id.imageAdd));
        click(view(R.id.imageAddChild));
        click(view(R.id.imageAddInfant));
        tap("Done");
        assertEquals("2A 1C 1I", text(R.id.ettraveller));
        assertEquals(Integer.valueOf(1), FlightUtils.getSearchRequest().getInfantPax());
    }

    @Test
    public void pickOriginAndDestinationAndSwapThem() throws Exception {
        openFlights();
        pickAirport(R.id.etCityFrom, "mum", "Mumbai (BOM)");
        pickAirport(R.id.etCityTo, "del", "Delhi (DEL)");
        assertEquals("Mumbai (BOM)", text(R.id.etCityFrom));
        click(view(R.id.imgReverse));
        assertEquals("Delhi (DEL)", text(R.id.etCityFrom));
        assertEquals("Mumbai (BOM)", text(R.id.etCityTo));
        assertEquals("DEL", FlightUtils.getSearchRequest().getmOriginCityCode());
    }

    @Test
    public void chooseReturnTripAndDates() throws Exception {
        openFlights();
        tap(activity.getString(R.string.tab_return));
        pickDate(R.id.etDeparture, 3);
        pickDate(R.id.etReturn, 5);
        String depart = FlightUtils.getSearchRequest().getOnwardDate();
        assertEquals(new java.text.SimpleDateFormat("dd MMM yy").format(java.sql.Date.valueOf(LocalDate.now().plusDays(3))), depart);
        assertEquals(depart, text(R.id.etDeparture));
        assertEquals(FlightUtils.getSearchRequest().getReturnDate(), text(R.id.etReturn));
        assertTrue(FlightUtils.getSearchRequest().getReturnDate().endsWith(depart.substring(6)));
    }

    @Test
    public void searchOneWayFlights() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", saturday(), null);
        waitTop(FlightDetailListFragment.class);
        waitText("Vistara");
        assertTrue(screen().containsAll(Arrays.asList("IndiGo Air", "Rs 4,704", "Rs 6,720", "1 Stop", "Non-Stop", "06:10")));
        assertFalse(screen().contains("Air India"));
    }

    @Test
    public void searchReturnFlightsDomesticAndInternational() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", saturday(), saturday() + 1);
        waitTop(FlightDetailListFragment.class);
        waitText("Air India");
        assertTrue(screen().containsAll(Arrays.asList("Delhi - Mumbai", "Mumbai - Delhi", "Continue")));

        activity.onBackPressed();
        waitTop(com.talletor.flights.fragment.FlightHomeFragment.class);
        pickAirport(R.id.etCityTo, "Dub", "Dubai (DXB)");
        click(view(R.id.btnSearchFlights));
        waitText("Emirates");
        assertEquals(4, ((androidx.recyclerview.widget.RecyclerView) view(R.id.recDepartureList)).getAdapter().getItemCount());
    }

    @Test
    public void selectAFlightReviewAndCreateTheItinerary() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", saturday(), null);
        waitText("Vistara");
        tap("Vistara");
        waitTop(FlightReviewFragment.class);
        click(view(R.id.btn_add_traveller));
        waitTop(FlightItineraryFragment.class);
        assertEquals(1, FlightService.itineraries(server.backend).size());
        assertEquals(4704.0, FlightService.itinerary(server.backend, FlightService.itineraries(server.backend).get(0)).get("price"));
        waitText("Adult");
    }
}

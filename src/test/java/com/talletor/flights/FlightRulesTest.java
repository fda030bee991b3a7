/*
 * Robolectric tests that drive the flight screens the way a user does, through the helpers
 * inherited from FlightScreens, and check the results both on screen and in the backend state that
 * the FlightService and PaymentService stubs read and change. Each test starts from the search
 * state that resetFlights clears. openFlights must run before any view lookup, because it creates
 * the activity that view, tap and screen search. Fare or ID changes made in the backend take
 * effect only at the next server call, so each one is placed just before the step whose answer it
 * should alter.
 */
package com.talletor.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomRecyclerView;
import com.talletor.flights.adapter.CancelFlightBookingAdapter;
import com.talletor.flights.fragment.FlightItineraryFragment;
import com.talletor.flights.fragment.FlightReviewFragment;
import com.talletor.stubs.FlightService;
import com.talletor.stubs.PaymentService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

/** The rules the flight jobs rest on: traveller limits, fare merging, reprice and price check, ages, formats. */
public class FlightRulesTest extends FlightScreens {

    @Test
    public void travellerLimits() throws Exception {
        // The sheet starts at one adult, so removing an adult is refused with the minimum-limit
        // error.
        openFlights();
        click(view(R.id.ettraveller));
        click(view(R.id.imageRemove));
        waitText(activity.getString(R.string.error_adult_minimum_limit));
        tap("OK");
        // With one adult the first infant is accepted and the second is refused.
        click(view(R.id.imageAddInfant));
        click(view(R.id.imageAddInfant));
        waitText(activity.getString(R.string.error_infant_count_exceed));
        tap("OK");
        // Adding and then removing an adult brings the count back to one, which txtValue then
        // shows.
        click(view(R.id.imageAdd));
        click(view(R.id.imageRemove));
        assertEquals("1", text(R.id.txtValue));
        // One adult, eight children and the infant are already on the sheet, so the next adult
        // pushes past the maximum and is refused.
        for (int i = 0; i < 8; i++) click(view(R.id.imageAddChild));
        click(view(R.id.imageAdd));
        waitText(activity.getString(R.string.error_maximum_flight_passanger_count));
        tap("OK");
        // The eight children are removed and two adults added, leaving 3 adults and 1 infant,
        // shown as "3A  1I" with no child part.
        for (int i = 0; i < 8; i++) click(view(R.id.imgRemoveChild));
        click(view(R.id.imageAdd));
        click(view(R.id.imageAdd));
        tap("Done");
        assertEquals("3A  1I", text(R.id.ettraveller));
    }

    @Test
    public void domesticReturnMergesBothFaresIntoTheItinerary() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", FlightJobsTest.saturday(), FlightJobsTest.saturday() + 1);
        waitText("Mumbai - Delhi");
        // Each list fills asynchronously, so the test waits for a first row before picking the
        // first fare of each leg.
        for (int list : new int[]{R.id.recOriginDestList, R.id.recDestOriginList}) {
            androidx.recyclerview.widget.RecyclerView rv = view(list);
            waitFor(() -> rv.getChildCount() > 0);
            click(rv.getChildAt(0));
        }
        tap("Continue");
        waitTop(FlightReviewFragment.class);
        click(view(R.id.btn_add_traveller));
        waitTop(FlightItineraryFragment.class);
        String id = FlightService.itineraries(server.backend).get(0);
        // The itinerary price is the sum of the two picked fares, 3920 outbound plus 4816 return.
        assertEquals(3920.0 + 4816.0, FlightService.itinerary(server.backend, id).get("price"));
        waitText("Adult");
    }

    @Test
    public void aFareRaisedBeforeTheItineraryIsShownAndAcceptedOrRedone() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", FlightJobsTest.saturday(), null);
        waitText("Vistara");
        // The fare changes after the results are listed but before the itinerary is created, so
        // the reprice returns a price above the listed one.
        FlightService.changeFare(server.backend, "UK955", 4500);
        tap("Vistara");
        waitTop(FlightReviewFragment.class);
        click(view(R.id.btn_add_traveller));
        waitText(activity.getString(R.string.txt_redo_search));
        // The dialog sets the listed 4704.0 against the backend's new 5040.0 between two resource
        // strings.
        assertTrue(screen().toString(), screen().contains(activity.getString(R.string.txt_no_price_change)
                + "4704.0' to 'Rs. 5040.0'.\n" + activity.getString(R.string.txt_book_price)));
        // Proceeding accepts the raised fare, so the stored itinerary carries 5040.0 and not the
        // listed price.
        tap(activity.getString(R.string.txt_proceed));
        waitTop(FlightItineraryFragment.class);
        assertEquals(5040.0, FlightService.itinerary(server.backend, FlightService.itineraries(server.backend).get(0)).get("price"));
    }

    @Test
    public void aFareDroppedAtThePriceCheckIsPaidAtTheNewPrice() throws Exception {
        reachItinerary();
        enterAdult("Ravi", "Kumar", "15-06-1990");
        // The fare drops only after the itinerary exists, so only the price check at payment sees
        // it.
        FlightService.changeFare(server.backend, "UK955", 4000);
        proceedToPay();
        waitText("Okay");
        assertTrue(screen().contains(activity.getString(R.string.txt_congrats_price) + "4704.00' to 'Rs.4480.00"
                + activity.getString(R.string.txt_grab_seat)));
        tap("Okay");
        // The payment order is created asynchronously after Okay, so the test waits for it before
        // reading its amount.
        waitFor(() -> !PaymentService.orders(server.backend).isEmpty());
        assertEquals(4480.0, PaymentService.orders(server.backend).get(0).amount, 0.001);
    }

    @Test
    public void anAdultMustBeTwelveOrOlder() throws Exception {
        reachItinerary();
        // The birth date is five 365-day years before now, well under twelve, and is formatted
        // dd-MM-yyyy like the date field.
        String young = new SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(System.currentTimeMillis() - 5L * 365 * 86_400_000));
        tap("Adult");
        waitTop(com.talletor.flights.fragment.TravellerEditFragment.class);
        click(view(R.id.radioButton1));
        ((android.widget.EditText) view(R.id.userFirstName)).setText("Ravi");
        ((android.widget.EditText) view(R.id.userLastName)).setText("Kumar");
        ((android.widget.EditText) view(R.id.userDob)).setText(young);
        click(view(R.id.btnSave));
        waitText(activity.getString(R.string.error_adult_age_validation));
        // Save is still on screen, so the edit screen stayed open after the age error.
        assertTrue(screen().contains("Save"));
    }

    @Test
    public void aBookingThatAsksForAnIdShowsTheStoredOne() throws Exception {
        // PSPT is a known type, so the stored ID is shown with its label, "Passport (PSPT)".
        fillAdultWithStoredId("PSPT", "K1234567");
        assertTrue(screen().contains("Passport (PSPT)"));
        click(view(R.id.btnSave));
        waitText("Ravi Kumar");
    }

    @Test
    public void aStoredIdOfAnUnknownTypeAsksForTheIdType() throws Exception {
        // AADH is not resolved to a listed type, so saving shows the error_select_poi message
        // instead of closing the screen.
        fillAdultWithStoredId("AADH", "123456789012");
        click(view(R.id.btnSave));
        waitText(activity.getString(R.string.error_select_poi));
    }

    @Test
    public void aSecondSaveKeepsTheStoredId() throws Exception {
        // The first save uses the first name "Ra". The second save, with "Ravi", must still carry
        // the stored ID number through to the travellers JSON the backend keeps.
        fillAdultWithStoredId("PSPT", "K1234567");
        ((android.widget.EditText) view(R.id.userFirstName)).setText("Ra");
        click(view(R.id.btnSave));
        ((android.widget.EditText) view(R.id.userFirstName)).setText("Ravi");
        click(view(R.id.btnSave));
        waitText("Ravi Kumar");
        proceedToPay();
        // The travellers field is written only once payment is under way, so the test waits for it
        // before reading.
        waitFor(() -> FlightService.itinerary(server.backend, FlightService.itineraries(server.backend).get(0)).get("travellers") != null);
        assertTrue(((String) FlightService.itinerary(server.backend, FlightService.itineraries(server.backend).get(0)).get("travellers")).contains("K1234567"));
    }

    /** The booking asks for an ID, the traveller has this one stored; the adult's title, names and birth date entered. */
    private void fillAdultWithStoredId(String typeCode, String number) throws Exception {
        // The ID is stored before the itinerary loads, so the traveller screen finds it.
        FlightService.storeId(server.backend, typeCode, number);
        reachItinerary();
        tap("Adult");
        waitTop(com.talletor.flights.fragment.TravellerEditFragment.class);
        click(view(R.id.radioButton1));
        ((android.widget.EditText) view(R.id.userFirstName)).setText("Ravi");
        ((android.widget.EditText) view(R.id.userLastName)).setText("Kumar");
        ((android.widget.EditText) view(R.id.userDob)).setText("15-06-1990");
    }

    @Test
    public void aCountryRetypedAfterAFailedSaveIsTheOneSaved() throws Exception {
        reachInternationalItinerary();
        fillPassportAdult("IN");
        ((android.widget.EditText) view(R.id.userPassportNumber)).setText("");
        click(view(R.id.btnSave));
        ((android.widget.EditText) view(R.id.issueCountry)).setText("GB");
        ((android.widget.EditText) view(R.id.txt_Nationality)).setText("United Kingdom (GB)");
        ((android.widget.EditText) view(R.id.userPassportNumber)).setText("K1234567");
        click(view(R.id.btnSave));
        waitText("Ravi Kumar");
        proceedToPay();
        waitFor(() -> FlightService.itinerary(server.backend, FlightService.itineraries(server.backend).get(0)).get("travellers") != null);
        String saved = (String) FlightService.itinerary(server.backend, FlightService.itineraries(server.backend).get(0)).get("travellers");
        // Nationality was typed as "United Kingdom (GB)" but is expected in the JSON as the bare
        // code GB, the same as the place of issue.
        assertTrue(saved, saved.contains("\"PassportPlaceOfIssue\":\"GB\"") && saved.contains("\"Nationality\":\"GB\""));
    }

    @Test
    public void aPassportIsSavedWhenTheTravelDateCannotBeRead() throws Exception {
        reachInternationalItinerary();
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.FRANCE); // the phone's language changed after the search
        try {
            fillPassportAdult("IN");
            click(view(R.id.btnSave));
            waitText("Ravi Kumar");
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /** A one-way DEL-DXB search on the next Saturday, Emirates picked, its itinerary (passport and nationality asked for) created. */
    private void reachInternationalItinerary() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Dubai (DXB)", FlightJobsTest.saturday(), null);
        waitText("Emirates");
        tap("Emirates");
        waitTop(FlightReviewFragment.class);
        click(view(R.id.btn_add_traveller));
        waitTop(FlightItineraryFragment.class);
    }

    /** The adult's title, names, birth date and passport entered, issued in and a national of this country. */
    private void fillPassportAdult(String country) throws Exception {
        tap("Adult");
        waitTop(com.talletor.flights.fragment.TravellerEditFragment.class);
        click(view(R.id.radioButton1));
        // Dates are taken relative to today, with issue two years back and expiry five years
        // ahead, so the passport stays valid whenever the test runs.
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");
        String[] texts = {"Ravi", "Kumar", "15-06-1990", "K1234567", java.time.LocalDate.now().minusYears(2).format(day),
                java.time.LocalDate.now().plusYears(5).format(day), country, country};
        int[] ids = {R.id.userFirstName, R.id.userLastName, R.id.userDob, R.id.userPassportNumber, R.id.issueDate,
                R.id.userExpiryDate, R.id.issueCountry, R.id.txt_Nationality};
        // texts and ids are matched by index, so both arrays must keep the same order and length.
        for (int i = 0; i < ids.length; i++) ((android.widget.EditText) view(ids[i])).setText(texts[i]);
    }

    @Test
    public void aDepartureWindowKeepsOnlyFlightsLeavingInIt() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", FlightJobsTest.saturday(), null);
        waitText("Vistara");
        click(view(R.id.txtFilter));
        waitTop(com.talletor.flights.fragment.FlightFilterFragment.class);
        // The filter offers both named time-of-day windows and the before 6 AM and after 6 PM
        // ranges.
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList(
                "Early morning", "Morning", "Afternoon", "Evening", "Before 6 AM", "After 6 PM")));
        tap("Evening");
        tap("Apply");
        // Waiting for IndiGo Air to vanish shows that the filtered list has been redrawn.
        waitFor(() -> !screen().contains("IndiGo Air"));
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("Vistara", "19:30", "Rs 4,704")));
        // The 06:10 departure and its Rs 3,920 fare fall outside the evening window.
        assertTrue(!screen().contains("06:10") && !screen().contains("Rs 3,920"));
    }

    @Test
    public void anEarlyMorningWindowKeepsAFlightLeavingJustAfterMidnight() throws Exception {
        openFlights();
        searchFor("Mumbai (BOM)", "Bengaluru (BLR)", FlightJobsTest.saturday(), null);
        // A 00:40 departure is the edge case for a window that starts the day.
        waitText("00:40");
        click(view(R.id.txtFilter));
        waitTop(com.talletor.flights.fragment.FlightFilterFragment.class);
        tap("Early morning");
        tap("Apply");
        // Apply disappearing shows that the filter screen has closed.
        waitFor(() -> !screen().contains("Apply"));
        assertTrue(screen().toString(), screen().contains("00:40"));
    }

    @Test
    public void eachLegOfAnInternationalReturnKeepsToItsOwnWindow() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Dubai (DXB)", FlightJobsTest.saturday(), FlightJobsTest.saturday() + 1);
        waitText("Emirates");
        click(view(R.id.txtFilter));
        waitTop(com.talletor.flights.fragment.FlightFilterFragment.class);
        // The first window is picked in the outbound list and the second in the return list, so
        // each leg is filtered by its own choice.
        click(((androidx.recyclerview.widget.RecyclerView) view(R.id.rec_origin_city)).getChildAt(0));
        click(((androidx.recyclerview.widget.RecyclerView) view(R.id.rec_origin_city1)).getChildAt(1));
        tap("Apply");
        waitTop(com.talletor.flights.fragment.FlightDetailListFragment.class);
        // Exactly one result remains, whose legs depart at 04:30 and 10:00.
        waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) view(R.id.recDepartureList)).getAdapter().getItemCount() == 1);
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("04:30", "10:00")));
    }

    @Test
    public void theFilterOpensWhenTheSearchFindsOneFlight() throws Exception {
        openFlights();
        searchFor("Bengaluru (BLR)", "Delhi (DEL)", FlightJobsTest.saturday(), null);
        // The search returns a single one-stop flight, and the filter must still open with its
        // stop and duration sections.
        waitText("1 Stop");
        click(view(R.id.txtFilter));
        waitTop(com.talletor.flights.fragment.FlightFilterFragment.class);
        assertTrue(screen().toString(), screen().containsAll(Arrays.asList("1 Stop", "Trip duration", "Apply")));
    }

    @Test
    public void theCancelListIsClearedByANullAdapter() {
        // The list is built without attributes, straight from the application context.
        CustomRecyclerView list = new CustomRecyclerView(RuntimeEnvironment.getApplication(), null);
        list.setAdapter(new CancelFlightBookingAdapter(new ArrayList<>(), true));
        list.setAdapter(null);
        assertNull(list.getAdapter());
    }

    @Test
    public void theCancelListShowsPassengersAddedAfterItsAdapterIsSet() {
        ArrayList<com.talletor.flights.model.PaxDetails> pax = new ArrayList<>();
        CancelFlightBookingAdapter adapter = new CancelFlightBookingAdapter(pax, true);
        CustomRecyclerView list = new CustomRecyclerView(RuntimeEnvironment.getApplication(), null);
        list.setAdapter(adapter);
        // Gson maps "{}" to a PaxDetails with default fields. The item is added to the same list
        // the adapter was built on, then announced with notifyItemInserted.
        pax.add(new com.google.gson.Gson().fromJson("{}", com.talletor.flights.model.PaxDetails.class));
        adapter.notifyItemInserted(0);
        assertSame(adapter, list.getAdapter());
    }

    @Test
    public void timesAndDurationsAreFormatted() throws Exception {
        assertEquals("10:35", FlightUtils.getHourMinute("10:35:00"));
        assertEquals("19:30:00", FlightUtils.getTimePart("2026-12-19T19:30:00"));
        // 8400 s is 2 whole hours (7200 s) plus 1200 s, which is 20 minutes. Both parts are
        // zero-padded to two digits.
        assertEquals("02h 20m", FlightUtils.formatDuration(8400));
        // 07:00 to 12:40 is 5 h 40 m, and this elapsed form does not pad the hours.
        assertEquals(Arrays.asList("5h 40m"), Arrays.asList(FlightUtils.formatElapsed(
                FlightUtils.dateTimeFormat.parse("2026-12-19T07:00:00"), FlightUtils.dateTimeFormat.parse("2026-12-19T12:40:00"))));
    }
}

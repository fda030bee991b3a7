/*
 * Walks through each step of booking a flight through the UI: cabin class and traveller counts,
 * airport picking and swapping, dates, one-way and return searches, price sorting, airline chips
 * and stop filters, review, itinerary, fare rules, payment and cancellation. Screen helpers
 * inherited from FlightScreens (openFlights, searchFor, pickAirport, tap, click, waitText,
 * waitTop, rotate and others) drive the screens and wait for results. Assertions check both the
 * visible text and FlightUtils.getSearchRequest, which holds the form's state, while FlightService
 * and PaymentService read what reached server.backend. Several tests rotate at each stage to check
 * that the screen's state survives re-creation.
 */
package com.talletor.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.flights.fragment.FlightDetailListFragment;
import com.talletor.flights.fragment.FlightItineraryFragment;
import com.talletor.flights.fragment.FlightReviewFragment;
import com.talletor.stubs.FlightService;
import com.talletor.stubs.PaymentService;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.List;

/** Each flight job from the flight search form (signed in) against the stand-in. */
public class FlightJobsTest extends FlightScreens {

    /** Days from today to the next Saturday (Air India's DEL-BOM morning flight keeps to weekdays). */
    static int saturday() {
        // Takes the difference in epoch days. TemporalAdjusters.next is strictly after today, so
        // the result is 1 on a Friday and 7 on a Saturday and is never 0.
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
        // The shown label and the stored value differ: the search request keeps a one-letter cabin
        // code, "B" for Business.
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
        // One press on each add button gives "2A 1C 1I", so the form starts at one adult and no
        // children or infants; the summary is each count followed by A, C or I.
        assertEquals("2A 1C 1I", text(R.id.ettraveller));
        assertEquals(Integer.valueOf(1), FlightUtils.getSearchRequest().getInfantPax());
    }

    @Test
    public void pickOriginAndDestinationAndSwapThem() throws Exception {
        openFlights();
        pickAirport(R.id.etCityFrom, "mum", "Mumbai (BOM)");
        pickAirport(R.id.etCityTo, "del", "Delhi (DEL)");
        assertEquals("Mumbai (BOM)", text(R.id.etCityFrom));
        // Swapping updates the search request as well as the two fields, so the origin code
        // becomes DEL.
        click(view(R.id.imgReverse));
        assertEquals("Delhi (DEL)", text(R.id.etCityFrom));
        assertEquals("Mumbai (BOM)", text(R.id.etCityTo));
        assertEquals("DEL", FlightUtils.getSearchRequest().getmOriginCityCode());
    }

    @Test
    public void theAirportListLeavesNoWatcherOnTheToolbarSearch() throws Exception {
        openFlights();
        pickAirport(R.id.etCityFrom, "mum", "Mumbai (BOM)");
        TextView search = activity.findViewById(R.id.etSearchCity);
        // Counts the text watchers on the toolbar search through the TextView's private mListeners
        // list. An equal count after a second pick shows that each airport list removes the
        // watcher it adds.
        int watchers = ReflectionHelpers.<List<?>>getField(search, "mListeners").size();
        pickAirport(R.id.etCityTo, "del", "Delhi (DEL)");
        assertEquals(watchers, ReflectionHelpers.<List<?>>getField(search, "mListeners").size());
    }

    @Test
    public void rotateOnTheAirportList() throws Exception {
        openFlights();
        click(view(R.id.etCityFrom));
        // The list is ready once the RecyclerView exists and has an adapter; the same wait after
        // rotate shows the list was rebuilt.
        waitFor(() -> view(R.id.recities) != null && ((RecyclerView) view(R.id.recities)).getAdapter() != null);
        rotate();
        waitFor(() -> view(R.id.recities) != null && ((RecyclerView) view(R.id.recities)).getAdapter() != null);
        // The rebuilt list still shows the departure hint, so it knows it is picking the origin.
        assertEquals(activity.getString(R.string.hint_depart_from), ((TextView) view(R.id.etSearchCity)).getHint().toString());
        // The form behind was rebuilt too, so the pick has nowhere to go; the list just closes.
        tap("Mumbai (BOM)");
        waitFor(() -> view(R.id.recities) == null);
    }

    @Test
    public void chooseReturnTripAndDates() throws Exception {
        openFlights();
        tap(activity.getString(R.string.tab_return));
        // The offsets are days from today: departure is three days out and return is five.
        pickDate(R.id.etDeparture, 3);
        pickDate(R.id.etReturn, 5);
        String depart = FlightUtils.getSearchRequest().getOnwardDate();
        // The form shows "dd MMM yy" dates, and the field text matches the request exactly.
        assertEquals(new java.text.SimpleDateFormat("dd MMM yy").format(java.sql.Date.valueOf(LocalDate.now().plusDays(3))), depart);
        assertEquals(depart, text(R.id.etDeparture));
        assertEquals(FlightUtils.getSearchRequest().getReturnDate(), text(R.id.etReturn));
        // With three-letter months, substring(6) is the space and two-digit year, so the return
        // date must end in the departure year.
        assertTrue(FlightUtils.getSearchRequest().getReturnDate().endsWith(depart.substring(6)));
    }

    @Test
    public void searchOneWayFlights() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", saturday(), null);
        waitTop(FlightDetailListFragment.class);
        waitText("Vistara");
        // Prices show as "Rs" with grouping commas, and both a one-stop result and a non-stop
        // result must be listed.
        assertTrue(screen().containsAll(Arrays.asList("IndiGo Air", "Rs 4,704", "Rs 3,920", "1 Stop", "Non-Stop", "06:10")));
        // The date falls on a Saturday, so the weekday-only flight must be missing.
        assertFalse(screen().contains("Air India"));
    }

    @Test
    public void searchReturnFlightsDomesticAndInternational() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", saturday(), saturday() + 1);
        waitTop(FlightDetailListFragment.class);
        waitText("Air India");
        assertTrue(screen().containsAll(Arrays.asList("Delhi - Mumbai", "Mumbai - Delhi", "Continue")));

        // Back returns to the form with its values kept, so only the destination changes before
        // the second search.
        activity.onBackPressed();
        waitTop(com.talletor.flights.fragment.FlightHomeFragment.class);
        pickAirport(R.id.etCityTo, "Dub", "Dubai (DXB)");
        click(view(R.id.btnSearchFlights));
        waitText("Emirates");
        // The international return search must list exactly four departures.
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
        // Adding a traveller from the review creates exactly one itinerary on the backend, priced
        // at the chosen fare.
        assertEquals(1, FlightService.itineraries(server.backend).size());
        assertEquals(4704.0, FlightService.itinerary(server.backend, FlightService.itineraries(server.backend).get(0)).get("price"));
        waitText("Adult");
    }

    @Test
    public void sortResultsByPrice() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", saturday(), saturday() + 1);
        waitText("Air India");
        // Each click on the price header reorders the list, and the second click reverses the
        // first: 4,704 comes first, then 3,920.
        click(view(R.id.price));
        assertEquals("Rs 4,704", firstPrice(R.id.recOriginDestList));
        click(view(R.id.price));
        assertEquals("Rs 3,920", firstPrice(R.id.recOriginDestList));

        // A price sort with an airline chip chosen keeps every flight for "All flights".
        androidx.recyclerview.widget.RecyclerView chips = view(R.id.recAllFlights);
        // The first chip belongs to the airline named on it. Choosing it narrows the list to two,
        // the price sort keeps those two, and "All flights" brings back all three.
        assertEquals("IndiGo Air", ((android.widget.TextView) chips.getChildAt(0).findViewById(R.id.txtAirlineName)).getText().toString());
        click(chips.getChildAt(0).findViewById(R.id.layout_all_flights));
        click(view(R.id.price));
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) view(R.id.recOriginDestList)).getAdapter().getItemCount());
        tap("All flights");
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) view(R.id.recOriginDestList)).getAdapter().getItemCount());
    }

    @Test
    public void anAirlineChipAfterASortBooksTheFlightItShows() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", saturday(), saturday() + 1);
        waitText("Air India");
        click(view(R.id.price));
        androidx.recyclerview.widget.RecyclerView chips = view(R.id.recAllFlights);
        // The chip row is scrolled so the second chip gets laid out before it is looked up by its
        // text.
        chips.scrollToPosition(1);
        waitFor(() -> find(chips, "Vistara") != null);
        // The chip's text view sits inside the chip, so the click goes to the layout_all_flights
        // view under the text's parent.
        click(((View) find(chips, "Vistara").getParent()).findViewById(R.id.layout_all_flights));
        tap("Continue");
        waitTop(FlightReviewFragment.class);
        // Continue must book the flight the chip showed, so the review shows that flight's time.
        waitText("07:30 PM");
    }

    @Test
    public void anAirlineChipNarrowsAndSortsFilteredResults() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", saturday(), saturday() + 1);
        waitText("Air India");
        click(view(R.id.txtFilter));
        waitTop(com.talletor.flights.fragment.FlightFilterFragment.class);
        // Applying the filter with no changes puts the results in filtered mode; the chip
        // narrowing and the price sort must still work on that set.
        tap("Apply");
        waitTop(FlightDetailListFragment.class);
        androidx.recyclerview.widget.RecyclerView chips = view(R.id.recAllFlights);
        click(chips.getChildAt(0).findViewById(R.id.layout_all_flights));
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) view(R.id.recOriginDestList)).getAdapter().getItemCount());
        click(view(R.id.price));
        assertEquals("Rs 4,704", firstPrice(R.id.recOriginDestList));
        tap("All flights");
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) view(R.id.recOriginDestList)).getAdapter().getItemCount());
    }

    @Test
    public void reviewAnOvernightReturnFlight() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Dubai (DXB)", saturday(), saturday() + 1);
        waitText("Emirates");
        // Picks the result that leaves at 22:00, which lands after midnight.
        tap("22:00");
        waitTop(FlightReviewFragment.class);
        androidx.recyclerview.widget.RecyclerView rows = view(R.id.recFlights);
        int header = 0;
        while (rows.getAdapter().getItemViewType(header) != 6) header++;
        rows.scrollToPosition(header);
        LocalDate back = LocalDate.now().plusDays(saturday() + 1);
        // The return leg must show its departure day and must not show the following day.
        waitText(FlightUtils.dayFormat.format(java.sql.Date.valueOf(back)));
        assertFalse(screen().contains(FlightUtils.dayFormat.format(java.sql.Date.valueOf(back.plusDays(1)))));
    }

    @Test
    public void pickAConnectingFlightOnAReturnSearch() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", saturday(), saturday() + 1);
        waitText("Air India");
        androidx.recyclerview.widget.RecyclerView rv = view(R.id.recOriginDestList);
        // Waits until rows are bound and adapter updates are applied, so getChildAt(0) is the
        // first result.
        waitFor(() -> rv.getChildCount() > 0 && !rv.hasPendingAdapterUpdates());
        click(rv.getChildAt(0));
        // The click sets off adapter updates and layout; reading the row before they finish could
        // return stale text.
        waitFor(() -> !rv.hasPendingAdapterUpdates() && !rv.isLayoutRequested());
        // Duration and stop count share one view, joined by " | ".
        assertEquals("5h 40m | 1 Stop", ((android.widget.TextView) rv.getChildAt(0).findViewById(R.id.txt_duration_stop)).getText().toString());
    }

    /**
     * Returns the price text of the first laid-out row of the given list, once rows exist and
     * pending updates have been applied.
     */
    private String firstPrice(int list) throws Exception {
        androidx.recyclerview.widget.RecyclerView rv = view(list);
        waitFor(() -> rv.getChildCount() > 0 && !rv.hasPendingAdapterUpdates());
        return ((android.widget.TextView) rv.getChildAt(0).findViewById(R.id.txtprice)).getText().toString();
    }

    @Test
    public void filterResultsByStops() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", saturday(), null);
        waitText("Vistara");
        click(view(R.id.txtFilter));
        waitTop(com.talletor.flights.fragment.FlightFilterFragment.class);
        tap("Non-Stop");
        tap("Apply");
        // The wait ends once no row shows "1 Stop"; the one-stop fare of 3,920 must then be gone
        // too.
        waitFor(() -> !screen().contains("1 Stop"));
        assertTrue(screen().containsAll(Arrays.asList("IndiGo Air", "Vistara", "Non-Stop", "Rs 4,704")));
        assertFalse(screen().contains("Rs 3,920"));
    }

    @Test
    public void enterTravellerDetails() throws Exception {
        reachItinerary();
        // Name fields and a dd-MM-yyyy date of birth go in through the traveller form; the
        // itinerary then lists the full name.
        enterAdult("Ravi", "Kumar", "15-06-1990");
        waitText("Ravi Kumar");
    }

    @Test
    public void rotateOnTheResults() throws Exception {
        openFlights();
        searchFor("Delhi (DEL)", "Mumbai (BOM)", saturday(), null);
        waitText("Vistara");
        rotate();
        waitTop(FlightDetailListFragment.class);
        waitText("Vistara");
    }

    @Test
    public void rotateOnTheItinerary() throws Exception {
        reachItinerary();
        rotate();
        waitTop(FlightItineraryFragment.class);
        waitText("Adult");
        // The itinerary total is written as "Rs" with no space and two decimals, unlike the result
        // list.
        assertEquals("Rs4704.00", text(R.id.txt_value_total_fare));
    }

    @Test
    public void rotateWhileEnteringATraveller() throws Exception {
        reachItinerary();
        tap("Adult");
        waitTop(com.talletor.flights.fragment.TravellerEditFragment.class);
        ((android.widget.EditText) view(R.id.userFirstName)).setText("Ravi");
        rotate();
        waitTop(com.talletor.flights.fragment.TravellerEditFragment.class);
        // Text typed before rotating must survive re-creation of the traveller form.
        assertEquals("Ravi", text(R.id.userFirstName));
        click(view(R.id.radioButton1));
        ((android.widget.EditText) view(R.id.userLastName)).setText("Kumar");
        ((android.widget.EditText) view(R.id.userDob)).setText("15-06-1990");
        // The other fields are filled after rotating, and Save must return to the itinerary with
        // the full name.
        click(view(R.id.btnSave));
        waitTop(FlightItineraryFragment.class);
        waitText("Ravi Kumar");
    }

    @Test
    public void readTheFareRules() throws Exception {
        reachItinerary();
        android.widget.TextView policy = view(R.id.txt_policy);
        // The policy text carries three clickable spans. The first fetches fare rules from the
        // backend and shows them in a web dialog; the second and third open web dialogs that are
        // given an https url argument.
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) policy.getText())
                .getSpans(0, policy.getText().length(), android.text.style.ClickableSpan.class);
        assertEquals(3, links.length);
        links[0].onClick(policy);
        waitFor(() -> server.backend.calls().toString().contains("/FareRules 200"));
        waitText(activity.getString(R.string.rules_and_restraction));
        WebDialogFragment rules = webDialog(activity);
        android.webkit.WebView shown = rules.getView().findViewById(R.id.webViewContent);
        assertEquals(View.VISIBLE, shown.getVisibility());
        // The rules are loaded as HTML data through loadDataWithBaseURL, so the check reads the
        // shadow's last loaded data.
        assertTrue(org.robolectric.Shadows.shadowOf(shown).getLastLoadDataWithBaseURL().data.contains("Date change fee Rs. 2500"));
        rules.dismiss();
        // Each dialog is waited out before the next link is clicked, so webDialog sees only the
        // new one.
        waitFor(() -> webDialog(activity) == null);
        links[1].onClick(policy);
        waitFor(() -> webDialog(activity) != null);
        assertTrue(webDialog(activity).getArguments().getString("url").startsWith("https://"));
        webDialog(activity).dismiss();
        waitFor(() -> webDialog(activity) == null);
        links[2].onClick(policy);
        waitFor(() -> webDialog(activity) != null);
        assertTrue(webDialog(activity).getArguments().getString("url").startsWith("https://"));
    }

    @Test
    public void leaveTheItineraryBeforeTheFareRulesArrive() throws Exception {
        reachItinerary();
        android.widget.TextView policy = view(R.id.txt_policy);
        ((android.text.Spanned) policy.getText()).getSpans(0, policy.getText().length(),
                android.text.style.ClickableSpan.class)[0].onClick(policy);
        // Back is pressed straight after the link, so the rules response arrives after the
        // itinerary has been left.
        activity.onBackPressed();
        waitFor(() -> server.backend.calls().toString().contains("/FareRules 200"));
        // The short sleep after the logged response gives the app's callback time to run before
        // the check that no rules dialog appeared.
        Thread.sleep(300);
        waitTop(FlightReviewFragment.class);
        assertEquals(null, webDialog(activity));
    }

    @Test
    public void confirmPassengersPriceCheckAndPay() throws Exception {
        reachItinerary();
        enterAdult("Ravi", "Kumar", "15-06-1990");
        proceedToPay();
        waitFor(() -> !PaymentService.orders(server.backend).isEmpty());
        PaymentService.Order order = PaymentService.orders(server.backend).get(0);
        assertEquals(4704.0, order.amount, 0.001);
        // The order's requestId is the itinerary id, which ties the payment to the booked
        // itinerary.
        assertEquals(FlightService.itineraries(server.backend).get(0), order.requestId);
        assertTrue(order.description.startsWith("Delhi to Mumbai Flight for"));
        assertTrue(((String) FlightService.itinerary(server.backend, order.requestId).get("travellers")).contains("Ravi"));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still read it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(com.talletor.payment.activity.PaymentActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelAFlightBookingFromItsReceipt() throws Exception {
        reachItinerary();
        enterAdult("Ravi", "Kumar", "15-06-1990");
        proceedToPay();
        waitFor(() -> !PaymentService.orders(server.backend).isEmpty());
        PaymentService.Order order = PaymentService.orders(server.backend).get(0);
        // Setting the backend order to Successful makes it look paid before the cancel screen
        // loads it.
        order.status = "Successful";

        com.talletor.common.activity.HomeActivity home =
                org.robolectric.Robolectric.buildActivity(com.talletor.common.activity.HomeActivity.class).setup().get();
        // activity is reassigned so that the inherited helpers search the new home screen.
        activity = home;
        com.talletor.flights.fragment.FlightCancelOrderFragment cancel = new com.talletor.flights.fragment.FlightCancelOrderFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The cancel fragment reads the order and itinerary ids from these argument keys.
        args.putString("ORDER_ID", order.orderId);
        args.putString("REQUEST_ID", order.requestId);
        cancel.setArguments(args);
        home.addFragment(cancel, R.id.containerBase, Boolean.TRUE);
        waitText("Mr Ravi Kumar");
        tap("Mr Ravi Kumar");
        click(view(R.id.btnCancel));
        waitText(activity.getString(R.string.yes_btn_txt));
        tap(activity.getString(R.string.yes_btn_txt));
        // The cancel flow must set the backend order to Cancelled, and the itinerary's cancelled
        // record, printed as a string, must name the first passenger by the request id followed by
        // "-P1".
        waitFor(() -> "Cancelled".equals(order.status));
        assertEquals("{" + order.requestId + "-P1=true,false}",
                FlightService.itinerary(server.backend, order.requestId).get("cancelled").toString());
    }
}

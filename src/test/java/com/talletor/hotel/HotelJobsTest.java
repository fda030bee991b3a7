/*
 * Each test runs one hotel job from the Hotel tile through the HotelScreens helpers and then
 * checks two things: what the screens show, and what the backend recorded. HotelService and
 * PaymentService read bookings and payment orders out of the same server.backend that the app
 * calls, so a test can follow one booking id from the guest form to the payment order. The private
 * helpers read the results list. hotels() gives the names in layout order, rowText() gives one
 * row's text, and day() builds the text a date field should show.
 */
package com.talletor.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.hotel.fragment.HotelSearchFragment;
import com.talletor.payment.fragments.PaymentReceiptDialogFragment;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.stubs.HotelService;
import com.talletor.stubs.PaymentService;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** One test a hotel job, each from the Hotel tile. */
public class HotelJobsTest extends HotelScreens {

    /**
     * Three destinations are listed before any typing. Typing "goa" narrows the list to one.
     * Picking that row fills the field, and opening the field again shows all three.
     */
    @Test
    public void theDestinationListFiltersAndFillsTheField() throws Exception {
        openHotel();
        click(R.id.etHotelDestination);
        // Waits until all three items are loaded, so the filter below is measured against the full
        // list.
        waitFor(() -> view(R.id.recyclerViewHotelDestinations) != null
                && ((RecyclerView) view(R.id.recyclerViewHotelDestinations)).getAdapter().getItemCount() == 3);
        type(R.id.editTextSearch, "goa");
        waitFor(() -> ((RecyclerView) view(R.id.recyclerViewHotelDestinations)).getAdapter().getItemCount() == 1);
        // A count of 1 comes from the adapter alone, so this also waits for that row to be laid
        // out before the click.
        waitFor(() -> row(view(R.id.recyclerViewHotelDestinations), "Goa, India") != null);
        // Clicks the name view inside the row rather than the row itself.
        click(row(view(R.id.recyclerViewHotelDestinations), "Goa, India").findViewById(R.id.tvLocationName));
        assertEquals("Goa, India", text(R.id.etHotelDestination));
        click(R.id.etHotelDestination);
        waitFor(() -> ((RecyclerView) view(R.id.recyclerViewHotelDestinations)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void theDatesAreChosenInTheirPickers() throws Exception {
        openHotel();
        chooseDates(3, 5);
        // day(3) formats today plus three days as "dd MMM yy", which is the text the check-in
        // field must hold.
        assertEquals(day(3), text(R.id.etHotelCheckin));
        assertEquals(day(5), text(R.id.etHotelCheckout));
    }

    @Test
    public void roomsAndGuestsAreSummedUp() throws Exception {
        openHotel();
        click(R.id.etHotelRooms);
        click(R.id.tvAddRoom);
        // room(1) is the second room, the one tvAddRoom just added, and it gets the child.
        click(room(1).findViewById(R.id.ivAddChild));
        ((android.widget.Spinner) room(1).findViewById(R.id.spinner_child_one_age)).setSelection(4);
        click(R.id.txtDone);
        // Each room starts with one adult, so two rooms give 2 adults, and the child added to room
        // 1 gives 1 child.
        assertEquals("2 Rooms | 2 Adults | 1 Child", text(R.id.etHotelRooms));
    }

    @Test
    public void aSearchListsTheDestinationsHotelsPricedForTheStay() throws Exception {
        searchBengaluru();
        assertEquals(Arrays.asList("Garden City Residency", "Lakeview Inn", "Silicon Suites"), hotels());
        // chooseDates(10, 12) sets the stay, and 12 - 10 gives the 2 nights the row must state
        // next to its price.
        assertTrue(rowText("Lakeview Inn").contains("5,824"));
        assertTrue(rowText("Lakeview Inn").contains("2 nights"));
    }

    @Test
    public void sortingByPriceAndEditingTheSearch() throws Exception {
        searchBengaluru();
        // Tab 1 reorders the list. The wait ends only when the new first row is laid out, because
        // the old order stays visible until then.
        tabs().getTabAt(1).select();
        waitFor(() -> !hotels().isEmpty() && hotels().get(0).equals("Silicon Suites"));
        assertEquals(Arrays.asList("Silicon Suites", "Garden City Residency", "Lakeview Inn"), hotels());
        tabs().getTabAt(0).select();
        // Goes back to tab 0 and waits for its first row, so Edit is tapped on a settled list.
        waitFor(() -> !hotels().isEmpty() && hotels().get(0).equals("Garden City Residency"));
        tap("Edit");
        waitTop(HotelSearchFragment.class);
        // Edit returns to the search form with the chosen destination still in its field.
        assertEquals("Bengaluru, Karnataka", text(R.id.etHotelDestination));
    }

    @Test
    public void theDetailsShowTheHotelAndItsRooms() throws Exception {
        searchBengaluru();
        openHotelDetails("Silicon Suites");
        assertEquals("Silicon Suites", text(R.id.tvHotelName));
        assertTrue(text(R.id.tvHotelDescription).startsWith("Silicon Suites is a 5-star hotel"));
        assertEquals(3, ((RecyclerView) view(R.id.recyclerViewImage)).getAdapter().getItemCount());
        assertTrue(screen().contains("King Room"));
        assertTrue(screen().contains("Family Room"));
    }

    @Test
    public void aBookedRoomIsHandedToPaymentWithItsTotal() throws Exception {
        reachGuestForm("Deluxe Room");
        click(R.id.cbTnC);
        click(R.id.btnGuestContinue);
        Intent payment = paymentStarted();
        PaymentDetailsModel details = payment.getParcelableExtra("PaymentDetailsModel");
        // 9408.0 is the total handed to payment. The delta of 0.001 lets the doubles compare.
        assertEquals(9408.0, details.getTotalAmount(), 0.001);
        String bookingId = HotelService.bookings(server.backend).get(0);
        Map<String, Object> booking = HotelService.booking(server.backend, bookingId);
        assertEquals("DLX", booking.get("roomTypeCode"));
        // reachGuestForm picks index 1 of the title spinner, which must reach the booking's
        // contact as Title "Mr".
        assertTrue(booking.get("contact").toString().contains("\"Title\":\"Mr\""));
        // The payment order's requestId is the booking id, which ties the payment to this booking.
        assertEquals(bookingId, PaymentService.orders(server.backend).get(0).requestId);
    }

    @Test
    public void aPaidBookingIsCancelledFromItsReceipt() throws Exception {
        reachGuestForm("Deluxe Room");
        click(R.id.cbTnC);
        click(R.id.btnGuestContinue);
        paymentStarted();
        PaymentService.Order order = PaymentService.orders(server.backend).get(0);
        // Setting the backend's order to Successful makes it read as paid when the receipt loads.
        order.status = "Successful";
        PaymentReceiptDialogFragment.newInstance(order.orderId, order.requestId, order.moduleId, true)
                .show(activity.getSupportFragmentManager(), "");
        // Waits both for the web view and for the receipt request to succeed on the backend.
        waitFor(() -> view(R.id.webView) != null && server.backend.calls().contains("GET /V2/Order/" + order.orderId + "/Receipt 200"));
        // The receipt page has loaded: the web view reports its progress as a device's does.
        android.webkit.WebView page = view(R.id.webView);
        org.robolectric.Shadows.shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        click(R.id.btnCancel);
        waitFor(() -> view(R.id.btnYes) != null);
        click(R.id.btnYes);
        // Cancel and then Yes must turn the backend order to Cancelled, and the booking must get a
        // cancellationId.
        waitFor(() -> "Cancelled".equals(order.status));
        assertTrue(HotelService.booking(server.backend, order.requestId).get("cancellationId") != null);
    }

    private TabLayout tabs() {
        return view(R.id.HotelListTabLayout);
    }

    private List<String> hotels() {
        RecyclerView list = view(R.id.recyclerViewHotelList);
        List<String> out = new ArrayList<>();
        // Returns an empty list while the list is missing or not settled, so callers can wait on a
        // non-empty result. Only rows laid out as children are read.
        for (int i = 0; list != null && settled(list) && i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvHotelName)).getText().toString());
        }
        return out;
    }

    private String rowText(String hotel) {
        // Uses the hotel's position in hotels() as the index into rows(). If the hotel is not
        // listed, indexOf gives -1 and get throws.
        return rows(view(R.id.recyclerViewHotelList)).get(hotels().indexOf(hotel));
    }

    static String day(int daysAhead) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysAhead);
        // Calendar.add carries the day across month and year ends. SimpleDateFormat uses the
        // default locale for the month abbreviation.
        return new SimpleDateFormat("dd MMM yy").format(c.getTime());
    }
}

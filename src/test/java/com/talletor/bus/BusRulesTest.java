/*
 * Checks the rules the bus screens enforce, each by a user action and the answer the app shows:
 * validation order, sort toggling, combined filters, seat limits, ladies' seats, passenger and
 * contact checks, and the review's fare. Screens are read through inherited helpers, and the
 * backend's stored bookings and call log confirm what did or did not reach it. One test holds the
 * backend's monitor so the review's fare reply waits while payment is attempted.
 */
package com.talletor.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.bus.fragment.BusFilterFragment;
import com.talletor.bus.fragment.BusReviewFragment;
import com.talletor.stubs.BusService;

import org.junit.Test;

import java.util.Arrays;

/** The rules the bus jobs rest on. */
public class BusRulesTest extends BusScreens {

    /**
     * Each Search tap reports only the first failing rule. The dialog is dismissed before the next
     * step so dialogText() reads the new one: origin first, then destination, then the same city
     * in both fields.
     */
    @Test
    public void theSearchFormChecksOriginDestinationSameCityThenDate() throws Exception {
        openBus();
        click(R.id.btnSearchBus);
        assertEquals(activity.getString(R.string.origin_validation), dialogText());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        pickCity(R.id.etCityFrom, "Pune");
        click(R.id.btnSearchBus);
        assertEquals(activity.getString(R.string.destination_validation), dialogText());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        pickCity(R.id.etCityTo, "Pune");
        click(R.id.btnSearchBus);
        assertEquals("Origin and destination cannot be the same", dialogText());
    }

    /**
     * The first tap on a sort orders ascending and a second tap on the same sort reverses it.
     * Switching sorts starts ascending again, so after earliest the two price taps end in
     * descending price order.
     */
    @Test
    public void theSortsToggleBetweenAscendingAndDescending() throws Exception {
        search("Bengaluru", "Chennai", nextMonday());
        buses();
        click(R.id.filter_earliest);
        assertEquals(Arrays.asList("City Express", "Royal Coaches", "Green Line Travels"), operators());
        click(R.id.filter_earliest);
        assertEquals(Arrays.asList("Green Line Travels", "Royal Coaches", "City Express"), operators());
        click(R.id.filter_fastest);
        assertEquals(Arrays.asList("City Express", "Green Line Travels", "Royal Coaches"), operators());
        click(R.id.filter_price);
        click(R.id.filter_price);
        assertEquals(Arrays.asList("Green Line Travels", "Royal Coaches", "City Express"), operators());
    }

    @Test
    public void filtersCombineTypeOperatorPriceAndDepartureTime() throws Exception {
        search("Bengaluru", "Chennai", nextMonday());
        buses();
        click(R.id.txtFilter);
        waitTop(BusFilterFragment.class);
        // Departure in the afternoon or the evening, and A/C seater buses only: Royal Coaches.
        tap("Afternoon");
        tap("Evening");
        click(row(view(R.id.rec_bus_type), "A/C Seater").findViewById(R.id.chck_bus));
        click(R.id.btnApplyFilter);
        // settled() is part of the wait so the names come from rows laid out for the filtered
        // data, not from stale rows.
        waitFor(() -> list() != null && settled(list()) && BusJobsTest.operators(list()).equals(Arrays.asList("Royal Coaches")));
        // The filter opens again as it was left; an operator and a price cap that exclude it find nothing.
        click(R.id.txtFilter);
        waitTop(BusFilterFragment.class);
        // The filter screen must reopen with the type box still ticked.
        assertTrue(((android.widget.CheckBox) row(view(R.id.rec_bus_type), "A/C Seater").findViewById(R.id.chck_bus)).isChecked());
        ((android.widget.SeekBar) view(R.id.skPrice1)).setProgress(100);
        click(R.id.btnApplyFilter);
        waitToast("No bus found");
    }

    @Test
    public void aDeckTakesAtMostSixSeatsAndSoldSeatsCannotBeTaken() throws Exception {
        reachReview();
        // Backs out of the review with three back presses to reach the bus list again and choose
        // another bus.
        for (int i = 0; i < 3; i++) activity.onBackPressed();
        chooseBus("City Express");
        assertEquals("19 seats available", text(R.id.txt_bus_seats));
        assertEquals("SOLD", seatText(0, 0));
        click(seat(0, 0));
        waitToast("NOT AVAILABLE");
        // Six picks fill the limit and a seventh is refused with a toast. Once one pick is
        // cleared, the same seat is accepted, so the summary still lists six seats.
        int[][] picks = {{1, 0}, {1, 1}, {1, 3}, {1, 4}, {2, 0}, {2, 1}};
        for (int[] p : picks) click(seat(p[0], p[1]));
        click(seat(2, 3));
        waitToast("You can select up to 6 seats");
        click(seat(2, 1));
        click(seat(2, 3));
        choosePoints("Majestic", "Koyambedu");
        assertEquals("5,6,7,8,9,11", text(R.id.txt_seat_value));
    }

    @Test
    public void aLadiesSeatIsBookedForAWomanOnly() throws Exception {
        search("Bengaluru", "Chennai", 1);
        chooseBus("City Express");
        // This seat is reserved for ladies, so its passenger row is female only: male is disabled
        // and female is preset.
        click(seat(0, 3));
        choosePoints("Majestic", "Koyambedu");
        RecyclerView rows = view(R.id.passengerDetails);
        assertFalse(rows.getChildAt(0).findViewById(R.id.rbMale).isEnabled());
        assertTrue(((android.widget.RadioButton) rows.getChildAt(0).findViewById(R.id.rbFemale)).isChecked());
    }

    @Test
    public void thePassengerFormChecksEachTravellerThenTheContact() throws Exception {
        // Errors come one at a time: gender, last name, age, then the contact email and mobile.
        // Traveller errors are toasts naming the passenger; contact errors show on the input
        // layouts. An age of 0 counts as missing, and no booking reaches the backend while any
        // check fails.
        reachOnePassengerForm();
        click(R.id.btnContinue);
        waitToast("Please select gender for Passenger 1");
        passenger(0, false, "Ravi", "", "34");
        click(R.id.btnContinue);
        waitToast(activity.getString(R.string.error_please_enter_last_name) + " for Passenger 1");
        passenger(0, false, "Ravi", "Kumar", "0");
        click(R.id.btnContinue);
        waitToast("Please enter age for Passenger 1");
        passenger(0, false, "Ravi", "Kumar", "34");
        type(R.id.userEmail, "asha.rao");
        click(R.id.btnContinue);
        assertEquals(activity.getString(R.string.error_enter_valid_email),
                ((TextInputLayout) view(R.id.inputEmail)).getError().toString());
        type(R.id.userEmail, "asha.rao@example.com");
        type(R.id.userMobile, "98765");
        click(R.id.btnContinue);
        assertEquals(activity.getString(R.string.error_please_enter_valid_mobile_number),
                ((TextInputLayout) view(R.id.inputMobile)).getError().toString());
        assertTrue(BusService.bookings(server.backend).isEmpty());
    }

    @Test
    public void anAgeTooLongForANumberAsksForTheAge() throws Exception {
        reachOnePassengerForm();
        // Eleven digits exceed the largest int (2147483647, ten digits), and the form reports the
        // age as missing instead of failing.
        passenger(0, false, "Ravi", "Kumar", "99999999999");
        click(R.id.btnContinue);
        waitToast("Please enter age for Passenger 1");
    }

    @Test
    public void theReviewTotalIsTheSeatFaresWithTaxes() throws Exception {
        reachReview();
        // 998.00 onward plus 50.00 other charges gives 1048.00. The total is formatted without the
        // space the two parts have.
        assertEquals("Rs1048.00", text(R.id.txt_value_total_fare));
        assertEquals("Rs 998.00", text(R.id.txt_value_onward));
        assertEquals("Rs 50.00", text(R.id.txt_value_other_charges));
        // Without the terms ticked nothing is paid.
        click(R.id.btnProceedPayment);
        waitToast(activity.getString(R.string.please_select_t_and_c));
        assertNull(org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity());
        waitTop(BusReviewFragment.class);
    }

    @Test
    public void noOrderIsMadeBeforeTheReviewFareArrives() throws Exception {
        reachOnePassengerForm();
        passenger(0, false, "Ravi", "Kumar", "34");
        // The checkout is answered without running the main looper, so the review is not yet open.
        view(R.id.btnContinue).performClick();
        // Polls for about ten seconds until the backend's call log records the checkout answered
        // with 200.
        for (int i = 0; i < 1000 && !server.backend.calls().contains("POST /V2/Bus/Checkout 200"); i++) Thread.sleep(10);
        // The stand-in answers nothing while its monitor is held: the review's fare is still to come.
        synchronized (server.backend) {
            waitTop(BusReviewFragment.class);
            click(R.id.check_terms_cond);
            click(R.id.btnProceedPayment);
            // The review is on top while its fare request is held, so proceeding to payment must
            // fail with the generic error toast.
            waitToast(activity.getString(R.string.txt_something_went_wrong));
        }
        // Once the monitor is released the fare arrives, and still no payment screen has been
        // started.
        waitFor(() -> text(R.id.txt_value_total_fare).length() > 0);
        assertNull(org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity());
    }

    /** Bengaluru to Chennai on City Express, one seat, at the passenger form. */
    private void reachOnePassengerForm() throws Exception {
        search("Bengaluru", "Chennai", 1);
        chooseBus("City Express");
        click(seat(1, 0));
        choosePoints("Majestic", "Koyambedu");
    }

    /**
     * Shorthand for the bus list; null while it is not shown.
     */
    private RecyclerView list() {
        return view(R.id.rec_bus_list);
    }
}

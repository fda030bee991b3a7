/*
 * Each test breaks one rule of the hotel screens and checks how the screen answers: an error under
 * a field, a toast, a limit that holds, or an order the list must keep. The last test checks that
 * the guest form takes its title from the saved profile. error() reads the message set on a
 * TextInputLayout.
 */
package com.talletor.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.hotel.fragment.GuestDetailsFragment;
import com.talletor.member.SessionManager;
import com.talletor.member.models.ProfileDetailModel;
import com.talletor.stubs.HotelService;

import org.junit.Test;

/** The rules the hotel jobs rest on. */
public class HotelRulesTest extends HotelScreens {

    /**
     * Each search changes one thing, so the next rule's error appears in a fixed order:
     * destination first, then date, then date order.
     */
    @Test
    public void theSearchChecksDestinationDatesThenTheirOrder() throws Exception {
        openHotel();
        click(R.id.btnHotelSearch);
        assertEquals("Please select a destination", error(R.id.tilHotelDestination));
        chooseDestination("Goa, India");
        click(R.id.btnHotelSearch);
        assertEquals("Please select a date", error(R.id.tilHotelCheckin));
        // Check-out 4 days ahead comes before check-in 6 days ahead, which trips the order rule.
        chooseDates(6, 4);
        click(R.id.btnHotelSearch);
        assertEquals("Check-out must be after check-in", error(R.id.tilHotelCheckout));
    }

    @Test
    public void aRoomHoldsEightGuestsAndFourChildrenWithTheirAges() throws Exception {
        openHotel();
        click(R.id.etHotelRooms);
        for (int i = 0; i < 4; i++) click(room(0).findViewById(R.id.ivAddChild));
        // A fifth child is refused with a toast.
        click(room(0).findViewById(R.id.ivAddChild));
        waitToast("A room can have up to 4 children");
        // The room starts with one adult, so three more adults make 4 adults plus 4 children,
        // which is 8 guests. A fifth adult is then refused.
        for (int i = 0; i < 3; i++) click(room(0).findViewById(R.id.ivAddAdult));
        click(room(0).findViewById(R.id.ivAddAdult));
        waitToast("A room can have up to 8 guests");
        int[] ages = {R.id.spinner_child_one_age, R.id.spinner_child_two_age, R.id.spinner_child_three_age, R.id.spinner_child_four_age};
        // Every child's age spinner is set before Done.
        for (int age : ages) ((Spinner) room(0).findViewById(age)).setSelection(5);
        click(R.id.txtDone);
        assertEquals("1 Room | 4 Adults | 4 Children", text(R.id.etHotelRooms));
    }

    @Test
    public void sortingByRatingShowsTheHighestFirst() throws Exception {
        searchBengaluru();
        ((com.google.android.material.tabs.TabLayout) view(R.id.HotelListTabLayout)).getTabAt(2).select();
        // Tab 2 puts Silicon Suites first. The wait ends on that first row, then the last row is
        // checked.
        waitFor(() -> rows(view(R.id.recyclerViewHotelList)).get(0).startsWith("Silicon Suites"));
        assertTrue(rows(view(R.id.recyclerViewHotelList)).get(2).startsWith("Lakeview Inn"));
    }

    @Test
    public void theGuestFormChecksTermsTitleNamesEmailAndMobile() throws Exception {
        reachGuestForm("Deluxe Room");
        // The first press lacks the terms, so it is answered with a toast before any field is
        // checked.
        click(R.id.btnGuestContinue);
        waitToast(activity.getString(R.string.please_select_t_and_c));
        click(R.id.cbTnC);
        ((Spinner) view(R.id.spinner_title)).setSelection(0);
        click(R.id.btnGuestContinue);
        // Index 0 of the title spinner counts as no title chosen.
        waitToast("Please select a title");
        ((Spinner) view(R.id.spinner_title)).setSelection(2);
        type(R.id.etGuestLastName, "");
        click(R.id.btnGuestContinue);
        assertEquals("Please enter the last name", error(R.id.tilGuestLastName));
        type(R.id.etGuestLastName, "Rao");
        type(R.id.etGuestEmail, "asha.rao");
        click(R.id.btnGuestContinue);
        assertEquals(activity.getString(R.string.error_invalid_email), error(R.id.tilGuestEmail));
        type(R.id.etGuestEmail, "asha.rao@example.com");
        // A six-digit mobile number is rejected.
        type(R.id.etGuestMobileNumber, "987654");
        click(R.id.btnGuestContinue);
        assertEquals(activity.getString(R.string.error_please_enter_valid_mobile_number), error(R.id.tilGuestMobileNumber));
        // None of the failed presses created a booking, and the total is still shown.
        assertTrue(HotelService.bookings(server.backend).isEmpty());
        assertFalse(text(R.id.tvHotelTotalAmt).isEmpty());
    }

    @Test
    public void theGuestFormTakesTheTitleFromTheProfile() throws Exception {
        searchBengaluru();
        ApplicationDataModel data = SessionManager.getInstance().getApplicationData();
        // The profile title is saved after the search but before the details open, so the guest
        // form finds it when it is built.
        data.setProfileInformation(new Gson().fromJson("{\"title\":\"Mrs\"}", ProfileDetailModel.class));
        SessionManager.saveApplicationData(data);
        openHotelDetails("Garden City Residency");
        click(row(view(R.id.recyclerViewRooms), "Deluxe Room").findViewById(R.id.roomTypeRadioButton));
        click(R.id.customButtonContinue);
        waitTop(GuestDetailsFragment.class);
        assertEquals("Mrs", ((Spinner) view(R.id.spinner_title)).getSelectedItem());
    }

    private String error(int layout) {
        CharSequence e = ((TextInputLayout) view(layout)).getError();
        // Returns null when the layout has no error, so a comparison fails as an assertion rather
        // than a NullPointerException.
        return e == null ? null : e.toString();
    }
}

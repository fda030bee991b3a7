package com.talletor.hotel;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.corprewardz.R;
import com.talletor.bus.TravelScreens;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.hotel.fragment.GuestDetailsFragment;
import com.talletor.hotel.fragment.HotelDetailFragment;
import com.talletor.hotel.fragment.HotelSearchFragment;
import com.talletor.hotel.fragment.HotelsListFragment;

/**
 * The hotel screens from the Hotel tile: the search form with its destination list, date pickers
 * and rooms sheet, the results, a hotel's details and the guest form.
 */
public abstract class HotelScreens extends TravelScreens {

    protected void openHotel() throws Exception {
        // Started from the Hotel tile. Ready once the search form is on top.
        open("Hotel", HotelActivity.class);
        waitTop(HotelSearchFragment.class);
    }

    protected void chooseDestination(String name) throws Exception {
        click(R.id.etHotelDestination);
        waitFor(() -> view(R.id.editTextSearch) != null);
        // The first three letters narrow the list until the wanted row appears.
        type(R.id.editTextSearch, name.substring(0, 3));
        waitFor(() -> row(view(R.id.recyclerViewHotelDestinations), name) != null);
        click(row(view(R.id.recyclerViewHotelDestinations), name).findViewById(R.id.tvLocationName));
    }

    /** Check-in and check-out that many days from today, in their pickers. */
    protected void chooseDates(int checkIn, int checkOut) throws Exception {
        click(R.id.etHotelCheckin);
        pickDate(checkIn);
        click(R.id.etHotelCheckout);
        pickDate(checkOut);
    }

    /** The room at this position of the rooms sheet. */
    protected View room(int index) throws InterruptedException {
        RecyclerView rooms = view(R.id.recyclerViewAddRooms);
        // The list must be laid out, or the holder at that position could still be null.
        waitFor(() -> settled(rooms) && rooms.findViewHolderForAdapterPosition(index) != null);
        return rooms.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Bengaluru, 10 to 12 days ahead, one room with 2 adults: the results. */
    protected void searchBengaluru() throws Exception {
        openHotel();
        chooseDestination("Bengaluru, Karnataka");
        chooseDates(10, 12);
        click(R.id.etHotelRooms);
        // The room starts with one adult, and this makes two.
        click(room(0).findViewById(R.id.ivAddAdult));
        click(R.id.txtDone);
        click(R.id.btnHotelSearch);
        waitTop(HotelsListFragment.class);
        // Results are read only after the list has settled with at least one row.
        waitFor(() -> view(R.id.recyclerViewHotelList) != null && settled(view(R.id.recyclerViewHotelList))
                && ((RecyclerView) view(R.id.recyclerViewHotelList)).getChildCount() > 0);
    }

    /** From the results, this hotel's details with its rooms listed. */
    protected void openHotelDetails(String hotel) throws Exception {
        click(row(view(R.id.recyclerViewHotelList), hotel));
        waitTop(HotelDetailFragment.class);
        waitFor(() -> view(R.id.recyclerViewRooms) != null && ((RecyclerView) view(R.id.recyclerViewRooms)).getChildCount() > 0);
    }

    /** Garden City Residency's room of this name chosen: the guest form, title Mr chosen. */
    protected void reachGuestForm(String room) throws Exception {
        searchBengaluru();
        openHotelDetails("Garden City Residency");
        click(row(view(R.id.recyclerViewRooms), room).findViewById(R.id.roomTypeRadioButton));
        click(R.id.customButtonContinue);
        waitTop(GuestDetailsFragment.class);
        ((Spinner) view(R.id.spinner_title)).setSelection(1);
        // Lets the selection take effect before the caller goes on.
        idle();
    }
}

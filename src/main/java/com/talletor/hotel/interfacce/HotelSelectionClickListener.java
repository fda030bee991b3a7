package com.talletor.hotel.interfacce;

import com.talletor.hotel.model.Hotels;

public interface HotelSelectionClickListener {
    /**
     * Called with the hotel the user picked and a status string whose values are set by the
     * caller.
     */
    void onHotelSelected(Hotels hotel, String status);
}

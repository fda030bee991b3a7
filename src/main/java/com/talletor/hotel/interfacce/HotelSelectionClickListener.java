package com.talletor.hotel.interfacce;

import com.talletor.hotel.model.Hotels;

public interface HotelSelectionClickListener {
    /**
     * Called with the hotel the user picked and that hotel's id.
     */
    void onHotelSelected(Hotels hotel, String hotelId);
}

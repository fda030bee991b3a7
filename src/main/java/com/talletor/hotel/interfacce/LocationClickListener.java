/*
 * Callback that hands a picked destination result to its listener.
 */
package com.talletor.hotel.interfacce;

import com.talletor.hotel.model.HotelDestinationResponseModel;

public interface LocationClickListener {
    void onLocationSelected(HotelDestinationResponseModel model);
}

/*
 * Callback passing a chosen airport model together with a list of airport models.
 */
package com.talletor.flights.interfaces;

import com.talletor.flights.model.GetAirportListResponseModel;

import java.util.ArrayList;

public interface SelectedFlightInterface {
    void onAirportSelected(GetAirportListResponseModel flight,
                           ArrayList<GetAirportListResponseModel> item);
}

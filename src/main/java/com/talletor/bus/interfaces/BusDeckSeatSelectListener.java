/*
 * Callback pair for seat changes on a bus's two decks, each passing the seat model and a list of
 * seat strings.
 */
package com.talletor.bus.interfaces;

import com.talletor.bus.model.BusSeatsAvailModel;

import java.util.ArrayList;

public interface BusDeckSeatSelectListener {
    void onLowerDeckSeatsChanged(BusSeatsAvailModel busRowColumnSeatModel, ArrayList<String> seats);
    void onUpperDeckSeatsChanged(BusSeatsAvailModel busRowColumnSeatModel, ArrayList<String> seats);
}

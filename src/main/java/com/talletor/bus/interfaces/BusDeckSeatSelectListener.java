package com.talletor.bus.interfaces;

import com.talletor.bus.model.BusRowColumnSeatModel;

import java.util.ArrayList;

/**
 * The seat list passed with each call is the full current selection after the change, not just the
 * one seat.
 */
public interface BusDeckSeatSelectListener {
    void onSeatSelected(BusRowColumnSeatModel busRowColumnSeatModel, ArrayList<String> seats);
    void onSeatDeselected(BusRowColumnSeatModel busRowColumnSeatModel, ArrayList<String> seats);
}

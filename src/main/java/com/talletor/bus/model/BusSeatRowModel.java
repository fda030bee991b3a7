package com.talletor.bus.model;

import java.util.ArrayList;

/**
 * One row of a deck's seat chart: the seats that share a row number, each placed in its slot by
 * its column number.
 */
public class BusSeatRowModel {
    /**
     * Starts empty; the getter returns this same list so callers fill it in place.
     */
    private ArrayList<BusSeatsAvailModel> mBusSeatNumberModel = new ArrayList<>();

    public ArrayList<BusSeatsAvailModel> getmBusSeatNumberModel() {
        return mBusSeatNumberModel;
    }
}

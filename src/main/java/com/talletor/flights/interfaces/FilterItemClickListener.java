package com.talletor.flights.interfaces;

/**
 * Each callback gets the adapter position of the tapped option.
 */
public interface FilterItemClickListener {

    void onStopFilterSelected(int position);

    void onDepartureFilterSelected(int position);

    void onReturnDepartureFilterSelected(int position);
}

package com.talletor.flights.interfaces;

/**
 * The priority argument is passed through unchanged; its meaning is set by the implementer.
 */
public interface FilterItemClickListener {

    void onStopFilterSelected(int priority);

    void onAirlineFilterSelected(int priority);

    void onTimeFilterSelected(int priority);
}

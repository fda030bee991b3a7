/*
 * Copies a checkbox's state into the hide-multiple-airlines flag of the static
 * FlightFilterFragment.selectedFilters: true when checked, false when unchecked.
 */
package com.talletor.flights.fragment;

import android.widget.CompoundButton;

class FlightFilterFragment$2
implements CompoundButton.OnCheckedChangeListener {
    FlightFilterFragment$2(FlightFilterFragment flightFilterFragment) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            FlightFilterFragment.selectedFilters.setHideMultipleAirlines(true);
            return;
        }
        FlightFilterFragment.selectedFilters.setHideMultipleAirlines(false);
    }
}

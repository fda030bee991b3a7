package com.talletor.bus.interfaces;

import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;

/**
 * The position argument is the adapter position of the point that was tapped.
 */
public interface BusPointsSelectListener {
    void onPickupSelected(int position, PickupModel pickupModel);
    void onPointsSelected(int position, DropoffModel dropoffModel, PickupModel pickupModel);
}

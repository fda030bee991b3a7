package com.talletor.bus.interfaces;

import com.talletor.bus.model.DropoffModel;
import com.talletor.bus.model.PickupModel;

/**
 * The type argument tells the caller which kind of point selection raised the callback.
 */
public interface BusPointsSelectListener {
    void onPickupSelected(int type, PickupModel pickupModel);
    void onPointsSelected(int type, DropoffModel dropoffModel, PickupModel pickupModel);
}

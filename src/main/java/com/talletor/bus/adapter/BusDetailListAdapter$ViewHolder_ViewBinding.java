/*
 * Wires the bus-list row holder to its row views. The constructor looks up nine CustomTextView
 * children of the row by id and stores them in the holder's fields, and unbind later sets those
 * same fields back to null. Each binding is created for one holder, and unbind succeeds only once.
 */
package com.talletor.bus.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class BusDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being filled; unbind sets this to null, which is how a later call detects that
     * the binding was already released.
     */
    private BusDetailListAdapter.ViewHolder target;

    public BusDetailListAdapter$ViewHolder_ViewBinding(BusDetailListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or if the view is not a
        // CustomTextView; the quoted field name only labels that error.
        target.mDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_departureCity, "field 'mDepartureCity'", CustomTextView.class);
        target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'mTxtDepartureTime'", CustomTextView.class);
        target.mTotalDuration = Utils.findRequiredViewAsType(source, R.id.txt_total_duration, "field 'mTotalDuration'", CustomTextView.class);
        target.mArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mArrivalCity'", CustomTextView.class);
        target.mTxtArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrival_time, "field 'mTxtArrivalTime'", CustomTextView.class);
        target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
        target.mTxtBusFeature = Utils.findRequiredViewAsType(source, R.id.txt_bus_feature, "field 'mTxtBusFeature'", CustomTextView.class);
        target.mTxtBusPrice = Utils.findRequiredViewAsType(source, R.id.txt_bus_price, "field 'mTxtBusPrice'", CustomTextView.class);
        target.mTxtBusPoint = Utils.findRequiredViewAsType(source, R.id.txt_bus_point, "field 'mTxtBusPoint'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        BusDetailListAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy keeps the holder reachable for the nulling below after the binding's own
        // reference is dropped.
        this.target = null;

        // Clearing these references lets the row's views be freed even while the holder object
        // itself is still referenced.
        target.mDepartureCity = null;
        target.mTxtDepartureTime = null;
        target.mTotalDuration = null;
        target.mArrivalCity = null;
        target.mTxtArrivalTime = null;
        target.mTxtBusName = null;
        target.mTxtBusFeature = null;
        target.mTxtBusPrice = null;
        target.mTxtBusPoint = null;
    }
}

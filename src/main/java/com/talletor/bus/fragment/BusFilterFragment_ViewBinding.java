/*
 * Binds the filter screen's views into a BusFilterFragment's fields from an inflated layout and
 * releases them in unbind. These are the lists for departure time, bus type and operator, the
 * price labels and seek bar, a check box and the apply button. Every lookup happens in the
 * constructor. Unbind may run only once, since it throws when the stored target is already null.
 */
package com.talletor.bus.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class BusFilterFragment_ViewBinding implements Unbinder {
    private BusFilterFragment target;

    /**
     * Every lookup is required: a missing id, or a view of another class than the one passed,
     * makes Butter Knife throw IllegalStateException with the quoted field name. The layout and
     * these ids must therefore change together.
     */
    public BusFilterFragment_ViewBinding(BusFilterFragment target, View source) {
        this.target = target;

        target.mRecDepartureTime = Utils.findRequiredViewAsType(source, R.id.rec_departure_time, "field 'mRecDepartureTime'", RecyclerView.class);
        target.mRecBusType = Utils.findRequiredViewAsType(source, R.id.rec_bus_type, "field 'mRecBusType'", RecyclerView.class);
        target.mTxtClear = Utils.findRequiredViewAsType(source, R.id.txt_clear, "field 'mTxtClear'", CustomTextView.class);
        target.mTxtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'mTxtAll'", CustomTextView.class);
        target.mTxtMinPrice = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'mTxtMinPrice'", CustomTextView.class);
        target.mTxtMaxPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'mTxtMaxPrice'", CustomTextView.class);
        // The field name and the id differ here; the id skPrice1 is what must exist in the layout.
        target.mSeekPrice = Utils.findRequiredViewAsType(source, R.id.skPrice1, "field 'mSeekPrice'", AppCompatSeekBar.class);
        target.mLayoutBusOperator = Utils.findRequiredViewAsType(source, R.id.layout_bus_operator, "field 'mLayoutBusOperator'", ConstraintLayout.class);
        target.mRecBusOperator = Utils.findRequiredViewAsType(source, R.id.rec_bus_operator, "field 'mRecBusOperator'", RecyclerView.class);
        target.mCheckMTicket = Utils.findRequiredViewAsType(source, R.id.cbmTicket, "field 'mCheckMTicket'", AppCompatCheckBox.class);
        target.mBtnApplyFilter = Utils.findRequiredViewAsType(source, R.id.btnApplyFilter, "field 'mBtnApplyFilter'", CustomButton.class);
        target.mImgDown = Utils.findRequiredViewAsType(source, R.id.imgDown2, "field 'mImgDown'", CustomImageView.class);
    }

    @Override
    public void unbind() {
        // Read into a local first so the field can be cleared while the views stay reachable
        // through the local.
        BusFilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the fragment keeps no view after its view hierarchy is gone.
        target.mRecDepartureTime = null;
        target.mRecBusType = null;
        target.mTxtClear = null;
        target.mTxtAll = null;
        target.mTxtMinPrice = null;
        target.mTxtMaxPrice = null;
        target.mSeekPrice = null;
        target.mLayoutBusOperator = null;
        target.mRecBusOperator = null;
        target.mCheckMTicket = null;
        target.mBtnApplyFilter = null;
        target.mImgDown = null;
    }
}

/*
 * Looks up each of the sixteen views that AddRoomAdapter.ViewHolder holds inside its inflated row
 * and stores them in the holder's fields, then clears them again on unbind. The constructor must
 * run on a row built from a layout that contains every listed id. unbind may run once per binding;
 * afterwards the holder's fields are all null and the binding keeps no reference to the holder.
 */
package com.talletor.hotel.adapter;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class AddRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which marks this binding as
     * used up.
     */
    private AddRoomAdapter.ViewHolder target;

    public AddRoomAdapter$ViewHolder_ViewBinding(AddRoomAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source by id and checks the view's class. A missing view or a wrong
        // type throws, and the quoted field description names which field failed, so every id here
        // must exist in the row layout.
        target.tvRoomNo = Utils.findRequiredViewAsType(source, R.id.tvRoomNumber, "field 'tvRoomNo'", CustomTextView.class);
        target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tvValueAdult, "field 'tvAdultCount'", CustomTextView.class);
        target.tvChildrenCount = Utils.findRequiredViewAsType(source, R.id.tvValueChildAge, "field 'tvChildrenCount'", CustomTextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancelRoom, "field 'tvCancel'", CustomImageView.class);
        target.imgRemoveAdult = Utils.findRequiredViewAsType(source, R.id.imgRemoveAdult, "field 'imgRemoveAdult'", CustomImageView.class);
        target.imgAddAdult = Utils.findRequiredViewAsType(source, R.id.ivAddAdult, "field 'imgAddAdult'", CustomImageView.class);
        target.imgRemoveChild = Utils.findRequiredViewAsType(source, R.id.ivRemoveChild, "field 'imgRemoveChild'", CustomImageView.class);
        target.imgAddChild = Utils.findRequiredViewAsType(source, R.id.ivAddChild, "field 'imgAddChild'", CustomImageView.class);
        // These four rows are kept as plain View, because the adapter only changes their
        // visibility.
        target.viewAgeOne = Utils.findRequiredView(source, R.id.view_child_one_age, "field 'viewAgeOne'");
        target.viewAgeTwo = Utils.findRequiredView(source, R.id.view_child_two_age, "field 'viewAgeTwo'");
        target.viewAgeThree = Utils.findRequiredView(source, R.id.view_child_three_age, "field 'viewAgeThree'");
        target.viewAgeFour = Utils.findRequiredView(source, R.id.view_child_four_age, "field 'viewAgeFour'");
        target.spinnerAgeOne = Utils.findRequiredViewAsType(source, R.id.spinner_child_one_age, "field 'spinnerAgeOne'", Spinner.class);
        target.spinnerAgeTwo = Utils.findRequiredViewAsType(source, R.id.spinner_child_two_age, "field 'spinnerAgeTwo'", Spinner.class);
        target.spinnerAgeThree = Utils.findRequiredViewAsType(source, R.id.spinner_child_three_age, "field 'spinnerAgeThree'", Spinner.class);
        target.spinnerAgeFour = Utils.findRequiredViewAsType(source, R.id.spinner_child_four_age, "field 'spinnerAgeFour'", Spinner.class);
    }

    @Override
    public void unbind() {
        AddRoomAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRoomNo = null;
        target.tvAdultCount = null;
        target.tvChildrenCount = null;
        target.tvCancel = null;
        target.imgRemoveAdult = null;
        target.imgAddAdult = null;
        target.imgRemoveChild = null;
        target.imgAddChild = null;
        target.viewAgeOne = null;
        target.viewAgeTwo = null;
        target.viewAgeThree = null;
        target.viewAgeFour = null;
        target.spinnerAgeOne = null;
        target.spinnerAgeTwo = null;
        target.spinnerAgeThree = null;
        target.spinnerAgeFour = null;
    }
}

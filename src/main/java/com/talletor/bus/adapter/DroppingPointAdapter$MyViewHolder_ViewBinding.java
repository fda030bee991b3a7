/*
 * Binds the three views of a dropping-point row holder by looking each one up by resource id in
 * the row's root view and casting it to its expected type. It clears those fields again on unbind.
 * The binding keeps its holder until unbind, and unbind may run only once.
 */
package com.talletor.bus.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class DroppingPointAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DroppingPointAdapter.MyViewHolder target;

  public DroppingPointAdapter$MyViewHolder_ViewBinding(DroppingPointAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent from the
    // layout, so a row layout lacking any of these ids breaks holder creation.
    target.mRadioPlaceSelected = Utils.findRequiredViewAsType(source, R.id.radio_place_selected, "field 'mRadioPlaceSelected'", AppCompatRadioButton.class);
    target.mTxtTiming = Utils.findRequiredViewAsType(source, R.id.txt_bus_timing, "field 'mTxtTiming'", CustomTextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DroppingPointAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioPlaceSelected = null;
    target.mTxtTiming = null;
    target.mMainLayout = null;
  }
}

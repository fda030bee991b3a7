/*
 * Binds the four filter-row views of a FilterAirlineAdapter.MyViewHolder, including the checkbox,
 * to its fields by id, and later releases them. The constructor keeps the holder so that unbind
 * can null each field. unbind clears the stored holder first, so calling it twice throws
 * IllegalStateException.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class FilterAirlineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterAirlineAdapter.MyViewHolder target;

  public FilterAirlineAdapter$MyViewHolder_ViewBinding(FilterAirlineAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    // The checkbox must be an AppCompatCheckBox in the layout, because the type is checked at
    // lookup; the adapter later casts it to CheckBox when it is clicked.
    target.mCheckAirlineName = Utils.findRequiredViewAsType(source, R.id.chck_airline_name, "field 'mCheckAirlineName'", AppCompatCheckBox.class);
    target.mTxtAirlineCost = Utils.findRequiredViewAsType(source, R.id.txt_airline_cost, "field 'mTxtAirlineCost'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    FilterAirlineAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mCheckAirlineName = null;
    target.mTxtAirlineCost = null;
  }
}

/*
 * Binds the two text views and the ConstraintLayout of a FilterDepartureAdapter.MyViewHolder to
 * its fields by id and releases them on unbind. Each lookup throws if the id is absent or the view
 * has another type. unbind nulls the stored holder before the fields, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class FilterDepartureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterDepartureAdapter.MyViewHolder target;

  public FilterDepartureAdapter$MyViewHolder_ViewBinding(FilterDepartureAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTxtDepartTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtDepartTime'", CustomTextView.class);
    target.mTxtDepartTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'mTxtDepartTimeValue'", CustomTextView.class);
    target.mMainDepartLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mMainDepartLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FilterDepartureAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDepartTime = null;
    target.mTxtDepartTimeValue = null;
    target.mMainDepartLayout = null;
  }
}

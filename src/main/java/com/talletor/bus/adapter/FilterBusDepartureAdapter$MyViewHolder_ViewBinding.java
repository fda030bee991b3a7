/*
 * Binds the two text views and the container layout of a departure-filter row holder through id
 * lookups in the row view, and nulls them out on unbind. The holder is kept until unbind, which
 * may run only once and throws if called again.
 */
package com.talletor.bus.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class FilterBusDepartureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterBusDepartureAdapter.MyViewHolder target;

  public FilterBusDepartureAdapter$MyViewHolder_ViewBinding(
      FilterBusDepartureAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks that id, so all
    // three ids must exist in the row layout.
    target.mTxtDepartTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtDepartTime'", CustomTextView.class);
    target.mTxtDepartTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'mTxtDepartTimeValue'", CustomTextView.class);
    target.mMainDepartLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mMainDepartLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FilterBusDepartureAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDepartTime = null;
    target.mTxtDepartTimeValue = null;
    target.mMainDepartLayout = null;
  }
}

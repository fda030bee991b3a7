/*
 * Connects a FilterReturnDepartureAdapter.MyViewHolder to its row views. The constructor looks up
 * three views in the inflated row by id and stores them in the holder's fields. unbind() clears
 * those fields again. The constructor must run before onBindViewHolder reads the fields, and each
 * binding can be unbound only once.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class FilterReturnDepartureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterReturnDepartureAdapter.MyViewHolder target;

  @UiThread
  public FilterReturnDepartureAdapter$MyViewHolder_ViewBinding(
      FilterReturnDepartureAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row lacks the id or the view there is not the requested
    // class. The quoted field name is used in that failure message.
    target.mTxtDepartTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtDepartTime'", CustomTextView.class);
    target.mTxtDepartTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'mTxtDepartTimeValue'", CustomTextView.class);
    target.mMainDepartLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mMainDepartLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FilterReturnDepartureAdapter.MyViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDepartTime = null;
    target.mTxtDepartTimeValue = null;
    target.mMainDepartLayout = null;
  }
}

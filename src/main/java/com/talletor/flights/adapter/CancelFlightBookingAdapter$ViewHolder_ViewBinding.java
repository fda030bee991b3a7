/*
 * ButterKnife binding for the cancel-passenger row holder. The constructor finds the checkbox and
 * the passenger-type text by id and throws if either is missing. unbind nulls both fields so the
 * holder stops referencing those views.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class CancelFlightBookingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelFlightBookingAdapter.ViewHolder target;

  public CancelFlightBookingAdapter$ViewHolder_ViewBinding(CancelFlightBookingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkedTextView'", AppCompatCheckBox.class);
    target.tvPaxType = Utils.findRequiredViewAsType(source, R.id.tvPaxType, "field 'tvPaxType'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CancelFlightBookingAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedTextView = null;
    target.tvPaxType = null;
  }
}

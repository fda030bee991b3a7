/*
 * Connects a FilterStopsAdapter.MyViewHolder to its row views. The constructor finds two
 * CustomTextViews and a ConstraintLayout in the row by id and assigns them to the holder. unbind()
 * nulls the same fields once the row is done.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class FilterStopsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterStopsAdapter.MyViewHolder target;

  @UiThread
  public FilterStopsAdapter$MyViewHolder_ViewBinding(FilterStopsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtTime'", CustomTextView.class);
    target.mTxtTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'mTxtTimeValue'", CustomTextView.class);
    target.mMainStopLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mMainStopLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FilterStopsAdapter.MyViewHolder target = this.target;
    // Guards against a double unbind. After the first call, target is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTime = null;
    target.mTxtTimeValue = null;
    target.mMainStopLayout = null;
  }
}

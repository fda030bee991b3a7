/*
 * Connects the single name text view of a TravellerNameAdapter.ViewHolder to tv_name in an
 * inflated row. unbind nulls the field and marks the binding as cleared, so a second call throws.
 */
package com.talletor.flights.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class TravellerNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravellerNameAdapter.ViewHolder target;

  public TravellerNameAdapter$ViewHolder_ViewBinding(TravellerNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_name is missing from the row or is not a CustomTextView.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTxtName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TravellerNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
  }
}

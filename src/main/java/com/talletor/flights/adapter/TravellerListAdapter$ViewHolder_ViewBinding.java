/*
 * Connects the name text and divider of a TravellerListAdapter.ViewHolder to the views in an
 * inflated traveller row. unbind nulls both fields. A second unbind throws, because the target has
 * already been cleared.
 */
package com.talletor.flights.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class TravellerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravellerListAdapter.ViewHolder target;

  public TravellerListAdapter$ViewHolder_ViewBinding(TravellerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", CustomTextView.class);
    // The divider view is looked up as a CustomImageView, so the layout's viewDivider must be that
    // class.
    target.mViewDivider = Utils.findRequiredViewAsType(source, R.id.viewDivider, "field 'mViewDivider'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    TravellerListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mViewDivider = null;
  }
}

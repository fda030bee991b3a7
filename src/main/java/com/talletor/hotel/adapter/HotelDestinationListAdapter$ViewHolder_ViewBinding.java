/*
 * Binds and clears the single text view of a HotelDestinationListAdapter row holder. The
 * constructor finds the location name view by id in the inflated row and stores it on the holder,
 * and unbind nulls that field again.
 */
package com.talletor.hotel.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class HotelDestinationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelDestinationListAdapter.ViewHolder target;

  @UiThread
  public HotelDestinationListAdapter$ViewHolder_ViewBinding(HotelDestinationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocation'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    HotelDestinationListAdapter.ViewHolder target = this.target;
    // The target is cleared before the field, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
  }
}

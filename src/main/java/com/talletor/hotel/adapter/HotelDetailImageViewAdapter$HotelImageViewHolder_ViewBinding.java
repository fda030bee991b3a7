/*
 * Binds and clears the one image view of a HotelDetailImageViewAdapter image holder. The
 * constructor finds the view by id in the inflated item and stores it on the holder, and unbind
 * nulls that field, throwing on a second call because the target is cleared first.
 */
package com.talletor.hotel.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class HotelDetailImageViewAdapter$HotelImageViewHolder_ViewBinding implements Unbinder {
  private HotelDetailImageViewAdapter.HotelImageViewHolder target;

  @UiThread
  public HotelDetailImageViewAdapter$HotelImageViewHolder_ViewBinding(
      HotelDetailImageViewAdapter.HotelImageViewHolder target, View source) {
    this.target = target;

    target.ivHotelDetail = Utils.findRequiredViewAsType(source, R.id.ivHotelDetail, "field 'ivHotelDetail'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailImageViewAdapter.HotelImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotelDetail = null;
  }
}

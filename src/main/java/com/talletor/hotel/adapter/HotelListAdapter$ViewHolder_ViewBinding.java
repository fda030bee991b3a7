/*
 * Wires the ten views of a HotelListAdapter hotel card holder: the row layout, the thumbnail, and
 * the text views for name, address, price, night stay, points, room count, facility count and
 * rating. The constructor finds each by id in the inflated card and stores it on the holder, and
 * unbind releases the holder and nulls all ten fields. Every lookup is a required one, so a card
 * layout that lacks any of these ids fails when the holder is bound.
 */
package com.talletor.hotel.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HotelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelListAdapter.ViewHolder target;

  @UiThread
  public HotelListAdapter$ViewHolder_ViewBinding(HotelListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted description names the holder field and appears in the error raised when the view
    // is missing or has the wrong type.
    target.hotel_row = Utils.findRequiredViewAsType(source, R.id.hotel_row, "field 'hotel_row'", ConstraintLayout.class);
    target.ivHotel = Utils.findRequiredViewAsType(source, R.id.ivHotel, "field 'ivHotel'", CustomImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tvHotelName, "field 'tvHotelName'", CustomTextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tvHotelAddress, "field 'tvHotelAddress'", CustomTextView.class);
    target.tvHotelPrice = Utils.findRequiredViewAsType(source, R.id.tvHotelPrice, "field 'tvHotelPrice'", CustomTextView.class);
    target.tvNightStay = Utils.findRequiredViewAsType(source, R.id.tvNightStay, "field 'tvNightStay'", CustomTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
    target.tvNumberOfRooms = Utils.findRequiredViewAsType(source, R.id.tvNumberOfRooms, "field 'tvNumberOfRooms'", CustomTextView.class);
    target.tvNumberOfFacilities = Utils.findRequiredViewAsType(source, R.id.tvNumberOfFacilities, "field 'tvNumberOfFacilities'", CustomTextView.class);
    target.tvHotelRating = Utils.findRequiredViewAsType(source, R.id.tvHotelRating, "field 'tvHotelRating'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotel_row = null;
    target.ivHotel = null;
    target.tvHotelName = null;
    target.tvHotelAddress = null;
    target.tvHotelPrice = null;
    target.tvNightStay = null;
    target.tvPoints = null;
    target.tvNumberOfRooms = null;
    target.tvNumberOfFacilities = null;
    target.tvHotelRating = null;
  }
}

/*
 * Wires a RoomTypeAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * each view by id in source, casts it to the expected type and stores it in the holder's field.
 * unbind later clears those fields and drops the holder, and it can run only once per instance.
 */
package com.talletor.hotel.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class RoomTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomTypeAdapter.ViewHolder target;

  public RoomTypeAdapter$ViewHolder_ViewBinding(RoomTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name goes into that error message.
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'tvRoomType'", CustomTextView.class);
    target.tvInclusions = Utils.findRequiredViewAsType(source, R.id.tvRoomInclusion, "field 'tvInclusions'", CustomTextView.class);
    target.tvRoomPrice = Utils.findRequiredViewAsType(source, R.id.tvRoomPrice, "field 'tvRoomPrice'", CustomTextView.class);
    target.tvRoomNightStay = Utils.findRequiredViewAsType(source, R.id.tvRoomNightStay, "field 'tvRoomNightStay'", CustomTextView.class);
    target.roomTypeRadioButton = Utils.findRequiredViewAsType(source, R.id.roomTypeRadioButton, "field 'roomTypeRadioButton'", RadioButton.class);
    target.roomTypeRow = Utils.findRequiredViewAsType(source, R.id.roomTypeRow, "field 'roomTypeRow'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RoomTypeAdapter.ViewHolder target = this.target;
    // Because target is nulled just below, a second unbind fails fast here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomType = null;
    target.tvInclusions = null;
    target.tvRoomPrice = null;
    target.tvRoomNightStay = null;
    target.roomTypeRadioButton = null;
    target.roomTypeRow = null;
  }
}

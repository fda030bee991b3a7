/*
 * Binds the seven row views of a DomesticOriginDestAdapter.MyViewHolder to its fields and releases
 * them again. The constructor looks up each view by id in the given source view, requires it to
 * exist with the stated type, and keeps the holder. unbind drops that stored holder first and then
 * nulls every field, so a second call to unbind throws IllegalStateException instead of quietly
 * doing nothing.
 */
package com.talletor.flights.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class DomesticOriginDestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DomesticOriginDestAdapter.MyViewHolder target;

  public DomesticOriginDestAdapter$MyViewHolder_ViewBinding(DomesticOriginDestAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is missing from the layout or
    // the view has another type, so the layout and the holder's fields must be changed together.
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.imgAirline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txtprice, "field 'mTxtPrice'", CustomTextView.class);
    target.mTxtRefundable = Utils.findRequiredViewAsType(source, R.id.txt_refundable, "field 'mTxtRefundable'", CustomTextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", CustomTextView.class);
    target.mTxtDurationStop = Utils.findRequiredViewAsType(source, R.id.txt_duration_stop, "field 'mTxtDurationStop'", CustomTextView.class);
    target.mTxtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'mTxtPoints'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DomesticOriginDestAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mTxtPrice = null;
    target.mTxtRefundable = null;
    target.mTxtTime = null;
    target.mTxtDurationStop = null;
    target.mTxtPoints = null;
  }
}

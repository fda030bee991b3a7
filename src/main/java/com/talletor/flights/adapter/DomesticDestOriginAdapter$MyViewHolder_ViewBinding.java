/*
 * Binds the seven view fields of a DomesticDestOriginAdapter.MyViewHolder to views looked up by id
 * under a row's root view, and sets them back to null on unbind. The constructor does every
 * lookup; unbind works once per binding, since a second call finds target null and throws.
 */
package com.talletor.flights.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class DomesticDestOriginAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null to mark the binding as cleared.
   */
  private DomesticDestOriginAdapter.MyViewHolder target;

  public DomesticDestOriginAdapter$MyViewHolder_ViewBinding(DomesticDestOriginAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one, and the quoted field name is what the error names if the id
    // cannot be found under source, so the row layout must hold all seven ids.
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
    DomesticDestOriginAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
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

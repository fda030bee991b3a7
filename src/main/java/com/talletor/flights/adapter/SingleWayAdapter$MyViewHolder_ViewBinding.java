/*
 * Connects each field of a SingleWayAdapter.MyViewHolder to the matching widget in an inflated
 * flight row, and later clears those fields. The constructor looks up each id inside the source
 * view, casts the result to the widget type the field expects, and stores it straight into the
 * holder. unbind nulls the same fields and drops the holder reference. One binding can be unbound
 * only once: the target is null after the first call, so a second call throws.
 */
package com.talletor.flights.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class SingleWayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; null afterwards marks this binding as cleared.
   */
  private SingleWayAdapter.MyViewHolder target;

  public SingleWayAdapter$MyViewHolder_ViewBinding(SingleWayAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from the row or the view there is not
    // of the requested class; the quoted field description goes into its message.
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.imgAirline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_depCity, "field 'mTxtDepartureCity'", CustomTextView.class);
    target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_depTime, "field 'mTxtDepartureTime'", CustomTextView.class);
    target.mTxtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'mTxtDuration'", CustomTextView.class);
    target.mTxtStop = Utils.findRequiredViewAsType(source, R.id.txt_stop, "field 'mTxtStop'", CustomTextView.class);
    target.mTxtMoreFlights = Utils.findRequiredViewAsType(source, R.id.txt_MoreFlights, "field 'mTxtMoreFlights'", CustomTextView.class);
    target.mTxtArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
    target.mTxtArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrivalTime, "field 'mTxtArrivalTime'", CustomTextView.class);
    target.mTxtNoOfDays = Utils.findRequiredViewAsType(source, R.id.txt_NoOfDays, "field 'mTxtNoOfDays'", CustomTextView.class);
    target.mTxtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'mTxtCost'", CustomTextView.class);
    target.mTxtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'mTxtPoints'", CustomTextView.class);
    target.mTxtRefundable = Utils.findRequiredViewAsType(source, R.id.txt_refundable, "field 'mTxtRefundable'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled first, so the holder's fields can still
    // be cleared after the binding is marked as cleared.
    SingleWayAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mTxtDepartureCity = null;
    target.mTxtDepartureTime = null;
    target.mTxtDuration = null;
    target.mTxtStop = null;
    target.mTxtMoreFlights = null;
    target.mTxtArrivalCity = null;
    target.mTxtArrivalTime = null;
    target.mTxtNoOfDays = null;
    target.mTxtCost = null;
    target.mTxtPoints = null;
    target.mTxtRefundable = null;
  }
}

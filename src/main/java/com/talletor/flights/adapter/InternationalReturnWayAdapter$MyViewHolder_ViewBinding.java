/*
 * Connects each view field of an InternationalReturnWayAdapter.MyViewHolder to its view in the row
 * layout, and releases those views again. The constructor looks up twenty views by id under
 * source, one per field, and stores each into the holder. unbind nulls the same twenty fields and
 * drops the holder, so afterwards neither object refers to the row's views. unbind may run only
 * once per binding.
 */
package com.talletor.flights.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class InternationalReturnWayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it doubles as the flag that rejects a second unbind.
   */
  private InternationalReturnWayAdapter.MyViewHolder target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which finds the view by id under source
   * and casts it to the given type. The quoted field name goes into the error raised when the view
   * is missing or of another type, so a changed layout fails at binding time with the field named.
   */
  public InternationalReturnWayAdapter$MyViewHolder_ViewBinding(InternationalReturnWayAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Outbound views, the ones bindLeg fills for flight 0.
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.imgAirline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_depCity, "field 'mTxtDepartureCity'", CustomTextView.class);
    target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_depTime, "field 'mTxtDepartureTime'", CustomTextView.class);
    target.mTxtArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
    target.mTxtArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrivalTime, "field 'mTxtArrivalTime'", CustomTextView.class);
    target.mTxtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'mTxtDuration'", CustomTextView.class);
    target.mTxtStop = Utils.findRequiredViewAsType(source, R.id.txt_stop, "field 'mTxtStop'", CustomTextView.class);
    // Return views, filled for flight 1.
    target.mImgReturnAirline = Utils.findRequiredViewAsType(source, R.id.imgReturnAirline, "field 'mImgReturnAirline'", CustomImageView.class);
    target.mTxtReturnAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_return_airline_name, "field 'mTxtReturnAirlineName'", CustomTextView.class);
    target.mTxtReturnDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_return_depCity, "field 'mTxtReturnDepartureCity'", CustomTextView.class);
    target.mTxtReturnDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_return_depTime, "field 'mTxtReturnDepartureTime'", CustomTextView.class);
    target.mTxtReturnArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_return_arrivalCity, "field 'mTxtReturnArrivalCity'", CustomTextView.class);
    target.mTxtReturnArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_return_arrivalTime, "field 'mTxtReturnArrivalTime'", CustomTextView.class);
    target.mTxtReturnDuration = Utils.findRequiredViewAsType(source, R.id.txt_return_duration, "field 'mTxtReturnDuration'", CustomTextView.class);
    target.mTxtReturnStop = Utils.findRequiredViewAsType(source, R.id.txt_return_stop, "field 'mTxtReturnStop'", CustomTextView.class);
    // Price, points, fare category and the same-price label, one each per row for both legs.
    target.mTxtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'mTxtCost'", CustomTextView.class);
    target.mTxtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'mTxtPoints'", CustomTextView.class);
    target.mTxtRefundable = Utils.findRequiredViewAsType(source, R.id.txt_refundable, "field 'mTxtRefundable'", CustomTextView.class);
    target.mTxtMoreFlights = Utils.findRequiredViewAsType(source, R.id.txt_MoreFlights, "field 'mTxtMoreFlights'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // second call sees null and throws instead of clearing twice.
    InternationalReturnWayAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view releases the holder's references to the row's views once the holder is
    // unbound.
    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mTxtDepartureCity = null;
    target.mTxtDepartureTime = null;
    target.mTxtArrivalCity = null;
    target.mTxtArrivalTime = null;
    target.mTxtDuration = null;
    target.mTxtStop = null;
    target.mImgReturnAirline = null;
    target.mTxtReturnAirlineName = null;
    target.mTxtReturnDepartureCity = null;
    target.mTxtReturnDepartureTime = null;
    target.mTxtReturnArrivalCity = null;
    target.mTxtReturnArrivalTime = null;
    target.mTxtReturnDuration = null;
    target.mTxtReturnStop = null;
    target.mTxtCost = null;
    target.mTxtPoints = null;
    target.mTxtRefundable = null;
    target.mTxtMoreFlights = null;
  }
}

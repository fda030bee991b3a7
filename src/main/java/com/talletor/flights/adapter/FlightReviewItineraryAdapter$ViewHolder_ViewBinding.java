/*
 * Connects each view field of the itinerary row holder to a view inside the inflated row, and
 * later releases those references. The constructor looks up every id under the source view and
 * casts it to the field's type. Utils.findRequiredViewAsType throws if the view is absent or of
 * another type, and the quoted field name appears in that error. The holder keeps its views until
 * unbind, which clears the stored target before nulling each field. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class FlightReviewItineraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled until unbind; null afterwards is the sign that the bindings are
   * already cleared.
   */
  private FlightReviewItineraryAdapter.ViewHolder target;

  @UiThread
  public FlightReviewItineraryAdapter$ViewHolder_ViewBinding(FlightReviewItineraryAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted description is used only in the error message when the lookup fails.
    target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'mTxtDepartureTime'", CustomTextView.class);
    target.mTxtDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_departureCity, "field 'mTxtDepartureCity'", CustomTextView.class);
    target.mTxtTotalDuration = Utils.findRequiredViewAsType(source, R.id.txt_total_duration, "field 'mTxtTotalDuration'", CustomTextView.class);
    target.mTxtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'mTxtClass'", CustomTextView.class);
    target.mTxtDepartureTerminal = Utils.findRequiredViewAsType(source, R.id.txt_terminal, "field 'mTxtDepartureTerminal'", CustomTextView.class);
    target.mTxtArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrival_time, "field 'mTxtArrivalTime'", CustomTextView.class);
    target.mTxtArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
    target.mTxtArrivalTerminal = Utils.findRequiredViewAsType(source, R.id.txt_arrival_terminal, "field 'mTxtArrivalTerminal'", CustomTextView.class);
    target.mTxtDepartureDate = Utils.findRequiredViewAsType(source, R.id.txt_departure_date, "field 'mTxtDepartureDate'", CustomTextView.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.ivDivider, "field 'ivDivider'", CustomImageView.class);
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'mImgAirline'", CustomImageView.class);
    // This id comes from ButterKnife's R class rather than the app's, matching the @BindView on
    // mTitle.
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", CustomTextView.class);
    // lstDiv is typed as a plain View, so the lookup needs no cast to a custom class.
    target.lstDiv = Utils.findRequiredView(source, R.id.lstDiv, "field 'lstDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightReviewItineraryAdapter.ViewHolder target = this.target;
    // The target is copied to a local and the field nulled first, so a repeated call fails here
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDepartureTime = null;
    target.mTxtDepartureCity = null;
    target.mTxtTotalDuration = null;
    target.mTxtClass = null;
    target.mTxtDepartureTerminal = null;
    target.mTxtArrivalTime = null;
    target.mTxtArrivalCity = null;
    target.mTxtArrivalTerminal = null;
    target.mTxtDepartureDate = null;
    target.ivDivider = null;
    target.mImgAirline = null;
    target.mTitle = null;
    target.lstDiv = null;
  }
}

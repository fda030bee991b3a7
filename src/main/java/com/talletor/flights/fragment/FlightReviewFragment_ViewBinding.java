/*
 * Binds FlightReviewFragment's flight list and add-traveller button by id from an inflated view,
 * failing at construction if either view is missing or of the wrong class. unbind clears both
 * fields and the kept fragment, and throws if it is called a second time.
 */
package com.talletor.flights.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;

public class FlightReviewFragment_ViewBinding implements Unbinder {

  private FlightReviewFragment target;

  public FlightReviewFragment_ViewBinding(FlightReviewFragment target, View source) {
    this.target = target;

    target.mRecFlights = Utils
        .findRequiredViewAsType(source, R.id.recFlights, "field 'mRecFlights'",
            RecyclerView.class);
    target.mBtnAddTravellerDetail = Utils
        .findRequiredViewAsType(source, R.id.btn_add_traveller, "field 'mBtnAddTravellerDetail'",
            CustomButton.class);
  }

  @Override
  public void unbind() {
    FlightReviewFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecFlights = null;
    target.mBtnAddTravellerDetail = null;
  }
}

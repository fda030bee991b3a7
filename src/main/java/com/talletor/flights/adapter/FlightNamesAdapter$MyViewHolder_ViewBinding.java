/*
 * Attaches the airline name, price and layout views of a FlightNamesAdapter.MyViewHolder by id,
 * and releases them on unbind. The constructor must complete before onBindViewHolder reads these
 * fields.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class FlightNamesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FlightNamesAdapter.MyViewHolder target;

  @UiThread
  public FlightNamesAdapter$MyViewHolder_ViewBinding(FlightNamesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txtAirlineName, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtAirlinePrice = Utils.findRequiredViewAsType(source, R.id.txtAirlinePrice, "field 'mTxtAirlinePrice'", CustomTextView.class);
    target.mLayoutAllFlights = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mLayoutAllFlights'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FlightNamesAdapter.MyViewHolder target = this.target;
    // Throws if bindings were already cleared, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAirlineName = null;
    target.mTxtAirlinePrice = null;
    target.mLayoutAllFlights = null;
  }
}

/*
 * ButterKnife binding for the airport row holder. The constructor looks up the city and airport
 * text views by id and throws if either is absent. unbind clears both so the holder no longer
 * points at those views.
 */
package com.talletor.flights.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityListAdapter.ViewHolder target;

  public CityListAdapter$ViewHolder_ViewBinding(CityListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtCityName = Utils.findRequiredViewAsType(source, R.id.txtCityName, "field 'mTxtCityName'", CustomTextView.class);
    target.mTxtAirportName = Utils.findRequiredViewAsType(source, R.id.txtAirportName, "field 'mTxtAirportName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CityListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCityName = null;
    target.mTxtAirportName = null;
  }
}

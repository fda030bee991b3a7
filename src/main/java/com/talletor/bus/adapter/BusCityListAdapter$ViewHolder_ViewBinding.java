/*
 * Binds the two text fields of a city row's holder to views in the row, and clears them again on
 * unbind. Unbind can run only once. A second call finds target null and throws
 * IllegalStateException.
 */
package com.talletor.bus.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class BusCityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusCityListAdapter.ViewHolder target;

  public BusCityListAdapter$ViewHolder_ViewBinding(BusCityListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtCityName = Utils.findRequiredViewAsType(source, R.id.txtCityName, "field 'mTxtCityName'", CustomTextView.class);
    // The state name is shown in the view with id txtAirportName from the shared row layout.
    target.mTxtStateName = Utils.findRequiredViewAsType(source, R.id.txtAirportName, "field 'mTxtStateName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    BusCityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mTxtCityName = null;
    target.mTxtStateName = null;
  }
}

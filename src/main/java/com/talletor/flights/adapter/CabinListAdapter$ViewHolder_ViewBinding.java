/*
 * ButterKnife binding for the cabin row holder. The constructor looks up the radio button and
 * divider in the row view and fails if either id is missing. unbind clears both fields.
 */
package com.talletor.flights.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class CabinListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CabinListAdapter.ViewHolder target;

  public CabinListAdapter$ViewHolder_ViewBinding(CabinListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mRadioSelected = Utils.findRequiredViewAsType(source, R.id.radio_cabin_selected, "field 'mRadioSelected'", RadioButton.class);
    target.divider = Utils.findRequiredView(source, R.id.viewDivider, "field 'divider'");
  }

  @Override
  public void unbind() {
    CabinListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioSelected = null;
    target.divider = null;
  }
}

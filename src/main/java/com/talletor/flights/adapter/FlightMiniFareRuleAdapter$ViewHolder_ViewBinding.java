/*
 * Populates a FlightMiniFareRuleAdapter.ViewHolder with its five fee and heading text views by id,
 * and nulls them on unbind. Every one of the five ids must exist in the row layout as a
 * CustomTextView, or binding fails.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class FlightMiniFareRuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlightMiniFareRuleAdapter.ViewHolder target;

  @UiThread
  public FlightMiniFareRuleAdapter$ViewHolder_ViewBinding(FlightMiniFareRuleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtProviderFeeValue = Utils.findRequiredViewAsType(source, R.id.txt_provider_fee_value, "field 'mTxtProviderFeeValue'", CustomTextView.class);
    // The change fee reads txt_provider_fee_value1 and the airline change fee reads
    // txt_airline_fee1. These suffixed ids sit next to their cancellation counterparts.
    target.mTxtChangeFeeValue = Utils.findRequiredViewAsType(source, R.id.txt_provider_fee_value1, "field 'mTxtChangeFeeValue'", CustomTextView.class);
    target.mTxtAirlineFeeValue = Utils.findRequiredViewAsType(source, R.id.txt_airline_fee, "field 'mTxtAirlineFeeValue'", CustomTextView.class);
    target.mTxtChangeAirlineFeeValue = Utils.findRequiredViewAsType(source, R.id.txt_airline_fee1, "field 'mTxtChangeAirlineFeeValue'", CustomTextView.class);
    target.mTxtHeadingSol = Utils.findRequiredViewAsType(source, R.id.txt_sol, "field 'mTxtHeadingSol'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    FlightMiniFareRuleAdapter.ViewHolder target = this.target;
    // Only the first unbind() succeeds. Later calls see a null target and throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtProviderFeeValue = null;
    target.mTxtChangeFeeValue = null;
    target.mTxtAirlineFeeValue = null;
    target.mTxtChangeAirlineFeeValue = null;
    target.mTxtHeadingSol = null;
  }
}

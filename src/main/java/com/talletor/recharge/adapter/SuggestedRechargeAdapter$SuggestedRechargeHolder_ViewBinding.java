/*
 * Fills the amount label and card fields of SuggestedRechargeHolder from an item view, and clears
 * them on unbind. Each lookup throws if the id is missing or the view has another type. Unbinding
 * twice throws IllegalStateException.
 */
package com.talletor.recharge.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class SuggestedRechargeAdapter$SuggestedRechargeHolder_ViewBinding implements Unbinder {
  private SuggestedRechargeAdapter.SuggestedRechargeHolder target;

  public SuggestedRechargeAdapter$SuggestedRechargeHolder_ViewBinding(
      SuggestedRechargeAdapter.SuggestedRechargeHolder target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.customTvAmount, "field 'tvAmount'", CustomTextView.class);
    target.cardviewSuggestedPlans = Utils.findRequiredViewAsType(source, R.id.cardviewSuggestedPlans, "field 'cardviewSuggestedPlans'", CardView.class);
  }

  @Override
  public void unbind() {
    SuggestedRechargeAdapter.SuggestedRechargeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeat call hit the check above.
    this.target = null;

    target.tvAmount = null;
    target.cardviewSuggestedPlans = null;
  }
}

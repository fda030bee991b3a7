/*
 * Assigns the four views of a plan row (title, description, amount and card) to the fields of
 * ViewPlanHolder from an item view, and nulls them on unbind. Each lookup throws an exception
 * naming the field when the id is absent or the view has another type.
 */
package com.talletor.recharge.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class ViewPlanListAdapter$ViewPlanHolder_ViewBinding implements Unbinder {
  private ViewPlanListAdapter.ViewPlanHolder target;

  public ViewPlanListAdapter$ViewPlanHolder_ViewBinding(ViewPlanListAdapter.ViewPlanHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", CustomTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
    // The card field is typed RelativeLayout, so the view with this id must be one, or the lookup
    // throws.
    target.cardViewRechargePlan = Utils.findRequiredViewAsType(source, R.id.cardview_recharge_plan, "field 'cardViewRechargePlan'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewPlanListAdapter.ViewPlanHolder target = this.target;
    // Unbind works once; every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.tvAmount = null;
    target.cardViewRechargePlan = null;
  }
}

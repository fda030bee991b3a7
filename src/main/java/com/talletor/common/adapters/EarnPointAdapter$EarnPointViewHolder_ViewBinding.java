/*
 * Finds the date, month, detail and points text views of an EarnPointViewHolder by id and assigns
 * them, then nulls them again on unbind.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class EarnPointAdapter$EarnPointViewHolder_ViewBinding implements Unbinder {
  private EarnPointAdapter.EarnPointViewHolder target;

  public EarnPointAdapter$EarnPointViewHolder_ViewBinding(
      EarnPointAdapter.EarnPointViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not a TextView, and puts the field
    // name in the message.
    target.tvEarnDate = Utils.findRequiredViewAsType(source, R.id.tvEarnDate, "field 'tvEarnDate'", TextView.class);
    target.tvEarnMonth = Utils.findRequiredViewAsType(source, R.id.tvEarnMonth, "field 'tvEarnMonth'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvEarnPoints = Utils.findRequiredViewAsType(source, R.id.tvEarnPoints, "field 'tvEarnPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    EarnPointAdapter.EarnPointViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEarnDate = null;
    target.tvEarnMonth = null;
    target.tvDetail = null;
    target.tvEarnPoints = null;
  }
}

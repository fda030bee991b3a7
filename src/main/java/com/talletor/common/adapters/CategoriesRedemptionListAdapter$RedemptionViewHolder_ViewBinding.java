/*
 * Looks up the three views of a RedemptionViewHolder by id in the inflated row, assigns them to
 * its fields, and clears them again on unbind.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class CategoriesRedemptionListAdapter$RedemptionViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, which is what makes a second
   * unbind fail.
   */
  private CategoriesRedemptionListAdapter.RedemptionViewHolder target;

  public CategoriesRedemptionListAdapter$RedemptionViewHolder_ViewBinding(
      CategoriesRedemptionListAdapter.RedemptionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the stated class,
    // and names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoriesRedemptionListAdapter.RedemptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.ivImage = null;
  }
}

/*
 * Fills a voucher row holder's name text and image fields from its item view, and nulls them again
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.talletor.egiftcard.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class EVoucherListAdapter$EVoucherViewHolder_ViewBinding implements Unbinder {
  private EVoucherListAdapter.EVoucherViewHolder target;

  public EVoucherListAdapter$EVoucherViewHolder_ViewBinding(EVoucherListAdapter.EVoucherViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in every row layout the adapter inflates, or binding throws.
    target.tvEgvName = Utils.findRequiredViewAsType(source, R.id.tvEgvName, "field 'tvEgvName'", TextView.class);
    target.ivEgvPic = Utils.findRequiredViewAsType(source, R.id.ivEgvPic, "field 'ivEgvPic'", CustomImageView.class);
  }

  @Override
  public void unbind() {
    EVoucherListAdapter.EVoucherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEgvName = null;
    target.ivEgvPic = null;
  }
}

/*
 * Connects a SearchOfferListFragment to its inflated layout for ButterKnife. The constructor finds
 * each of the eight required views by id and type and stores it in the fragment's field, and
 * unbind() nulls those fields again. Unlike the offers list binding, it attaches no click
 * listeners, so the cancel and retry buttons are only looked up.
 */
package com.talletor.offers.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;

public class SearchOfferListFragment_ViewBinding implements Unbinder {
  private SearchOfferListFragment target;

  /**
   * Each lookup throws when source lacks the id or holds a view of another type, so the bound
   * layout must supply all eight views.
   */
  public SearchOfferListFragment_ViewBinding(SearchOfferListFragment target, View source) {
    this.target = target;

    target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rvOfferList, "field 'rvOfferList'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Once target is null, any later call throws, so each binding can be released only once.
    SearchOfferListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOfferList = null;
    target.shimmerLayout = null;
    target.btnCancel = null;
    target.btnRetry = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;
    target.progressBar = null;
    target.relLayProductList = null;
  }
}

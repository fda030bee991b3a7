/*
 * Binds each of the list fragment's view fields to its view by id, and clears them on unbind.
 * findRequiredViewAsType makes a missing id or wrong type fail while binding rather than later on
 * use. No listeners are set here, because the fragment installs its own adapter and scroll
 * listener, so unbind only nulls fields.
 */
package com.talletor.offers.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;

public class HomeDealsListFragment_ViewBinding implements Unbinder {
  private HomeDealsListFragment target;

  @UiThread
  public HomeDealsListFragment_ViewBinding(HomeDealsListFragment target, View source) {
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
  @CallSuper
  public void unbind() {
    HomeDealsListFragment target = this.target;
    // target is nulled before the fields, so a second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views can be used only between binding and unbind; fragment code that touches them must
    // run before this point.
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

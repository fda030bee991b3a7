/*
 * Connects an OffersListFragment to the views of its inflated layout for ButterKnife. The
 * constructor looks up each required view by id and stores it in the fragment's fields. It also
 * wires the cancel and retry buttons to the fragment's cancel() and retryApiCall() through
 * debouncing click listeners. unbind() reverses all of this and may run only once per binding.
 */
package com.talletor.offers.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;

public class OffersListFragment_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is how a second unbind() call is detected.
   */
  private OffersListFragment target;

  /**
   * Kept here as well as in the fragment's btnCancel field, so unbind() can still detach the click
   * listener after that field has been nulled.
   */
  private View viewBtnCancel;

  private View viewBtnRetry;

  /**
   * Each lookup throws when source lacks the id or holds a view of another type, so the bound
   * layout must contain all eight views.
   */
  public OffersListFragment_ViewBinding(final OffersListFragment target, View source) {
    this.target = target;

    View view;
    target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rvOfferList, "field 'rvOfferList'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    viewBtnCancel = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap reaches
    // cancel() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    viewBtnRetry = view;
    // Same wiring as the cancel button; the view is remembered in viewBtnRetry so its listener can
    // be removed later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryApiCall();
      }
    });
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled first, so a repeated call finds null and throws
    // instead of clearing the views a second time.
    OffersListFragment target = this.target;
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

    // Removing the listeners drops their captured reference to the fragment, which the views would
    // otherwise keep.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
  }
}

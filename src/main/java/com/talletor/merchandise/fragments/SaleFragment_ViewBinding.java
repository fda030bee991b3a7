/*
 * Connects SaleFragment's annotated fields to views in a given layout, and routes clicks on the
 * sort bar, cancel button and retry button to openSortDialog, cancel and retryApiCall. The
 * constructor looks up each view by ID and stores it in the fragment; unbind later clears those
 * fields and the three click listeners. Each lookup carries a description naming the field it
 * fills, so a view that is not found or has the wrong type fails with a message pointing at that
 * field.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class SaleFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that to detect a second call.
   */
  private SaleFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View sortView;

  private View cancelView;

  private View retryView;

  @UiThread
  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    View view;
    target.relLayProductList = Utils.findRequiredViewAsType(source, R.id.relLayProductList, "field 'relLayProductList'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // The sort bar is looked up once as a plain View, so the same object both fills clSortLayout
    // after a type check and receives the click listener.
    view = Utils.findRequiredView(source, R.id.view_sort, "field 'clSortLayout' and method 'openSortDialog'");
    target.clSortLayout = Utils.castView(view, R.id.view_sort, "field 'clSortLayout'", ConstraintLayout.class);
    sortView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSortDialog();
      }
    });
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryApiCall();
      }
    });
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of this layout.
    target.relLayProductList = null;
    target.progressBar = null;
    target.rvProductList = null;
    target.shimmerFrameLayout = null;
    target.clSortLayout = null;
    target.ivErrorPic = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.btnCancel = null;
    target.btnRetry = null;
    target.llEmptyLayout = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    sortView.setOnClickListener(null);
    sortView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}

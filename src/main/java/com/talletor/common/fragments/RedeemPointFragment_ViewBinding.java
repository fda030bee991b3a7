/*
 * Binds the redemption-history fragment's list, shimmer placeholder, progress bar, error text,
 * button row and empty layout into its fields, and wires its retry and cancel buttons to
 * onClickRetry and onClickCancel through debouncing listeners. unbind nulls those fields, detaches
 * both listeners and may run once per binding.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class RedeemPointFragment_ViewBinding implements Unbinder {
  private RedeemPointFragment target;

  private View btnRetryView;

  private View btnCancelView;

  public RedeemPointFragment_ViewBinding(final RedeemPointFragment target, View source) {
    this.target = target;

    View view;
    // The field name and the view id differ here; the message names the field, and it is what the
    // error reports if the view is missing.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvRedeemHistory, "field 'rvHistory'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    btnRetryView = view;
    // The debouncing listener ignores further clicks until its posted re-enable has run, so a
    // double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    RedeemPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.shimmerLayout = null;
    target.progressBar = null;
    target.llBtnLayout = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;

    // Removing listeners drops the anonymous classes that capture the fragment, so the views no
    // longer reach it.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}

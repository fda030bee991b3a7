/*
 * Wires EarnedPointFragment to its layout. The constructor copies the list, shimmer, button row,
 * error text and empty panel into the fragment's fields. It also sets click listeners on the Retry
 * and Cancel buttons, which have no fields in the fragment. unbind reverses both steps.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the views and click handlers of EarnedPointFragment; unbind must be called at most once, a
 * second call throws IllegalStateException.
 */
public class EarnedPointFragment_ViewBinding implements Unbinder {
  private EarnedPointFragment target;

  /**
   * The Retry and Cancel views are kept here only so that unbind can detach their listeners.
   */
  private View btnRetryView;

  private View btnCancelView;

  public EarnedPointFragment_ViewBinding(final EarnedPointFragment target, View source) {
    this.target = target;

    View view;
    target.rvEarned = Utils.findRequiredViewAsType(source, R.id.rvEarned, "field 'rvEarned'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    // Looked up without a cast because only the click handler is needed. A missing id fails with a
    // message naming the method.
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    btnRetryView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so a double tap sends one retry request.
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
    EarnedPointFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes a repeated unbind throw.
    this.target = null;

    target.rvEarned = null;
    target.shimmerLayout = null;
    target.llBtnLayout = null;
    target.tvErrorMsg = null;
    target.llEmptyLayout = null;

    // Removing the listeners breaks the button views' reference to the fragment.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}

/*
 * Wires the retry control of a no-connection dialog fragment to its onClickRetry through a
 * debouncing listener and detaches it on unbind; no fields of the target are bound.
 */
package com.talletor.common.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;

public class NoConnectionDialogFragment_ViewBinding implements Unbinder {
  private NoConnectionDialogFragment target;

  /**
   * Kept only so unbind can clear the listener.
   */
  private View tvRetryView;

  public NoConnectionDialogFragment_ViewBinding(final NoConnectionDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'onClickRetry'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}

/*
 * Binds PaymentReceiptDialogFragment's four view fields to the inflated layout and routes taps on
 * the cancel button and back icon to the fragment's handlers. It keeps those two views so unbind
 * can detach their listeners. unbind nulls the fields, clears both listeners, and throws if called
 * a second time.
 */
package com.talletor.payment.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class PaymentReceiptDialogFragment_ViewBinding implements Unbinder {
  private PaymentReceiptDialogFragment target;

  private View viewBtnCancel;

  private View viewIvBack;

  public PaymentReceiptDialogFragment_ViewBinding(final PaymentReceiptDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancelOrder'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelOrder();
      }
    });
    // The back icon has no fragment field. Only the handler is named, and the tapped view is
    // passed through as its argument.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentReceiptDialogFragment target = this.target;
    // The first unbind clears target, so any repeat call fails here instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvToolbarTitle = null;
    target.progressbar = null;
    target.btnCancel = null;

    // Each anonymous listener captures the fragment. Clearing them stops the button and icon from
    // keeping the fragment reachable or calling its handlers after unbind.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

/*
 * Wires PaymentActivity's views: it looks up the toolbar and title view from a root view, stores
 * them in the activity's fields, and attaches a click listener on ivBack that calls
 * onClickBackButton. unbind reverses this and can run only once.
 */
package com.talletor.payment.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View ivBackView;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view has another type; the quoted text names the field
    // in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    ivBackView = view;
    // The debouncing listener ignores extra clicks fired in quick succession, so the back handling
    // is not run twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Clearing target here makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;

    // Removing the listener drops its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

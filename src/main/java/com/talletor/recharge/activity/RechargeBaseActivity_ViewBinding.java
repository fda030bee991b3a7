/*
 * Connects RechargeBaseActivity's toolbar fields and back icon to the views in its layout, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view.
 * The back icon uses a debouncing listener, which drops rapid repeat taps before calling
 * onClickBackButton.
 */
package com.talletor.recharge.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class RechargeBaseActivity_ViewBinding implements Unbinder {
  private RechargeBaseActivity target;

  private View viewBack;

  public RechargeBaseActivity_ViewBinding(RechargeBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeBaseActivity_ViewBinding(final RechargeBaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    viewBack = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeBaseActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;

    // Removing the listener stops the view from keeping a reference to the activity through it.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * The one-argument constructor searches the activity's whole decor view; the other assigns the
 * fields and forwards debounced ivBack clicks, with the clicked view, to onClickBackButton. unbind
 * clears the fields and the listener and may run only once.
 */
package com.talletor.partners.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;

/**
 * Binds PartnersActivity's toolbar views and the ivBack click handler.
 */
public class PartnersActivity_ViewBinding implements Unbinder {
  private PartnersActivity target;

  private View viewIvBack;

  public PartnersActivity_ViewBinding(PartnersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnersActivity_ViewBinding(final PartnersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // the layout and the fields must agree.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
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
    PartnersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

/*
 * Attaches ContactUsFragment's phone and e-mail text views and routes their taps to onClickPhone
 * and onClickEmail. Both views are kept here so that unbind can remove their listeners.
 */
package com.talletor.common.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  private View tvPhoneView;

  private View tvEmailView;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // Each view is both a field and a click target, so it is looked up once and then cast. A
    // missing id fails with the field and the method named in the message.
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onClickPhone'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", CustomTextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'onClickEmail'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmail();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // Only one unbind is allowed; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvEmail = null;

    // Removing the listeners means the text views no longer reference the fragment.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
  }
}

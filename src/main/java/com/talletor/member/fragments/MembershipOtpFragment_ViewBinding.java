/*
 * Binds MembershipOtpFragment to its layout. The code field and its wrapper are looked up by id.
 * Two clickable views are wired through debouncing listeners: the resend text goes to
 * onClickResendOtp and the continue button to onClickContinueButton. Both views are kept so that
 * unbind can remove their listeners after clearing the fragment's fields, and a second unbind
 * throws.
 */
package com.talletor.member.fragments;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class MembershipOtpFragment_ViewBinding implements Unbinder {
  private MembershipOtpFragment target;

  private View txtResendOtpView;

  private View buttonContinueView;

  public MembershipOtpFragment_ViewBinding(final MembershipOtpFragment target, View source) {
    this.target = target;

    View view;
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", TextInputEditText.class);
    target.tilOtp = Utils.findRequiredViewAsType(source, R.id.tilOtp, "field 'tilOtp'", TextInputLayout.class);
    // The third argument only names the bound method in the exception raised if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.txtResendOtp, "method 'onClickResendOtp'");
    txtResendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResendOtp(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'onClickContinueButton'");
    buttonContinueView = view;
    // Debouncing stops a quick double tap on continue from sending two verify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinueButton(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipOtpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOtp = null;
    target.tilOtp = null;

    txtResendOtpView.setOnClickListener(null);
    txtResendOtpView = null;
    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
  }
}

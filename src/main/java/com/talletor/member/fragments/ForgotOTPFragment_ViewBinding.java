/*
 * Binds the OTP screen's entry field, its input layout, the resend link, the verify button and the
 * timer message from the inflated view into a ForgotOTPFragment, and clears those fields in
 * unbind. It attaches no listeners, since the fragment sets its own click handlers.
 */
package com.talletor.member.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;

public class ForgotOTPFragment_ViewBinding implements Unbinder {
  private ForgotOTPFragment target;

  public ForgotOTPFragment_ViewBinding(ForgotOTPFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type.
    target.mEdtEnterOTP = Utils.findRequiredViewAsType(source, R.id.edtEnterOTP, "field 'mEdtEnterOTP'", TextInputEditText.class);
    target.mInptEnterOTP = Utils.findRequiredViewAsType(source, R.id.inputEnterOTP, "field 'mInptEnterOTP'", TextInputLayout.class);
    target.mTxtResendOTP = Utils.findRequiredViewAsType(source, R.id.text_resend_otp, "field 'mTxtResendOTP'", CustomTextView.class);
    target.mBtnVerifyOTP = Utils.findRequiredViewAsType(source, R.id.btn_verify_otp, "field 'mBtnVerifyOTP'", Button.class);
    target.tvResendTimerMsg = Utils.findRequiredViewAsType(source, R.id.tvResendTimerMsg, "field 'tvResendTimerMsg'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ForgotOTPFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtEnterOTP = null;
    target.mInptEnterOTP = null;
    target.mTxtResendOTP = null;
    target.mBtnVerifyOTP = null;
    target.tvResendTimerMsg = null;
  }
}

/*
 * Connects SignInFragment's eight annotated fields to views in its inflated layout. The
 * constructor looks up each id in source, checks the view's type and stores it in the fragment,
 * and unbind nulls all the fields. No listeners are registered here, since the fragment sets its
 * own click listeners in onActivityCreated.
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

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.edtLoginUserId = Utils.findRequiredViewAsType(source, R.id.userID, "field 'edtLoginUserId'", TextInputEditText.class);
    target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'edtLoginPassword'", TextInputEditText.class);
    target.txtForgetLoginId = Utils.findRequiredViewAsType(source, R.id.forgetuserid, "field 'txtForgetLoginId'", CustomTextView.class);
    target.txtForgetLoginPswd = Utils.findRequiredViewAsType(source, R.id.forgetpswd, "field 'txtForgetLoginPswd'", CustomTextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.txtInputLoginUserId = Utils.findRequiredViewAsType(source, R.id.inputUserID, "field 'txtInputLoginUserId'", TextInputLayout.class);
    target.txtInputLoginPassword = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'txtInputLoginPassword'", TextInputLayout.class);
    target.mTxtSignUp = Utils.findRequiredViewAsType(source, R.id.text_sign_up, "field 'mTxtSignUp'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLoginUserId = null;
    target.edtLoginPassword = null;
    target.txtForgetLoginId = null;
    target.txtForgetLoginPswd = null;
    target.btnLogin = null;
    target.txtInputLoginUserId = null;
    target.txtInputLoginPassword = null;
    target.mTxtSignUp = null;
  }
}

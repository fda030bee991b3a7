/*
 * Wires ChangePasswordFragment to its layout. The constructor stores six views on the fragment's
 * fields and gives the update button a debouncing click listener that calls onClickUpdate. unbind
 * undoes both steps. The fragment's fields are usable only after the constructor has run, and
 * unbind may be called once.
 */
package com.talletor.member.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the three password fields of ChangePasswordFragment and sends btn_update clicks to
 * onClickUpdate.
 */
public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept only so unbind can take the click listener off the button.
   */
  private View updateView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mEdtOldPassword = Utils.findRequiredViewAsType(source, R.id.edtOldPassword, "field 'mEdtOldPassword'", TextInputEditText.class);
    target.mEdtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'mEdtNewPassword'", TextInputEditText.class);
    target.mEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'mEdtConfirmPassword'", TextInputEditText.class);
    target.mInputOldPassword = Utils.findRequiredViewAsType(source, R.id.inputOldPassword, "field 'mInputOldPassword'", TextInputLayout.class);
    target.mInputNewPassword = Utils.findRequiredViewAsType(source, R.id.inputNewPassword, "field 'mInputNewPassword'", TextInputLayout.class);
    target.mInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.inputConfirmPassword, "field 'mInputConfirmPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClickUpdate'");
    updateView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another before the main
    // thread has re-enabled it, so one quick double tap reaches onClickUpdate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtOldPassword = null;
    target.mEdtNewPassword = null;
    target.mEdtConfirmPassword = null;
    target.mInputOldPassword = null;
    target.mInputNewPassword = null;
    target.mInputConfirmPassword = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    updateView.setOnClickListener(null);
    updateView = null;
  }
}

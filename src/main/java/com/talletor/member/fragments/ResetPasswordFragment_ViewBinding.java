/*
 * Connects ResetPasswordFragment's annotated fields to views in its inflated layout. The
 * constructor looks up each required view by id and stores it in the fragment, and for the
 * new-password field it also registers a TextWatcher that forwards afterTextChanged. unbind
 * reverses this by nulling the fields and removing the watcher, and it can succeed only once.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * The view and its watcher are kept so that unbind can remove exactly the listener added here.
   */
  private View edtNewPasswordView;
  private TextWatcher edtNewPasswordTextWatcher;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is missing from the
    // layout, and it names both the field and the method bound to that view.
    view = Utils.findRequiredView(source, R.id.edtNewPassword, "field 'mEdtNewPassword' and method 'afterTextChanged'");
    target.mEdtNewPassword = Utils.castView(view, R.id.edtNewPassword, "field 'mEdtNewPassword'", TextInputEditText.class);
    edtNewPasswordView = view;
    edtNewPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only the after-change callback is forwarded, matching the AFTER_TEXT_CHANGED callback in
        // the fragment's annotation; the other two stay empty.
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edtNewPasswordTextWatcher);
    target.mEdtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'mEdtConfirmPassword'", TextInputEditText.class);
    target.mInputNewPassword = Utils.findRequiredViewAsType(source, R.id.inputNewPassword, "field 'mInputNewPassword'", TextInputLayout.class);
    target.mInputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.inputConfirmPassword, "field 'mInputConfirmPassword'", TextInputLayout.class);
    target.mBtnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'mBtnUpdate'", CustomButton.class);
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtNewPassword = null;
    target.mEdtConfirmPassword = null;
    target.mInputNewPassword = null;
    target.mInputConfirmPassword = null;
    target.mBtnUpdate = null;

    ((TextView) edtNewPasswordView).removeTextChangedListener(edtNewPasswordTextWatcher);
    edtNewPasswordTextWatcher = null;
    edtNewPasswordView = null;
  }
}

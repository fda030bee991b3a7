/*
 * Connects ForgotPasswordFragment to its inflated layout: the constructor finds each required view
 * by id, stores it in the fragment's fields, and attaches a TextWatcher and a checked-change
 * listener that forward to afterTextChanged and onSelectedNri. It keeps the two listened views and
 * the watcher so that unbind can detach exactly those listeners and then null every field. unbind
 * can succeed once per binding.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  /**
   * Both the view and the watcher instance are kept because removeTextChangedListener needs the
   * same object that was added.
   */
  private View mobileNoViewRef;
  private TextWatcher mobileNoTextWatcher;
  private View nriViewRef;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.edtRegisterUserId = Utils.findRequiredViewAsType(source, R.id.registerUserID, "field 'edtRegisterUserId'", TextInputEditText.class);
    // The description string is what the error names if the id is missing from the layout;
    // castView then checks that the view is a TextInputEditText.
    view = Utils.findRequiredView(source, R.id.registermobileNumber, "field 'edtRegisterMobileNo' and method 'afterTextChanged'");
    target.edtRegisterMobileNo = Utils.castView(view, R.id.registermobileNumber, "field 'edtRegisterMobileNo'", TextInputEditText.class);
    mobileNoViewRef = view;
    // Only afterTextChanged forwards to the fragment; the other two callbacks do nothing.
    mobileNoTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(mobileNoTextWatcher);
    target.inputRegUserId = Utils.findRequiredViewAsType(source, R.id.inputRegUserID, "field 'inputRegUserId'", TextInputLayout.class);
    target.inputRegMobileNo = Utils.findRequiredViewAsType(source, R.id.inputRegMobile, "field 'inputRegMobileNo'", TextInputLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvMobileNoInfo = Utils.findRequiredViewAsType(source, R.id.tvMobileNoInfo, "field 'tvMobileNoInfo'", CustomTextView.class);
    target.llMobileView = Utils.findRequiredViewAsType(source, R.id.ll_mobile_view, "field 'llMobileView'", LinearLayout.class);
    target.edtRegisterEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'edtRegisterEmailId'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.is_nri, "field 'cbIsNri' and method 'onSelectedNri'");
    target.cbIsNri = Utils.castView(view, R.id.is_nri, "field 'cbIsNri'", CheckBox.class);
    nriViewRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state, so the fragment sees true when the box becomes ticked.
        target.onSelectedNri(p1);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtRegisterUserId = null;
    target.edtRegisterMobileNo = null;
    target.inputRegUserId = null;
    target.inputRegMobileNo = null;
    target.btnSubmit = null;
    target.tvMobileNoInfo = null;
    target.llMobileView = null;
    target.edtRegisterEmailId = null;
    target.cbIsNri = null;

    ((TextView) mobileNoViewRef).removeTextChangedListener(mobileNoTextWatcher);
    mobileNoTextWatcher = null;
    mobileNoViewRef = null;

    ((CompoundButton) nriViewRef).setOnCheckedChangeListener(null);
    nriViewRef = null;
  }
}

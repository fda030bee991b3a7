/*
 * Connects CreatePasswordFragment to its inflated layout. It looks up each required view by id,
 * casts it and assigns it to the fragment's field. It attaches a TextWatcher to each of the two
 * password fields that forwards afterTextChanged to the fragment's afterTextChanged or
 * afterConfirmChanged. The constructor has to run before the fragment reads any bound field.
 * unbind reverses it exactly once by nulling the fields and removing both watchers.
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
import com.talletor.common.customviews.CustomTextView;

public class CreatePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A second unbind call then sees null and throws.
   */
  private CreatePasswordFragment target;

  /**
   * Each watched view is kept together with its watcher, so unbind can remove that same watcher
   * instance.
   */
  private View view7f0a0142;

  private TextWatcher view7f0a0142TextWatcher;

  private View view7f0a011e;

  private TextWatcher view7f0a011eTextWatcher;

  public CreatePasswordFragment_ViewBinding(final CreatePasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.etPassword, "field 'etPassword' and method 'afterTextChanged'");
    target.etPassword = Utils.castView(view, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
    view7f0a0142 = view;
    // Only afterTextChanged forwards to the fragment. The other two callbacks are empty.
    view7f0a0142TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0142TextWatcher);
    view = Utils.findRequiredView(source, R.id.etConfirmPassword, "field 'etConfirmPassword' and method 'afterConfirmChanged'");
    target.etConfirmPassword = Utils.castView(view, R.id.etConfirmPassword, "field 'etConfirmPassword'", TextInputEditText.class);
    view7f0a011e = view;
    view7f0a011eTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterConfirmChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a011eTextWatcher);
    // These views get no listeners, so each needs only a lookup and a typed cast.
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.textPassLength = Utils.findRequiredViewAsType(source, R.id.textPassLength, "field 'textPassLength'", CustomTextView.class);
    target.textNumeric = Utils.findRequiredViewAsType(source, R.id.textNumeric, "field 'textNumeric'", CustomTextView.class);
    target.textCapsAndSmall = Utils.findRequiredViewAsType(source, R.id.textCapsAndSmall, "field 'textCapsAndSmall'", CustomTextView.class);
    target.textSpecialCharacter = Utils.findRequiredViewAsType(source, R.id.textSpecialCharacter, "field 'textSpecialCharacter'", CustomTextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", CustomButton.class);
    target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tilConfirmPassword, "field 'tilConfirmPassword'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    CreatePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, which makes any further unbind call fail at
    // the guard.
    this.target = null;

    target.etPassword = null;
    target.etConfirmPassword = null;
    target.tilPassword = null;
    target.textPassLength = null;
    target.textNumeric = null;
    target.textCapsAndSmall = null;
    target.textSpecialCharacter = null;
    target.btnContinue = null;
    target.tilConfirmPassword = null;

    ((TextView) view7f0a0142).removeTextChangedListener(view7f0a0142TextWatcher);
    view7f0a0142TextWatcher = null;
    view7f0a0142 = null;
    ((TextView) view7f0a011e).removeTextChangedListener(view7f0a011eTextWatcher);
    view7f0a011eTextWatcher = null;
    view7f0a011e = null;
  }
}

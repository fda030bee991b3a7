/*
 * Looks up the account number field and its layout in the inflated view and stores them on the
 * fragment; unbind later sets both fields back to null. ButterKnife's findRequiredViewAsType fails
 * if either id is missing from the view, and unbind works only once per binding.
 */
package com.talletor.member.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the account number field and its layout of AccountNumberTabFragment.
 */
public class AccountNumberTabFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private AccountNumberTabFragment target;

  public AccountNumberTabFragment_ViewBinding(AccountNumberTabFragment target, View source) {
    this.target = target;

    target.etAccountNo = Utils.findRequiredViewAsType(source, R.id.etAccountNo, "field 'etAccountNo'", TextInputEditText.class);
    target.tilAccountNo = Utils.findRequiredViewAsType(source, R.id.tilAccountNo, "field 'tilAccountNo'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    AccountNumberTabFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountNo = null;
    target.tilAccountNo = null;
  }
}

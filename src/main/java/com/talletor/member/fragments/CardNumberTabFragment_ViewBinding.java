/*
 * Finds the card number field and its layout in the inflated view and assigns them to the
 * fragment; unbind sets both to null again. Either id missing from the view makes
 * findRequiredViewAsType fail, and each binding can be unbound only once.
 */
package com.talletor.member.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the card number field and its layout of CardNumberTabFragment.
 */
public class CardNumberTabFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means this binding is spent.
   */
  private CardNumberTabFragment target;

  public CardNumberTabFragment_ViewBinding(CardNumberTabFragment target, View source) {
    this.target = target;

    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.etCardNo, "field 'etCardNo'", TextInputEditText.class);
    target.tilCardNo = Utils.findRequiredViewAsType(source, R.id.tilCardNo, "field 'tilCardNo'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    CardNumberTabFragment target = this.target;
    // Calling unbind twice throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNo = null;
    target.tilCardNo = null;
  }
}

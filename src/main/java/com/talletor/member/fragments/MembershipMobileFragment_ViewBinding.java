/*
 * Wires MembershipMobileFragment to its layout. The constructor fills the mobile field and its
 * layout wrapper and routes clicks on the continue button to onClickSubmit. It keeps the button so
 * that unbind can detach the listener and drop the references.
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

public class MembershipMobileFragment_ViewBinding implements Unbinder {
  private MembershipMobileFragment target;

  private View buttonContinueView;

  public MembershipMobileFragment_ViewBinding(final MembershipMobileFragment target,
      View source) {
    this.target = target;

    View view;
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", TextInputEditText.class);
    target.tilMobileNo = Utils.findRequiredViewAsType(source, R.id.tilMobileNo, "field 'tilMobileNo'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'onClickSubmit'");
    buttonContinueView = view;
    // DebouncingOnClickListener lets one click through and ignores clicks that follow too quickly,
    // so a fast double tap does not start two lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipMobileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobileNo = null;
    target.tilMobileNo = null;

    // Removing the listener stops a later click from calling into a fragment whose fields are now
    // null.
    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
  }
}

/*
 * Wires ScanAndPayStatusFragment to its layout. The constructor fills the four text fields and the
 * Done button from the view tree by id and routes Done clicks to BackToHome, and unbind undoes all
 * of it. A missing view, or one of the wrong type, makes the lookup throw, and a second unbind
 * throws IllegalStateException.
 */
package com.talletor.scannpay.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class ScanAndPayStatusFragment_ViewBinding implements Unbinder {
  private ScanAndPayStatusFragment target;

  /**
   * The Done view is kept here so unbind can detach its click listener.
   */
  private View buttonDoneView;

  public ScanAndPayStatusFragment_ViewBinding(final ScanAndPayStatusFragment target,
      View source) {
    this.target = target;

    View view;
    target.txtAuthCode = Utils.findRequiredViewAsType(source, R.id.txt_auth_code, "field 'txtAuthCode'", CustomTextView.class);
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txt_date_time, "field 'txtDateTime'", CustomTextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", CustomTextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'BackToHome'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", CustomButton.class);
    buttonDoneView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not call BackToHome
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackToHome();
      }
    });
  }

  @Override
  public void unbind() {
    ScanAndPayStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAuthCode = null;
    target.txtDateTime = null;
    target.txtOrderId = null;
    target.txtAmount = null;
    target.buttonDone = null;

    // The listener holds the fragment, so removing it lets the view stop referring to the fragment
    // after unbinding.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}

/*
 * Connects the status dialog's views to its fields and routes clicks on the receipt link and the
 * done button to the fragment's handlers. ButterKnife.bind finds this class from the target's
 * class name and calls its constructor. unbind reverses everything, and it may run only once.
 */
package com.talletor.payment.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class PaymentStatusDialogFragment_ViewBinding implements Unbinder {
  private PaymentStatusDialogFragment target;

  /**
   * Kept so unbind can remove the click listener. The text and image views without click handlers
   * need no such reference.
   */
  private View viewReceipt;

  private View viewDone;

  public PaymentStatusDialogFragment_ViewBinding(final PaymentStatusDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another type. The quoted text appears in that error message.
    target.textPrimary = Utils.findRequiredViewAsType(source, R.id.textPrimary, "field 'textPrimary'", CustomTextView.class);
    target.textSecondary = Utils.findRequiredViewAsType(source, R.id.textSecondary, "field 'textSecondary'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.textViewReceipt, "field 'textViewReceipt' and method 'onClickViewReceipt'");
    target.textViewReceipt = Utils.castView(view, R.id.textViewReceipt, "field 'textViewReceipt'", CustomTextView.class);
    viewReceipt = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap runs onClickViewReceipt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewReceipt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onClickDone'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", CustomButton.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.imgSuccess, "field 'imgSuccess'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentStatusDialogFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPrimary = null;
    target.textSecondary = null;
    target.textViewReceipt = null;
    target.buttonDone = null;
    target.imgSuccess = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    viewReceipt.setOnClickListener(null);
    viewReceipt = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}

/*
 * Connects SendVoucherFragment's form fields to the views in an inflated root and sends clicks on
 * the amount dropdown to its selectAmount method. Construction binds all fifteen fields at once;
 * unbind clears them and the listener, and may run only once per binding.
 */
package com.talletor.egiftcard.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SendVoucherFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private SendVoucherFragment target;

  /**
   * Holds the dropdown view so its listener can still be removed after the fragment's field is
   * nulled.
   */
  private View viewAtvAmount;

  public SendVoucherFragment_ViewBinding(final SendVoucherFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // named class, putting the quoted field name in the message.
    target.txtAmtLayout = Utils.findRequiredViewAsType(source, R.id.txtAmtLayout, "field 'txtAmtLayout'", TextInputLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", TextInputEditText.class);
    target.txtNameLayout = Utils.findRequiredViewAsType(source, R.id.txtNameLayout, "field 'txtNameLayout'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextInputEditText.class);
    target.txtEmailLayout = Utils.findRequiredViewAsType(source, R.id.txtEmailLayout, "field 'txtEmailLayout'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    target.txtMobileLayout = Utils.findRequiredViewAsType(source, R.id.txtMobileLayout, "field 'txtMobileLayout'", TextInputLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", TextInputEditText.class);
    target.txtMsgLayout = Utils.findRequiredViewAsType(source, R.id.txtMsgLayout, "field 'txtMsgLayout'", TextInputLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", TextInputEditText.class);
    target.tvAmtLimit = Utils.findRequiredViewAsType(source, R.id.tvAmtLimit, "field 'tvAmtLimit'", TextView.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Fetched as a plain view first because it both fills atvAmount and takes the click listener.
    view = Utils.findRequiredView(source, R.id.atvAmount, "field 'atvAmount' and method 'selectAmount'");
    target.atvAmount = Utils.castView(view, R.id.atvAmount, "field 'atvAmount'", AutoCompleteTextView.class);
    viewAtvAmount = view;
    // The debouncing listener ignores taps that follow too closely on the previous one, so a quick
    // double tap calls selectAmount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectAmount();
      }
    });
  }

  @Override
  public void unbind() {
    SendVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means any later unbind throws instead of
    // repeating the work.
    this.target = null;

    target.txtAmtLayout = null;
    target.etAmount = null;
    target.txtNameLayout = null;
    target.etName = null;
    target.txtEmailLayout = null;
    target.etEmail = null;
    target.txtMobileLayout = null;
    target.etMobile = null;
    target.txtMsgLayout = null;
    target.etMessage = null;
    target.tvAmtLimit = null;
    target.cbTnC = null;
    target.tvTnC = null;
    target.nestedScrollView = null;
    target.atvAmount = null;

    // The listener captures the fragment, so removing it keeps the view from holding on to a
    // released fragment.
    viewAtvAmount.setOnClickListener(null);
    viewAtvAmount = null;
  }
}

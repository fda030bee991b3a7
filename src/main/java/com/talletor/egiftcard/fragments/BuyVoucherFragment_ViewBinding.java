/*
 * Connects BuyVoucherFragment's @BindView fields to views in an inflated layout and routes clicks
 * on the amount dropdown to selectAmount. The constructor does all lookups and wiring. unbind
 * reverses them and may run only once for each binding.
 */
package com.talletor.egiftcard.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BuyVoucherFragment_ViewBinding implements Unbinder {
  private BuyVoucherFragment target;

  private View atvAmountView;

  public BuyVoucherFragment_ViewBinding(final BuyVoucherFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type, so a layout without these views cannot be bound.
    target.txtAmtLayout = Utils.findRequiredViewAsType(source, R.id.txtAmtLayout, "field 'txtAmtLayout'", TextInputLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", TextInputEditText.class);
    target.tvAmtLimit = Utils.findRequiredViewAsType(source, R.id.tvAmtLimit, "field 'tvAmtLimit'", TextView.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    // atvAmount is both a field and a click target, so it is looked up once and then cast.
    View view = Utils.findRequiredView(source, R.id.atvAmount, "field 'atvAmount' and method 'selectAmount'");
    target.atvAmount = Utils.castView(view, R.id.atvAmount, "field 'atvAmount'", AutoCompleteTextView.class);
    // The raw view is kept so unbind can remove the click listener after the fragment's field is
    // cleared.
    atvAmountView = view;
    // The debouncing listener filters rapid repeat clicks before calling selectAmount.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectAmount();
      }
    });
  }

  @Override
  public void unbind() {
    BuyVoucherFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAmtLayout = null;
    target.etAmount = null;
    target.tvAmtLimit = null;
    target.cbTnC = null;
    target.tvTnC = null;
    target.atvAmount = null;

    atvAmountView.setOnClickListener(null);
    atvAmountView = null;
  }
}

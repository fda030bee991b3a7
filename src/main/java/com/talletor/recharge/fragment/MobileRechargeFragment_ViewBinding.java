/*
 * Binds MobileRechargeFragment's view fields from a root view and forwards those views' focus,
 * text and click events to the fragment's handler methods. The constructor looks up each view by
 * id; a missing view or one of the wrong type makes the binding utility throw at once. The views
 * that carry listeners, and their text watchers, are kept in this object's fields. unbind reverses
 * the work: it nulls the fragment's view fields, then detaches every listener the constructor
 * attached. It must follow the constructor and can run only once, since a second call throws.
 */
package com.talletor.recharge.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/** @noinspection ALL */
public class MobileRechargeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MobileRechargeFragment target;

  /**
   * Views and watchers are stored here only so unbind can remove exactly what the constructor
   * attached, because removeTextChangedListener needs the same watcher instance that was added.
   */
  private View mobileNumberView;
  private TextWatcher mobileNumberTextWatcher;
  private View amountView;
  private TextWatcher amountTextWatcher;
  private View operatorView;
  private TextWatcher operatorTextWatcher;
  private View contactView;
  private View continueButtonView;
  private View editOperatorView;
  private View viewPlanView;

  public MobileRechargeFragment_ViewBinding(final MobileRechargeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewSuggestedRecharge = Utils.findRequiredViewAsType(source, R.id.recyclerViewSuggestedRecharge, "field 'recyclerViewSuggestedRecharge'", RecyclerView.class);
    target.rlReceiptDetails = Utils.findRequiredViewAsType(source, R.id.rlReceiptDetails, "field 'rlReceiptDetails'", RelativeLayout.class);
    // The description names the field and every handler that needs this view, so a failed lookup
    // reports all of them in its message.
    view = Utils.findRequiredView(source, R.id.etMobileNumber, "field 'etMobileNumber', method 'onFocusChangeMobileNumber', and method 'onTextChangeMobileNumber'");
    target.etMobileNumber = Utils.castView(view, R.id.etMobileNumber, "field 'etMobileNumber'", TextInputEditText.class);
    mobileNumberView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeMobileNumber(p0, p1);
      }
    });
    // Only afterTextChanged forwards, so the fragment's handler runs once per edit, after the new
    // text is already in place.
    mobileNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChangeMobileNumber();
      }
    };
    ((TextView) view).addTextChangedListener(mobileNumberTextWatcher);
    // Unlike the mobile number field, the amount field forwards two text callbacks.
    view = Utils.findRequiredView(source, R.id.etAmount, "field 'etAmount', method 'onFocusChangeAmount', method 'onTextChangeAmount', and method 'afterTextChanged'");
    target.etAmount = Utils.castView(view, R.id.etAmount, "field 'etAmount'", TextInputEditText.class);
    amountView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeAmount(p0, p1);
      }
    });
    // onTextChangeAmount runs during the change and afterTextChanged runs with the Editable once
    // it is done, so each edit reaches the fragment twice, in that order.
    amountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangeAmount();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(amountTextWatcher);
    view = Utils.findRequiredView(source, R.id.etOperator, "field 'etOperator', method 'onClickOperator', method 'onFocusChangeOperator', and method 'onTextChangedOperator'");
    target.etOperator = Utils.castView(view, R.id.etOperator, "field 'etOperator'", EditText.class);
    operatorView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so rapid
    // taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOperator();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeOperator(p0, p1);
      }
    });
    // The operator watcher forwards onTextChanged only; the other two callbacks are empty.
    operatorTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedOperator();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(operatorTextWatcher);
    target.tilAmount = Utils.findRequiredViewAsType(source, R.id.tilAmount, "field 'tilAmount'", TextInputLayout.class);
    target.tilOperator = Utils.findRequiredViewAsType(source, R.id.tilOperator, "field 'tilOperator'", TextInputLayout.class);
    target.tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.tilMobileNumber, "field 'tilMobileNumber'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.ivViewContact, "field 'ivPhoneBook' and method 'onClickViewContacts'");
    target.ivPhoneBook = Utils.castView(view, R.id.ivViewContact, "field 'ivPhoneBook'", CustomImageView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.customButtonContinue, "field 'customButtonContinue' and method 'onClickButtonContinue'");
    target.customButtonContinue = Utils.castView(view, R.id.customButtonContinue, "field 'customButtonContinue'", CustomButton.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonContinue();
      }
    });
    // This label calls the same onClickOperator as the operator field, so both views trigger one
    // handler.
    view = Utils.findRequiredView(source, R.id.tvEditOperator, "field 'tvEditOperator' and method 'onClickOperator'");
    target.tvEditOperator = Utils.castView(view, R.id.tvEditOperator, "field 'tvEditOperator'", CustomTextView.class);
    editOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOperator();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewPlan, "field 'tvViewPlan' and method 'onClickViewPlans'");
    target.tvViewPlan = Utils.castView(view, R.id.tvViewPlan, "field 'tvViewPlan'", CustomTextView.class);
    viewPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewPlans();
      }
    });
    // These last views get no listeners, so unbind only nulls their fields.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
    target.tvReceiptMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvReceiptMobileNumber, "field 'tvReceiptMobileNumber'", CustomTextView.class);
    target.tvLabelSuggestedRecharge = Utils.findRequiredViewAsType(source, R.id.tvLabelSuggestedRecharge, "field 'tvLabelSuggestedRecharge'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    MobileRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any other cleanup, so a later call fails at the guard even if this
    // one throws part way.
    this.target = null;

    target.recyclerViewSuggestedRecharge = null;
    target.rlReceiptDetails = null;
    target.etMobileNumber = null;
    target.etAmount = null;
    target.etOperator = null;
    target.tilAmount = null;
    target.tilOperator = null;
    target.tilMobileNumber = null;
    target.ivPhoneBook = null;
    target.customButtonContinue = null;
    target.tvEditOperator = null;
    target.tvViewPlan = null;
    target.tvEmail = null;
    target.tvReceiptMobileNumber = null;
    target.tvLabelSuggestedRecharge = null;

    // Listeners are removed through the stored view references because the fragment's fields were
    // nulled just above.
    mobileNumberView.setOnFocusChangeListener(null);
    ((TextView) mobileNumberView).removeTextChangedListener(mobileNumberTextWatcher);
    mobileNumberTextWatcher = null;
    mobileNumberView = null;
    amountView.setOnFocusChangeListener(null);
    ((TextView) amountView).removeTextChangedListener(amountTextWatcher);
    amountTextWatcher = null;
    amountView = null;
    // The operator view had click, focus and text listeners attached, so all three are removed.
    operatorView.setOnClickListener(null);
    operatorView.setOnFocusChangeListener(null);
    ((TextView) operatorView).removeTextChangedListener(operatorTextWatcher);
    operatorTextWatcher = null;
    operatorView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    editOperatorView.setOnClickListener(null);
    editOperatorView = null;
    viewPlanView.setOnClickListener(null);
    viewPlanView = null;
  }
}

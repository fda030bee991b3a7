/*
 * Binds a DTHRechargeFragment's fields and handler methods to views in an inflated layout, and
 * later undoes that binding. The constructor finds each required view under source, assigns it to
 * the fragment's field, and attaches click, focus and text listeners that forward to fragment
 * methods. The views and watchers that carry listeners are also kept in this object's fields, so
 * unbind can detach exactly those listeners. unbind may run once after construction; a second call
 * throws because target is cleared on the first.
 */
package com.talletor.recharge.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class DTHRechargeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it stays set until unbind, and null means the bindings were already
   * cleared.
   */
  private DTHRechargeFragment target;

  /**
   * Kept only so unbind can remove the operator view's click and focus listeners.
   */
  private View viewDthOperator;

  private View viewDthSubscriber;

  /**
   * The same watcher instance must later be passed to removeTextChangedListener, because a
   * different instance would not match and the old watcher would stay attached.
   */
  private TextWatcher viewDthSubscriberTextWatcher;

  private View viewDthAmount;

  private TextWatcher viewDthAmountTextWatcher;

  private View viewDthButtonContinue;

  @UiThread
  public DTHRechargeFragment_ViewBinding(final DTHRechargeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and methods in that error.
    view = Utils.findRequiredView(source, R.id.etDthOperator, "field 'etDthOperator', method 'onClickOperator', and method 'OnFocusChangeOperator'");
    target.etDthOperator = Utils.castView(view, R.id.etDthOperator, "field 'etDthOperator'", EditText.class);
    viewDthOperator = view;
    // Butter Knife's debouncing listener drops further clicks that arrive in quick succession, so
    // a double tap calls onClickOperator once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOperator();
      }
    });
    // Forwards both the view and the gained or lost focus flag, so the fragment can tell which way
    // focus moved.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChangeOperator(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.etDthSubscriber, "field 'etDthSubscriber', method 'onFocusChangeSubscriber', and method 'onTextChangeSubscriber'");
    target.etDthSubscriber = Utils.castView(view, R.id.etDthSubscriber, "field 'etDthSubscriber'", TextInputEditText.class);
    viewDthSubscriber = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeSubscriber(p0, p1);
      }
    });
    // Only onTextChanged forwards to the fragment; the other two callbacks are required by
    // TextWatcher and left empty.
    viewDthSubscriberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangeSubscriber();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewDthSubscriberTextWatcher);
    // The amount field takes three bindings, which are one focus listener and one watcher carrying
    // two of the fragment's methods.
    view = Utils.findRequiredView(source, R.id.etDthAmount, "field 'etDthAmount', method 'onFocusChangeAmount', method 'onTextChangeAmount', and method 'onAfterChangeAmount'");
    target.etDthAmount = Utils.castView(view, R.id.etDthAmount, "field 'etDthAmount'", TextInputEditText.class);
    viewDthAmount = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChangeAmount(p0, p1);
      }
    });
    // Each edit calls onTextChangeAmount during the change and then onAfterChangeAmount with the
    // resulting Editable, in that order.
    viewDthAmountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangeAmount();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAfterChangeAmount(p0);
      }
    };
    ((TextView) view).addTextChangedListener(viewDthAmountTextWatcher);
    view = Utils.findRequiredView(source, R.id.DthButtonContinue, "field 'DthButtonContinue' and method 'onClickButtonContinue'");
    target.DthButtonContinue = Utils.castView(view, R.id.DthButtonContinue, "field 'DthButtonContinue'", CustomButton.class);
    viewDthButtonContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonContinue();
      }
    });
    // These layouts and receipt views are bound as fields only, with no listeners, so unbind just
    // nulls them.
    target.tilDthOperator = Utils.findRequiredViewAsType(source, R.id.tilDthOperator, "field 'tilDthOperator'", TextInputLayout.class);
    target.tilDthSubscriber = Utils.findRequiredViewAsType(source, R.id.tilDthSubscriber, "field 'tilDthSubscriber'", TextInputLayout.class);
    target.tilDthAmount = Utils.findRequiredViewAsType(source, R.id.tilDthAmount, "field 'tilDthAmount'", TextInputLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
    target.tvReceiptMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvReceiptMobileNumber, "field 'tvReceiptMobileNumber'", CustomTextView.class);
    target.rlReceiptDetails = Utils.findRequiredViewAsType(source, R.id.rlReceiptDetails, "field 'rlReceiptDetails'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DTHRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated unbind hits the guard above instead of touching
    // views that are already released.
    this.target = null;

    target.etDthOperator = null;
    target.etDthSubscriber = null;
    target.etDthAmount = null;
    target.DthButtonContinue = null;
    target.tilDthOperator = null;
    target.tilDthSubscriber = null;
    target.tilDthAmount = null;
    target.tvEmail = null;
    target.tvReceiptMobileNumber = null;
    target.rlReceiptDetails = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable after unbinding.
    viewDthOperator.setOnClickListener(null);
    viewDthOperator.setOnFocusChangeListener(null);
    viewDthOperator = null;
    viewDthSubscriber.setOnFocusChangeListener(null);
    ((TextView) viewDthSubscriber).removeTextChangedListener(viewDthSubscriberTextWatcher);
    // The watcher reference is dropped only after removal, because removeTextChangedListener needs
    // the original instance.
    viewDthSubscriberTextWatcher = null;
    viewDthSubscriber = null;
    viewDthAmount.setOnFocusChangeListener(null);
    ((TextView) viewDthAmount).removeTextChangedListener(viewDthAmountTextWatcher);
    viewDthAmountTextWatcher = null;
    viewDthAmount = null;
    viewDthButtonContinue.setOnClickListener(null);
    viewDthButtonContinue = null;
  }
}

/*
 * Wires a PaymentFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it into the fragment's fields, and attaches listeners that forward clicks, checkbox
 * changes and card-number edits to the fragment's handler methods. Views that carry a listener are
 * also kept in this object's own fields, so unbind can later detach exactly those listeners. The
 * fragment's view fields are usable only between construction and unbind. unbind nulls them,
 * removes every listener, and works once; a second call throws.
 */
package com.talletor.payment.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. unbind nulls it, which is also how a repeated unbind is
   * detected.
   */
  private PaymentFragment target;

  /**
   * Listener-bearing views are held here, apart from the fragment fields, so unbind can still
   * clear their listeners after the fragment's references are nulled.
   */
  private View viewTextTotalPayableAmount;

  private View viewAutoTextExpiryMonth;

  private View viewAutoTextExpiryYear;

  private View viewCbIsPointPayment;

  private View viewEtCardNo;

  /**
   * Kept so the very same watcher instance can be passed to removeTextChangedListener, because a
   * TextView can hold several watchers and removes one by identity.
   */
  private TextWatcher viewEtCardNoTextWatcher;

  private View viewImageDropDown;

  private View viewLabelTotalPayable;

  private View viewButtonPayNow;

  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error the lookup raises when the id is missing from
    // source or the view has the wrong type. It names both the field and the handler that need
    // this view.
    view = Utils.findRequiredView(source, R.id.textTotalPayableAmount, "field 'textTotalPayableAmount' and method 'onClickPaymentBreakup'");
    target.textTotalPayableAmount = Utils.castView(view, R.id.textTotalPayableAmount, "field 'textTotalPayableAmount'", CustomTextView.class);
    viewTextTotalPayableAmount = view;
    // DebouncingOnClickListener drops a click that arrives right after one it accepted, so a quick
    // double tap runs onClickPaymentBreakup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPaymentBreakup();
      }
    });
    // Views with no handler use a single lookup-and-cast. Nothing about them is stored here, since
    // unbind only has to null the fragment field.
    target.textAvailableAmount = Utils.findRequiredViewAsType(source, R.id.textAvailableAmount, "field 'textAvailableAmount'", CustomTextView.class);
    target.textAvailablePoints = Utils.findRequiredViewAsType(source, R.id.textAvailablePoints, "field 'textAvailablePoints'", CustomTextView.class);
    target.textPayablePoints = Utils.findRequiredViewAsType(source, R.id.textPayablePoints, "field 'textPayablePoints'", CustomTextView.class);
    target.textPayablePointAmount = Utils.findRequiredViewAsType(source, R.id.textPayablePointAmount, "field 'textPayablePointAmount'", CustomTextView.class);
    target.textPayableCashAmount = Utils.findRequiredViewAsType(source, R.id.textPayableCashAmount, "field 'textPayableCashAmount'", CustomTextView.class);
    target.textPayByCard = Utils.findRequiredViewAsType(source, R.id.textPayByCard, "field 'textPayByCard'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.autoTextExpiryMonth, "field 'autoTextExpiryMonth' and method 'onClickSelectMonth'");
    target.autoTextExpiryMonth = Utils.castView(view, R.id.autoTextExpiryMonth, "field 'autoTextExpiryMonth'", AutoCompleteTextView.class);
    viewAutoTextExpiryMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.autoTextExpiryYear, "field 'autoTextExpiryYear' and method 'onClickSelectYear'");
    target.autoTextExpiryYear = Utils.castView(view, R.id.autoTextExpiryYear, "field 'autoTextExpiryYear'", AutoCompleteTextView.class);
    viewAutoTextExpiryYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbIsPointPayment, "field 'cbIsPointPayment' and method 'onCheckedChanged'");
    target.cbIsPointPayment = Utils.castView(view, R.id.cbIsPointPayment, "field 'cbIsPointPayment'", AppCompatCheckBox.class);
    // The checkbox uses CompoundButton's checked-change listener rather than a click listener.
    // onCheckedChanged therefore receives the new state and also fires when the state changes
    // through setChecked, not only on taps.
    viewCbIsPointPayment = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.clPayByPointView = Utils.findRequiredViewAsType(source, R.id.clPayByPointView, "field 'clPayByPointView'", ConstraintLayout.class);
    target.clPayByCardView = Utils.findRequiredViewAsType(source, R.id.clPayByCardView, "field 'clPayByCardView'", ConstraintLayout.class);
    // Bound as a plain View, so no cast or type check is made for the separator.
    target.viewSeparator = Utils.findRequiredView(source, R.id.viewSeparator, "field 'viewSeparator'");
    view = Utils.findRequiredView(source, R.id.etCardNo, "field 'etCardNo' and method 'afterTextChanged'");
    target.etCardNo = Utils.castView(view, R.id.etCardNo, "field 'etCardNo'", TextInputEditText.class);
    viewEtCardNo = view;
    // Only afterTextChanged is forwarded; the other two callbacks are empty. The fragment
    // therefore sees the whole Editable after each edit but not which range changed.
    viewEtCardNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtCardNoTextWatcher);
    target.etCardHolder = Utils.findRequiredViewAsType(source, R.id.etCardHolder, "field 'etCardHolder'", TextInputEditText.class);
    target.etCvvNo = Utils.findRequiredViewAsType(source, R.id.etCvvNo, "field 'etCvvNo'", TextInputEditText.class);
    target.llPaymentBreakup = Utils.findRequiredViewAsType(source, R.id.llPaymentBreakup, "field 'llPaymentBreakup'", LinearLayout.class);
    target.textProductAmount = Utils.findRequiredViewAsType(source, R.id.textProductAmount, "field 'textProductAmount'", CustomTextView.class);
    target.textProcessingFee = Utils.findRequiredViewAsType(source, R.id.textProcessingFee, "field 'textProcessingFee'", CustomTextView.class);
    // imageDropDown, textTotalPayableAmount and labelTotalPayable all route to
    // onClickPaymentBreakup, so tapping any of the three has the same effect.
    view = Utils.findRequiredView(source, R.id.imageDropDown, "field 'imageDropDown' and method 'onClickPaymentBreakup'");
    target.imageDropDown = Utils.castView(view, R.id.imageDropDown, "field 'imageDropDown'", CustomImageView.class);
    viewImageDropDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPaymentBreakup();
      }
    });
    target.mLinProcessingFee = Utils.findRequiredViewAsType(source, R.id.lin_pf, "field 'mLinProcessingFee'", LinearLayout.class);
    target.textPayByPoint = Utils.findRequiredViewAsType(source, R.id.textPayByPoint, "field 'textPayByPoint'", CustomTextView.class);
    target.labelAvailablePoints = Utils.findRequiredViewAsType(source, R.id.label_available_points, "field 'labelAvailablePoints'", CustomTextView.class);
    // labelTotalPayable and buttonPayNow have no fragment field. The description names only the
    // handler, and the view reference lives only in this object.
    view = Utils.findRequiredView(source, R.id.labelTotalPayable, "method 'onClickPaymentBreakup'");
    viewLabelTotalPayable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPaymentBreakup();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPayNow, "method 'onClickPayNow'");
    viewButtonPayNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayNow();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    // The null check makes unbind single-use: the first call clears target, and any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment instance lives on. Fragment code touching these fields afterwards gets null.
    target.textTotalPayableAmount = null;
    target.textAvailableAmount = null;
    target.textAvailablePoints = null;
    target.textPayablePoints = null;
    target.textPayablePointAmount = null;
    target.textPayableCashAmount = null;
    target.textPayByCard = null;
    target.autoTextExpiryMonth = null;
    target.autoTextExpiryYear = null;
    target.cbIsPointPayment = null;
    target.clPayByPointView = null;
    target.clPayByCardView = null;
    target.viewSeparator = null;
    target.etCardNo = null;
    target.etCardHolder = null;
    target.etCvvNo = null;
    target.llPaymentBreakup = null;
    target.textProductAmount = null;
    target.textProcessingFee = null;
    target.imageDropDown = null;
    target.mLinProcessingFee = null;
    target.textPayByPoint = null;
    target.labelAvailablePoints = null;

    // Each anonymous listener captures the target fragment. Removing them stops the views from
    // keeping the fragment reachable or calling into it after unbind.
    viewTextTotalPayableAmount.setOnClickListener(null);
    viewTextTotalPayableAmount = null;
    viewAutoTextExpiryMonth.setOnClickListener(null);
    viewAutoTextExpiryMonth = null;
    viewAutoTextExpiryYear.setOnClickListener(null);
    viewAutoTextExpiryYear = null;
    ((CompoundButton) viewCbIsPointPayment).setOnCheckedChangeListener(null);
    viewCbIsPointPayment = null;
    ((TextView) viewEtCardNo).removeTextChangedListener(viewEtCardNoTextWatcher);
    // Cleared only after the removal above, which needs this same watcher instance. In the other
    // order, null would be passed and the watcher would stay attached.
    viewEtCardNoTextWatcher = null;
    viewEtCardNo = null;
    viewImageDropDown.setOnClickListener(null);
    viewImageDropDown = null;
    viewLabelTotalPayable.setOnClickListener(null);
    viewLabelTotalPayable = null;
    viewButtonPayNow.setOnClickListener(null);
    viewButtonPayNow = null;
  }
}

/*
 * Connects the dialog's fields and handlers to its inflated view, and undoes that on unbind. The
 * constructor looks up each required view by id and assigns it to the fragment, installs a
 * TextWatcher on the six-digit field that calls editTextSixDigit, and sets debounced click
 * listeners for close and proceed. The watched and clicked views are kept so unbind can detach
 * those listeners. unbind nulls every field and can run only once per binding.
 */
package com.talletor.offers.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

public class AffiliateBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private AffiliateBottomSheetDialogFragment target;

  /**
   * Kept alongside its watcher because removing a TextWatcher needs the same view and the same
   * instance that were used to add it.
   */
  private View viewEdtSixDigit;

  private TextWatcher viewEdtSixDigitTextWatcher;

  private View viewIvClose;

  private View viewBtnProceed;

  @UiThread
  public AffiliateBottomSheetDialogFragment_ViewBinding(
      final AffiliateBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", CustomTextView.class);
    target.check_terms_cond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'check_terms_cond'", AppCompatCheckBox.class);
    target.edtSixDigitEnc = Utils.findRequiredViewAsType(source, R.id.edtSixDigitEnc, "field 'edtSixDigitEnc'", CustomEditText.class);
    target.inputSixDigit = Utils.findRequiredViewAsType(source, R.id.inputSixDigit, "field 'inputSixDigit'", TextInputLayout.class);
    // Looked up and cast in two steps because the same view also receives the watcher; a missing
    // or wrongly typed view fails with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.edtSixDigit, "field 'edtSixDigit' and method 'editTextSixDigit'");
    target.edtSixDigit = Utils.castView(view, R.id.edtSixDigit, "field 'edtSixDigit'", CustomEditText.class);
    viewEdtSixDigit = view;
    viewEdtSixDigitTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editTextSixDigit();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEdtSixDigitTextWatcher);
    target.edtFourDigit = Utils.findRequiredViewAsType(source, R.id.edtFourDigit, "field 'edtFourDigit'", CustomEditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    viewIvClose = view;
    // The debouncing listener ignores a tap that arrives right after another, so a rapid double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_proceed, "method 'onProceedClick'");
    viewBtnProceed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AffiliateBottomSheetDialogFragment target = this.target;
    // target is cleared on the first call, so a second unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.check_terms_cond = null;
    target.edtSixDigitEnc = null;
    target.inputSixDigit = null;
    target.edtSixDigit = null;
    target.edtFourDigit = null;
    target.edtMobile = null;

    ((TextView) viewEdtSixDigit).removeTextChangedListener(viewEdtSixDigitTextWatcher);
    viewEdtSixDigitTextWatcher = null;
    viewEdtSixDigit = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnProceed.setOnClickListener(null);
    viewBtnProceed = null;
  }
}

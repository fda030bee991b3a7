/*
 * Connects CreateUserNameFragment to its layout. The constructor looks up each required view,
 * casts it and stores it in the fragment's fields, and routes spinner selection, id text changes
 * and Continue clicks to the fragment's methods. unbind reverses this: it clears the fragment's
 * fields and detaches every listener it registered, and it can run only once.
 */
package com.talletor.member.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;

public class CreateUserNameFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CreateUserNameFragment target;

  /**
   * The listened-to views are kept here as well, so unbind can detach their listeners after the
   * fragment's fields have been nulled.
   */
  private View spinnerUserIdView;

  private TextWatcher etUserIdTextWatcher;

  private View etUserIdView;

  private View buttonContinueView;

  public CreateUserNameFragment_ViewBinding(final CreateUserNameFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.spinnerUserId, "field 'spinnerUserId' and method 'onOptionSelected'");
    target.spinnerUserId = Utils.castView(view, R.id.spinnerUserId, "field 'spinnerUserId'", CustomSpinner.class);
    spinnerUserIdView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards the spinner and the selected position; the selected view and row id are
        // dropped.
        target.onOptionSelected(Utils.castParam(p0, "onItemSelected", 0, "onOptionSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.etUserId, "field 'etUserId' and method 'afterTextChanged'");
    target.etUserId = Utils.castView(view, R.id.etUserId, "field 'etUserId'", TextInputEditText.class);
    etUserIdView = view;
    // Only the after-change callback is forwarded; the other two watcher callbacks do nothing.
    etUserIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etUserIdTextWatcher);
    target.tilUserId = Utils.findRequiredViewAsType(source, R.id.tilUserId, "field 'tilUserId'", TextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.textUsernameAvailable = Utils.findRequiredViewAsType(source, R.id.textUsernameAvailable, "field 'textUsernameAvailable'", CustomTextView.class);
    target.textUsernameUnavailable = Utils.findRequiredViewAsType(source, R.id.textUsernameUnavailable, "field 'textUsernameUnavailable'", CustomTextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The Continue button is not stored on the fragment; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'onClickContinueButton'");
    buttonContinueView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not open the
    // password step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinueButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateUserNameFragment target = this.target;
    // A second unbind call fails here rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerUserId = null;
    target.etUserId = null;
    target.tilUserId = null;
    target.progressBar = null;
    target.textUsernameAvailable = null;
    target.textUsernameUnavailable = null;
    target.nestedScrollView = null;

    ((AdapterView<?>) spinnerUserIdView).setOnItemSelectedListener(null);
    spinnerUserIdView = null;
   ((TextView) etUserIdView).removeTextChangedListener(etUserIdTextWatcher);
    etUserIdTextWatcher = null;
    etUserIdView = null;
    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
  }
}

/*
 * Connects ConfirmationDialogFragment to its inflated layout. The constructor fills the fragment's
 * two text fields and two button fields from the view tree and attaches the click listeners. It
 * keeps the button views so that unbind can detach those listeners later. After unbind, the
 * fragment's view fields are null and this binding can't be used again.
 */
package com.talletor.common.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

/**
 * Binds the title, message and both buttons of ConfirmationDialogFragment; the first button calls
 * onClickFirstButton and the second onClickSecondButton.
 */
public class ConfirmationDialogFragment_ViewBinding implements Unbinder {
  private ConfirmationDialogFragment target;

  /**
   * Held only so that unbind can remove the listener, because the fragment's own button field is
   * nulled there.
   */
  private View firstButtonView;

  private View secondButtonView;

  public ConfirmationDialogFragment_ViewBinding(final ConfirmationDialogFragment target, View source) {
    this.target = target;

    View view;
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", CustomTextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", CustomTextView.class);
    // This view serves as both a field and a click target, so it is looked up once and then cast.
    // A layout without this id fails here with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.firstButton, "field 'firstButton' and method 'onClickFirstButton'");
    target.firstButton = Utils.castView(view, R.id.firstButton, "field 'firstButton'", CustomButton.class);
    firstButtonView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still being
    // handled, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFirstButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondButton, "field 'secondButton' and method 'onClickSecondButton'");
    target.secondButton = Utils.castView(view, R.id.secondButton, "field 'secondButton'", CustomButton.class);
    secondButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecondButton();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmationDialogFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMessage = null;
    target.textTitle = null;
    target.firstButton = null;
    target.secondButton = null;

    // Detaching the listeners drops the anonymous listeners' reference to the fragment, which the
    // views would otherwise keep.
    firstButtonView.setOnClickListener(null);
    firstButtonView = null;
    secondButtonView.setOnClickListener(null);
    secondButtonView = null;
  }
}

/*
 * Connects HotelCancellationDialogFragment to its layout. The constructor stores the message and
 * progress views in the fragment and attaches debounced click listeners to btnNo and btnYes, which
 * call onClickNoButton and onClickYesButton. Both button views are kept in fields so that unbind
 * can detach their listeners.
 */
package com.talletor.hotel.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class HotelCancellationDialogFragment_ViewBinding implements Unbinder {
  private HotelCancellationDialogFragment target;

  private View noButtonView;
  private View yesButtonView;

  public HotelCancellationDialogFragment_ViewBinding(final HotelCancellationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.txtConfirmationMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtConfirmationMessage'", CustomTextView.class);
    target.llProgressBar = Utils.findRequiredView(source, R.id.llProgressBar, "field 'llProgressBar'");
    view = Utils.findRequiredView(source, R.id.btnNo, "method 'onClickNoButton'");
    noButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNoButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYes, "method 'onClickYesButton'");
    yesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYesButton();
      }
    });
  }

  @Override
  public void unbind() {
    HotelCancellationDialogFragment target = this.target;
    // A second unbind throws because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtConfirmationMessage = null;
    target.llProgressBar = null;

    // Removing the listeners means the button views no longer hold the fragment after unbind.
    noButtonView.setOnClickListener(null);
    noButtonView = null;
    yesButtonView.setOnClickListener(null);
    yesButtonView = null;
  }
}

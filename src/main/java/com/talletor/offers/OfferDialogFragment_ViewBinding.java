/*
 * Binds OfferDialogFragment's three input fields and routes taps on the cancel and submit buttons
 * to onCancelClick and onSubmitclick. The two button views are kept in fields so unbind can remove
 * their click listeners and release them along with the target's fields. unbind works once and
 * throws on a second call.
 */
package com.talletor.offers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomEditText;

public class OfferDialogFragment_ViewBinding implements Unbinder {
  private OfferDialogFragment target;

  /**
   * Holds the cancel button so unbind can clear its listener; the next field does the same for the
   * submit button.
   */
  private View view7f0a007a;

  private View view7f0a0086;

  public OfferDialogFragment_ViewBinding(final OfferDialogFragment target, View source) {
    this.target = target;

    View view;
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", CustomEditText.class);
    target.edtUserEmial = Utils.findRequiredViewAsType(source, R.id.edtUserEmail, "field 'edtUserEmial'", CustomEditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtUserMobile, "field 'edtMobile'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    view7f0a007a = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on debounced views until a
    // re-enable posted to the main thread runs, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitclick'");
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitclick();
      }
    });
  }

  @Override
  public void unbind() {
    OfferDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.edtUserEmial = null;
    target.edtMobile = null;

    // Removing the listeners stops the anonymous classes, which hold target, from calling into a
    // fragment whose fields are now null.
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
  }
}

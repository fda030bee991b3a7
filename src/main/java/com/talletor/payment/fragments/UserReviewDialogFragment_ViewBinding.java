/*
 * Binds the review sheet's fields to its layout views and sends clicks on the share button, the
 * five rating buttons and the rate-us button to the fragment. All five rating buttons call the
 * same onClickRadioButton with the clicked view, and that method tells them apart by id. Each
 * clickable view is stored in its own field so unbind can detach its listener. unbind also nulls
 * every bound field and may run only once.
 */
package com.talletor.payment.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;

public class UserReviewDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its null value is how a second unbind is detected.
   */
  private UserReviewDialogFragment target;

  private View viewShareFeedback;

  private View viewVeryPoor;

  private View viewPoor;

  private View viewAverage;

  private View viewGood;

  private View viewExcellent;

  /**
   * btn_rate_us gets a listener but no fragment field, so this is the only reference that lets
   * unbind reach it.
   */
  private View viewRateUs;

  public UserReviewDialogFragment_ViewBinding(final UserReviewDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, so the inflated layout
    // must contain every id bound here.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", CustomEditText.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    target.llThankYou = Utils.findRequiredViewAsType(source, R.id.ll_thank_you, "field 'llThankYou'", LinearLayout.class);
    target.llRateUs = Utils.findRequiredViewAsType(source, R.id.ll_rate_us, "field 'llRateUs'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_share_feedback, "field 'btnShareFeedback' and method 'onClickShareFeedbackButton'");
    target.btnShareFeedback = Utils.castView(view, R.id.btn_share_feedback, "field 'btnShareFeedback'", CustomButton.class);
    viewShareFeedback = view;
    // The debouncing listener ignores a tap that comes too soon after another, which keeps a fast
    // double tap from calling onClickShareFeedbackButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareFeedbackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_very_poor, "field 'rbVeryPoor' and method 'onClickRadioButton'");
    target.rbVeryPoor = Utils.castView(view, R.id.rb_very_poor, "field 'rbVeryPoor'", RadioButton.class);
    viewVeryPoor = view;
    // The clicked view is passed on as p0 so onClickRadioButton can check it and switch on its id.
    // The four listeners below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_poor, "field 'rbPoor' and method 'onClickRadioButton'");
    target.rbPoor = Utils.castView(view, R.id.rb_poor, "field 'rbPoor'", RadioButton.class);
    viewPoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_average, "field 'rbAverage' and method 'onClickRadioButton'");
    target.rbAverage = Utils.castView(view, R.id.rb_average, "field 'rbAverage'", RadioButton.class);
    viewAverage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_good, "field 'rbGood' and method 'onClickRadioButton'");
    target.rbGood = Utils.castView(view, R.id.rb_good, "field 'rbGood'", RadioButton.class);
    viewGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_excellent, "field 'rbExcellent' and method 'onClickRadioButton'");
    target.rbExcellent = Utils.castView(view, R.id.rb_excellent, "field 'rbExcellent'", RadioButton.class);
    viewExcellent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRadioButton(p0);
      }
    });
    // The rating icons are plain fields with no listener, so no view reference is kept for them.
    target.txtVeryPoor = Utils.findRequiredViewAsType(source, R.id.txt_very_poor, "field 'txtVeryPoor'", CustomImageView.class);
    target.txtPoor = Utils.findRequiredViewAsType(source, R.id.txt_poor, "field 'txtPoor'", CustomImageView.class);
    target.txtAverage = Utils.findRequiredViewAsType(source, R.id.txt_average, "field 'txtAverage'", CustomImageView.class);
    target.txtGood = Utils.findRequiredViewAsType(source, R.id.txt_good, "field 'txtGood'", CustomImageView.class);
    target.txtExcellent = Utils.findRequiredViewAsType(source, R.id.txt_excellent, "field 'txtExcellent'", CustomImageView.class);
    // Only the click method is bound here, and the view is never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.btn_rate_us, "method 'onClickRateUsButton'");
    viewRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRateUsButton();
      }
    });
  }

  @Override
  public void unbind() {
    UserReviewDialogFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code touching these fields finds null, so view access must not
    // happen after unbind.
    target.etComment = null;
    target.llReview = null;
    target.llThankYou = null;
    target.llRateUs = null;
    target.btnShareFeedback = null;
    target.rbVeryPoor = null;
    target.rbPoor = null;
    target.rbAverage = null;
    target.rbGood = null;
    target.rbExcellent = null;
    target.txtVeryPoor = null;
    target.txtPoor = null;
    target.txtAverage = null;
    target.txtGood = null;
    target.txtExcellent = null;

    // Removing each listener breaks the link from the views back to the fragment through the
    // anonymous listener classes.
    viewShareFeedback.setOnClickListener(null);
    viewShareFeedback = null;
    viewVeryPoor.setOnClickListener(null);
    viewVeryPoor = null;
    viewPoor.setOnClickListener(null);
    viewPoor = null;
    viewAverage.setOnClickListener(null);
    viewAverage = null;
    viewGood.setOnClickListener(null);
    viewGood = null;
    viewExcellent.setOnClickListener(null);
    viewExcellent = null;
    viewRateUs.setOnClickListener(null);
    viewRateUs = null;
  }
}

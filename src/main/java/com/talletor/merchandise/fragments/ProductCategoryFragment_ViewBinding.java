/*
 * Binds the category fragment's views from its layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the fragment. It also wires the cancel and
 * retry buttons to the fragment's cancel and retryApiCall methods. The two button views are kept
 * here as well, so unbind can still detach their click listeners after the fragment's fields are
 * cleared. unbind may be called only once; a second call throws.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;

public class ProductCategoryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ProductCategoryFragment target;

  private View btnCancelView;

  private View btnRetryView;

  public ProductCategoryFragment_ViewBinding(final ProductCategoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, when the id is missing or
    // the view has another type, so a layout mismatch fails at bind time.
    target.elvCategoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'elvCategoryList'", ExpandableListView.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
    btnCancelView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so
    // one tap calls cancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'retryApiCall'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", CustomButton.class);
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryApiCall();
      }
    });
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call fails the check above instead of
    // clearing again.
    this.target = null;

    target.elvCategoryList = null;
    target.ivErrorPic = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.btnCancel = null;
    target.btnRetry = null;
    target.llEmptyLayout = null;

    // The listeners are removed through the saved views because the fragment's button fields were
    // nulled just above.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}

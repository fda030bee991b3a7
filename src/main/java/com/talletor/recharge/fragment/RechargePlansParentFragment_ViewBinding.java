/*
 * Binds the fragment's views and its two button handlers from an inflated layout, and undoes that
 * binding on unbind. The constructor looks up each view by id, stores it in the fragment's fields,
 * and gives the retry and cancel buttons listeners that call back into the fragment. The two
 * button views are kept in this object so unbind can detach their listeners later. unbind may run
 * only once per binding, because it nulls target and a second call throws.
 */
package com.talletor.recharge.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomNonScrollViewPager;
import com.talletor.common.customviews.CustomTextView;

public class RechargePlansParentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private RechargePlansParentFragment target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View btnRetryView;

  private View btnCancelView;

  public RechargePlansParentFragment_ViewBinding(final RechargePlansParentFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewPlansTabLayout = Utils.findRequiredViewAsType(source, R.id.viewPlansTabLayout, "field 'viewPlansTabLayout'", TabLayout.class);
    target.viewPlansPager = Utils.findRequiredViewAsType(source, R.id.viewPlansPager, "field 'viewPlansPager'", CustomNonScrollViewPager.class);
    target.shimmerLayoutRechargePlans = Utils.findRequiredViewAsType(source, R.id.shimmerLayoutRechargePlans, "field 'shimmerLayoutRechargePlans'", ShimmerFrameLayout.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    // findRequiredView throws if the id is not in the layout; the description string names the
    // bound method in that error message.
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    btnRetryView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has finished,
    // so a fast double tap calls onClickRetry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickClose'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    RechargePlansParentFragment target = this.target;
    // Guards against a second unbind, which would otherwise clear an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPlansTabLayout = null;
    target.viewPlansPager = null;
    target.shimmerLayoutRechargePlans = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.ivErrorPic = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}

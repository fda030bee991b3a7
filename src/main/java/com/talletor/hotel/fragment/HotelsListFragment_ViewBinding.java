/*
 * Connects HotelsListFragment's annotated view fields and its retry and cancel handlers to views
 * in the inflated layout, and undoes both in unbind. The constructor must run against the
 * fragment's root view before the fields are used. unbind must run at most once.
 */
package com.talletor.hotel.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HotelsListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which doubles as the marker that bindings are already gone.
   */
  private HotelsListFragment target;
  /**
   * The two click views are kept only so unbind can detach their listeners.
   */
  private View retryView;
  private View cancelView;

  @UiThread
  public HotelsListFragment_ViewBinding(final HotelsListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has a different type, and the quoted
    // field name appears in that error.
    target.recyclerViewHotelList = Utils.findRequiredViewAsType(source, R.id.recyclerViewHotelList, "field 'recyclerViewHotelList'", RecyclerView.class);
    target.HotelListTabLayout = Utils.findRequiredViewAsType(source, R.id.HotelListTabLayout, "field 'HotelListTabLayout'", TabLayout.class);
    target.shimmerHotelListView = Utils.findRequiredViewAsType(source, R.id.shimmerHotelListView, "field 'shimmerHotelListView'", ShimmerFrameLayout.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
    target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
    target.ivErrorPic = Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
    retryView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on retry does not send
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelsListFragment target = this.target;
    // A second call throws instead of clearing fields on a fragment that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewHotelList = null;
    target.HotelListTabLayout = null;
    target.shimmerHotelListView = null;
    target.layoutEmptyView = null;
    target.tvErrorMsg = null;
    target.llBtnLayout = null;
    target.ivErrorPic = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    retryView.setOnClickListener(null);
    retryView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

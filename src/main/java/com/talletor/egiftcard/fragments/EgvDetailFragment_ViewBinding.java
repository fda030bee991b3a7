/*
 * Wires EgvDetailFragment's view fields to the views inside a given root and sends clicks on the
 * submit button to its onSubmit method. The constructor does every lookup at once and unbind
 * undoes them, so each binding expects one construction per inflated view followed by at most one
 * unbind.
 */
package com.talletor.egiftcard.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomImageView;

public class EgvDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private EgvDetailFragment target;

  /**
   * Kept only so unbind can still detach the click listener after the fragment's button field has
   * been nulled.
   */
  private View viewBtnSubmit;

  public EgvDetailFragment_ViewBinding(final EgvDetailFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivEgvPic = Utils.findRequiredViewAsType(source, R.id.ivEgvPic, "field 'ivEgvPic'", CustomImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvEgvName = Utils.findRequiredViewAsType(source, R.id.tvEgvName, "field 'tvEgvName'", TextView.class);
    // Fetched as a plain view first because the same view both fills btnSubmit and receives the
    // listener; the description names both so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
    target.rlEgvDetail = Utils.findRequiredViewAsType(source, R.id.rlEgvDetail, "field 'rlEgvDetail'", ViewGroup.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    EgvDetailFragment target = this.target;
    // A second unbind fails here instead of touching the fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivEgvPic = null;
    target.tabLayout = null;
    target.coordinatorLayout = null;
    target.tvEgvName = null;
    target.btnSubmit = null;
    target.rlEgvDetail = null;
    target.shimmerLayout = null;

    // The anonymous listener captures the fragment, so detaching it stops the button from keeping
    // the fragment reachable.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

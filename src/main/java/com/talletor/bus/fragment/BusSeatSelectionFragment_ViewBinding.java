/*
 * Binds the seat-selection fragment's view fields to views found by id in a layout, and clears
 * them again. The constructor looks up each id under the given root view and stores the result on
 * the fragment. Unbind later sets the same fields to null. The two must run in that order, and
 * unbind may run only once.
 */
package com.talletor.bus.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

public class BusSeatSelectionFragment_ViewBinding implements Unbinder {
  private BusSeatSelectionFragment target;

  /**
   * Each lookup fails at once if the id is absent under source or the view is not of the stated
   * class. The quoted text names the field in that error.
   */
  public BusSeatSelectionFragment_ViewBinding(BusSeatSelectionFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mBtnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnContinue'", CustomButton.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainLayout'", ConstraintLayout.class);
    target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
    target.mTxtBusSeatsAvail = Utils.findRequiredViewAsType(source, R.id.txt_bus_seats, "field 'mTxtBusSeatsAvail'", CustomTextView.class);
    target.mTxtBusTime = Utils.findRequiredViewAsType(source, R.id.txt_bus_time, "field 'mTxtBusTime'", CustomTextView.class);
    target.mRecBusType = Utils.findRequiredViewAsType(source, R.id.rec_seat_type, "field 'mRecBusType'", RecyclerView.class);
    target.mLayoutSeat = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mLayoutSeat'", ConstraintLayout.class);
    // This one is looked up without a type check, so the field receives the view as a plain View.
    target.mLayoutBusSeat = Utils.findRequiredView(source, R.id.layout_bus_seat, "field 'mLayoutBusSeat'");
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.cvTabs, "field 'mTabView'", MaterialCardView.class);
    target.cvSeatIndicator = Utils.findRequiredViewAsType(source, R.id.cv_seat_indicator, "field 'cvSeatIndicator'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    BusSeatSelectionFragment target = this.target;
    // A second unbind throws instead of silently passing, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before nulling the fragment's fields, so neither object
    // keeps the views reachable afterwards.
    this.target = null;

    target.mTabLayout = null;
    target.mBtnContinue = null;
    target.shimmerFrameLayout = null;
    target.mMainLayout = null;
    target.mTxtBusName = null;
    target.mTxtBusSeatsAvail = null;
    target.mTxtBusTime = null;
    target.mRecBusType = null;
    target.mLayoutSeat = null;
    target.mLayoutBusSeat = null;
    target.mTabView = null;
    target.cvSeatIndicator = null;
  }
}

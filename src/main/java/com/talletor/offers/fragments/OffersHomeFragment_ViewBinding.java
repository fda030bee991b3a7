/*
 * Connects OffersHomeFragment to its inflated layout: the constructor assigns the required tab and
 * pager views and routes tvViewAll clicks to onViewAllClick, and unbind reverses both, after which
 * the binding can't be reused.
 */
package com.talletor.offers.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tabs and pager of OffersHomeFragment and wires "View all" to onViewAllClick().
 */
public class OffersHomeFragment_ViewBinding implements Unbinder {
  private OffersHomeFragment target;

  /**
   * Kept so unbind can detach the listener, which holds a reference to the fragment.
   */
  private View viewTvViewAll;

  public OffersHomeFragment_ViewBinding(final OffersHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tlOffers, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpOffers, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvViewAll, "method 'onViewAllClick'");
    viewTvViewAll = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a double tap doesn't open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllClick();
      }
    });
  }

  @Override
  public void unbind() {
    OffersHomeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    viewTvViewAll.setOnClickListener(null);
    viewTvViewAll = null;
  }
}

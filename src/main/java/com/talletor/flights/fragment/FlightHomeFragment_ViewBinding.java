/*
 * Binds FlightHomeFragment's view pager, tab layout and search button to their views by id in the
 * inflated layout, and unbind nulls all three again. A second unbind throws, because the first one
 * clears target.
 */
package com.talletor.flights.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomNonScrollViewPager;

public class FlightHomeFragment_ViewBinding implements Unbinder {
    private FlightHomeFragment target;

    public FlightHomeFragment_ViewBinding(FlightHomeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the stated
        // class, naming the quoted field in the message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomNonScrollViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mBtnSearchFlights = Utils.findRequiredViewAsType(source, R.id.btnSearchFlights, "field 'mBtnSearchFlights'", CustomButton.class);
    }

    @Override
    public void unbind() {
        FlightHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
        target.mBtnSearchFlights = null;
    }
}

/*
 * Feeds a ViewPager from a list of FlightHomeModel tabs. The entry at each index supplies both
 * that page's fragment and its tab title, and the page count is the list size.
 */
package com.talletor.flights.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talletor.flights.model.FlightHomeModel;

import java.util.ArrayList;

public class FlightHomeAdapter extends FragmentStatePagerAdapter {

    private ArrayList<FlightHomeModel> tabs;

    public FlightHomeAdapter(FragmentManager fm, ArrayList<FlightHomeModel> tabs) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state. Off-screen pages stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabTitle();
    }
}

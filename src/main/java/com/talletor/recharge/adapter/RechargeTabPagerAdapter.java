/*
 * Supplies two recharge tabs with matching titles: mobile at position 0 and DTH at position 1.
 * Fragments are created fresh on demand, and with the resume-only-current behavior only the
 * visible tab reaches the resumed state.
 */
package com.talletor.recharge.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talletor.recharge.fragment.DTHRechargeFragment;
import com.talletor.recharge.fragment.MobileRechargeFragment;

public class RechargeTabPagerAdapter extends FragmentStatePagerAdapter {

    public RechargeTabPagerAdapter(FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }


    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new MobileRechargeFragment();
            case 1:
                return new DTHRechargeFragment();

        }

        // Positions other than 0 and 1 get null; getCount keeps the pager to those two.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Mobile";
            case 1:
                return "DTH";

        }
        return null;
    }
}

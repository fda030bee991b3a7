/*
 * Backs a ViewPager with caller-supplied fragments and tab titles held in two public parallel
 * lists. The caller fills fragments and titles so that index i in each belongs to the same page,
 * and the page count comes from fragments alone.
 */
package com.talletor.offers.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OffersTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Both lists are public and filled from outside. titles needs at least as many entries as
     * fragments, or getPageTitle throws for the missing index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public OffersTabAdapter(@NonNull FragmentManager fm) {
        // With this behavior, only the page in view reaches the resumed state, and the other
        // loaded pages stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, so each position always maps to the same fragment
        // object.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return  fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

/*
 * Serves a caller-filled list of fragments to a ViewPager, with the page count equal to the list
 * size.
 */
package com.talletor.common.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();

    public HomePageAdapter(FragmentManager fm) {
        // With this behavior, only the current page's fragment reaches the resumed state, and the
        // others stop at started.
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

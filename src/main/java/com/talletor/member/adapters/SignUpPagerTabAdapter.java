package com.talletor.member.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talletor.member.models.SignUpSignInTabFragModel;

import java.util.ArrayList;

/**
 * Feeds a ViewPager one page per tab model, taking each page's fragment and title from the model
 * at that position.
 */
public class SignUpPagerTabAdapter extends FragmentStatePagerAdapter
{
    private ArrayList<SignUpSignInTabFragModel> tabModels;

    public SignUpPagerTabAdapter(FragmentManager fm, ArrayList<SignUpSignInTabFragModel> tabModels)
    {
        // Only the current page's fragment reaches the resumed state, and neighbouring pages that
        // are kept alive stay started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept by reference, so the pager sees changes to it only after
        // notifyDataSetChanged.
        this.tabModels = tabModels;
    }

    @Override
    public int getCount() {
        return tabModels.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        return tabModels.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabModels.get(position).getTabTitle();
    }
}

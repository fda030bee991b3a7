/*
 * Hosts a two-tab screen, mobile and DTH, over a ViewPager whose pages come from
 * RechargeTabPagerAdapter, and chooses the starting page from the "FragmentName" argument.
 * onCreateView binds the views, adds and styles the tabs, links the tab layout to the pager, and
 * then attaches the adapter and selects a page. onResume sets the host activity's toolbar title.
 */
package com.talletor.recharge.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.recharge.adapter.RechargeTabPagerAdapter;
import com.talletor.utility.Utils;

public class RechargeFragment extends BaseFragment {

    @BindView(R.id.rechargeTabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rechargePager)
    ViewPager viewPager;

    public RechargeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        ButterKnife.bind(this, view);

        tabLayout.addTab(tabLayout.newTab().setText(" " + getString(R.string.text_mobile) + " "));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.dth) + " "));
        Utils.styleTabDividers(tabLayout, getActivity());

        tabLayout.getTabAt(1).select();
        tabLayout.setupWithViewPager(viewPager);

        // A transparent indicator hides the underline beneath the selected tab.
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        // The adapter and starting page are set only while attached to an activity; otherwise the
        // pager is left without an adapter.
        if(getActivity() != null) {
            RechargeTabPagerAdapter adapter = new RechargeTabPagerAdapter(getActivity().getSupportFragmentManager());
            viewPager.setAdapter(adapter);

            // The match ignores case: "DTH" or "dth" opens page 1, while missing arguments, a
            // missing key or any other value opens page 0.
            if (getArguments() != null && getArguments().getString("FragmentName") != null &&
                    getArguments().getString("FragmentName").equalsIgnoreCase("dth")) {
                //set view pager to dth page
                viewPager.setCurrentItem(1);
            } else {
                //set view pager to recharge page
                viewPager.setCurrentItem(0);
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        // The host must be a RechargeBaseActivity; any other host makes this cast throw
        // ClassCastException.
        super.onResume();
        ((RechargeBaseActivity)getActivity()).setToolbarTitle(getString(R.string.toolbar_recharge));
    }
}

/*
 * Shows two tabs, an e-voucher list and a product list, in a ViewPager, with the TabLayout
 * mirroring the pager's pages and each tab label taken from a string resource.
 */
package com.talletor.egiftcard.fragments;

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
import com.talletor.merchandise.adapters.MerchandiseTabAdapter;
import com.talletor.merchandise.fragments.ProductListFragment;

public class GiftCardHomeFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_giftcard_home, container, false);
        ButterKnife.bind(this, view);

        MerchandiseTabAdapter adapter = new MerchandiseTabAdapter(getFragmentManager());
        adapter.addFragment(new EVoucherFragment(), getString(R.string.evoucher_tab_txt));
        // The product list is created through its factory with a fixed identifier string that this
        // fragment passes on unchanged.
        adapter.addFragment(ProductListFragment
                        .newInstance("3bc639e1-0347-11e8-81ce-00155d0a100b"),
                getString(R.string.gift_Card_tab_txt));

        viewPager.setAdapter(adapter);
        // Using the adapter's count as the limit keeps every page alive off screen, so switching
        // tabs does not recreate the other fragment's view.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

}

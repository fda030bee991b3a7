/*
 * Shows the user's point history as three swipeable tabs (earned, redeemed and expiring), each one
 * its own child fragment, and opens on the redeemed tab. onResume sets up the shared toolbar of
 * HomeActivity for this screen.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.merchandise.adapters.MerchandiseTabAdapter;

public class TransactionHistoryFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transaction_history, container, false);
        ButterKnife.bind(this, root);
        // The child fragment manager is used because the pages belong to this fragment, not to the
        // activity.
        MerchandiseTabAdapter merchandiseTabAdapter = new MerchandiseTabAdapter(getChildFragmentManager());
        merchandiseTabAdapter.addFragment(new EarnedPointFragment(), getString(R.string.earned_txt));
        merchandiseTabAdapter.addFragment(new RedeemPointFragment(), getString(R.string.redeem_txt));
        merchandiseTabAdapter.addFragment(new ExpiryPointFragment(), getString(R.string.expiry_point_txt));
        viewPager.setAdapter(merchandiseTabAdapter);
        // A limit equal to the page count keeps all three pages alive, so switching tabs never
        // recreates them.
        viewPager.setOffscreenPageLimit(merchandiseTabAdapter.getCount());
        // Index 1 is the second page added, RedeemPointFragment.
        viewPager.setCurrentItem(1);
        // The tabs are built from the adapter's page titles and stay in sync with swipes.
        tabLayout.setupWithViewPager(viewPager);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(0);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            (((HomeActivity) getActivity())).tvToolbarTitle.setVisibility(View.VISIBLE);
            (((HomeActivity) getActivity())).tvToolbarTitle.setText(R.string.transaction_history);
            (((HomeActivity) getActivity())).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).hideCartIcons();
        }
    }

}

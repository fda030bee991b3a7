/*
 * Builds a tab pager with one OffersListFragment per entry of offerTypes, labelled from titles at
 * the same index, and hands the offers the selected tab has loaded to a full-screen list when
 * "View all" is tapped. The pager position, the adapter's fragments and titles lists and the two
 * arrays share one index, because the pages are added in array order. onResume reconfigures the
 * HomeActivity toolbar each time the tab returns.
 */
package com.talletor.offers.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.apimanagers.HomePageApiPresenter;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.adapters.OffersTabAdapter;

/**
 * The Offers tab of the home screen: one tab per offer type; "View all" opens the shown type's
 * offers on a screen of their own (deals in the merchandise screen, which routes them by SKU).
 */
public class OffersHomeFragment extends BaseFragment {

    @BindView(R.id.tlOffers)
    TabLayout tabLayout;
    @BindView(R.id.vpOffers)
    ViewPager viewPager;

    private OffersTabAdapter adapter;
    /**
     * Parallel to titles: adding, removing or reordering a type here needs the same change there,
     * or tab labels and View-all targets get out of step.
     */
    private final String[] offerTypes = {HomePageApiPresenter.discountType, HomePageApiPresenter.affiliateType,
            HomePageApiPresenter.dealType};
    private final int[] titles = {R.string.txt_offers, R.string.txt_affiliate_offers, R.string.txt_deals};

    /**
     * Android recreates fragments through this public no-argument constructor.
     */
    public OffersHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers_home, container, false);
        ButterKnife.bind(this, view);

        // The child fragment manager is used because the pages live inside this fragment rather
        // than in the activity.
        adapter = new OffersTabAdapter(getChildFragmentManager());
        for (int i = 0; i < offerTypes.length; i++) {
            adapter.fragments.add(OffersListFragment.newInstance(offerTypes[i]));
            adapter.titles.add(getString(titles[i]));
        }
        viewPager.setAdapter(adapter);
        // Creates one tab per adapter page, labelled with the page titles filled above.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @OnClick(R.id.tvViewAll)
    void onViewAllClick() {
        int position = viewPager.getCurrentItem();
        // The cast holds because only OffersListFragment pages are added; its offers hold whatever
        // pages it has loaded so far, possibly none.
        OffersListFragment page = (OffersListFragment) adapter.fragments.get(position);
        Intent intent;
        // Deals go to MerchandiseActivity without a title or type; every other type reuses
        // OffersActivity, which is told which type and title to show.
        if (HomePageApiPresenter.dealType.equals(offerTypes[position])) {
            intent = new Intent(getActivity(), MerchandiseActivity.class);
        } else {
            intent = new Intent(getActivity(), OffersActivity.class);
            intent.putExtra("page_title", adapter.titles.get(position));
            intent.putExtra("offer_type", offerTypes[position]);
        }
        intent.putParcelableArrayListExtra("offer_list", page.offers);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when detached; the casts assume the host is HomeActivity.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(0);
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.offers_tab_txt));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).hideCartIcons();
            // The search icon searches offers while this tab is shown.
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
        }
    }
}

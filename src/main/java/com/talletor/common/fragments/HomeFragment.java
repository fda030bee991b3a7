/*
 * Builds the home screen's tabbed pager. onCreateView reads a resource array of tab-title string
 * ids, choosing the list with or without the scan-and-pay tab by a global flag, turns each id into
 * a page fragment, title and icon through getTabModel, and fills a HomePageAdapter in array order.
 * After the ViewPager and TabLayout are linked, a second pass over the same array gives each tab a
 * custom view, so tab i and page i come from the same entry. The dashboard page is one instance
 * made in the constructor and reused, while the other pages are created anew on each call.
 */
package com.talletor.common.fragments;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.corprewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.CategoriesFragment;
import com.talletor.common.DashboardFragment;
import com.talletor.common.adapters.HomePageAdapter;
import com.talletor.common.model.HomeTabModel;
import com.talletor.offers.fragments.OffersHomeFragment;
import com.talletor.partners.fragments.PartnersListFragment;
import com.talletor.scannpay.fragments.QrScannerFragment;
import com.talletor.utility.Utils;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Created once per HomeFragment, so rebuilding the view puts the same dashboard instance back
     * into the new adapter.
     */
    DashboardFragment dashboardFragment;

    public HomeFragment() {
        dashboardFragment = DashboardFragment.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        // make tabs and add to adapter
        HomePageAdapter pageAdapter = new HomePageAdapter(getChildFragmentManager());
        // Each array entry is a string resource id rather than text; that id is also the key
        // getTabModel switches on.
        TypedArray typedArray = getActivity().getResources().obtainTypedArray(Utils.isEpayScanNPayEnabled() ? R.array.home_tab_names : R.array.home_tab_names_wo_scan);
        for (int i = 0; i < typedArray.length(); i++) {
            // -1 is returned when an entry is not a resource reference; it matches no case in
            // getTabModel.
            int idTabModel = typedArray.getResourceId(i, -1);
            HomeTabModel homeTabModel = getTabModel(idTabModel);

            BaseFragment baseFragment = homeTabModel.getFragment();
            // Appended in array order, which fixes each page's position; the custom tab views
            // below rely on that same order.
            pageAdapter.fragments.add(baseFragment);
        }
        viewPager.setAdapter(pageAdapter);
        int pages = pageAdapter.getCount();
        // With the limit equal to the page count, every page stays within the retained range of
        // any other, so pages are kept rather than destroyed as the user moves between tabs.
        viewPager.setOffscreenPageLimit(pages);
        // This creates one tab per adapter page, so it must follow setAdapter; the loop below
        // relies on tab i existing for each array index.
        tabLayout.setupWithViewPager(viewPager);

        // add custom drawable for icon and title to every tab item
        for (int i = 0; i < typedArray.length(); i++) {
            int idTabModel = typedArray.getResourceId(i, -1);
            // A second model is built here only for its title and icon; the page fragment it holds
            // is not added anywhere.
            HomeTabModel homeTabModel = getTabModel(idTabModel);

            // Inflated with a null parent, so the layout root's own layout params are dropped and
            // TabLayout sizes the view itself.
            TextView tabText = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_homepage_tab, null);
            tabText.setText(getString(homeTabModel.getTitle()));
            // The icon goes in the top slot, so it sits above the title.
            tabText.setCompoundDrawablesWithIntrinsicBounds(0, homeTabModel.getDrawable(), 0, 0);

            tabLayout.getTabAt(i).setCustomView(tabText);
        }
        return view;
    }

    /**
     * Maps a title string id to the page fragment, title and icon for one tab, using the id as
     * both key and title. Example: home_tab_txt yields the shared dashboard fragment with
     * home_selector, while offers_tab_txt yields a new OffersHomeFragment with offer_selector.
     */
    private HomeTabModel getTabModel(int idTabModel) {
        switch (idTabModel) {

            case R.string.home_tab_txt:
                return new HomeTabModel(dashboardFragment, R.string.home_tab_txt, R.drawable.home_selector);

            case R.string.categories_tab_txt:
                return new HomeTabModel(new CategoriesFragment(), R.string.categories_tab_txt, R.drawable.category_selector);

            case R.string.offers_tab_txt:
                return new HomeTabModel(new OffersHomeFragment(), R.string.offers_tab_txt, R.drawable.offer_selector);

            case R.string.scan_n_pay:
                return new HomeTabModel(new QrScannerFragment(), R.string.scan_n_pay, R.drawable.scan_n_pay_selector);

            case R.string.partners_tab_txt:
                return new HomeTabModel(new PartnersListFragment(), R.string.partners_tab_txt, R.drawable.partner_selector);

            case R.string.account_tab_txt:
                return new HomeTabModel(new AccountFragment(), R.string.account_tab_txt, R.drawable.account_selector);

            case R.string.aboutus_tab_txt:
                return new HomeTabModel(new AboutUsFragment(false), R.string.aboutus_tab_txt, R.drawable.about_us_selector);

            // Any id not listed above yields null.
            default:
                return null;
        }
    }

    /**
     * Asks the adapter for the item at the pager's current position; the item must be a
     * BaseFragment or the cast throws.
     */
    public final Fragment getCurrentFragment() {
        return (BaseFragment) viewPager.getAdapter().instantiateItem(viewPager,
                viewPager.getCurrentItem());
    }
}

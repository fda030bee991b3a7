/*
 * Hosts two tabs, categories and sale, in a ViewPager tied to a TabLayout, opening on the tab
 * index passed to the constructor. For a logged-in user it loads the cart each time its view is
 * created. The callback totals product quantities into the static MerchandiseActivity.cartCount,
 * which onResume and other fragments show. onResume also sets the activity's search icon and cart
 * badge for this screen.
 */
package com.talletor.merchandise.fragments;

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
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.MerchandiseTabAdapter;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartModel;
import com.talletor.utility.Utils;

public class MerchandiseHomeFragment extends BaseFragment implements CartProductPresenter.CartCountListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Page chosen when the view is created. It is 0, the first tab, after the no-argument
     * constructor, so a fragment the system recreates opens on the first tab.
     */
    private int initialTab;

    public MerchandiseHomeFragment() {
    }

    public MerchandiseHomeFragment(int initialTab) {
        this.initialTab = initialTab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchandise_home, container, false);
        ButterKnife.bind(this, view);

        // Uses the child fragment manager because the tab fragments live inside this one. Tabs
        // follow addFragment order: index 0 is categories and 1 is sale.
        MerchandiseTabAdapter tabAdapter = new MerchandiseTabAdapter(getChildFragmentManager());
        tabAdapter.addFragment(new ProductCategoryFragment(), getString(R.string.merchandise_category_tab));
        tabAdapter.addFragment(new SaleFragment(), getString(R.string.merchandise_sale_tab));
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
        Utils.styleTabDividers(tabLayout, getActivity());
        // Called after the adapter is attached, because the pager has no pages to select before
        // that.
        viewPager.setCurrentItem(initialTab);
        if (getActivity() != null && Utils.isLoggedIn()) {
            CartProductPresenter mCartProductPresenter = new CartProductPresenter(getActivity(), this);
            mCartProductPresenter.loadCart(false);
        }
        return view;
    }

    @Override
    public void onCartCountChanged(CartModel cart) {
        // A cart with no product list leaves the stored count and the badge unchanged.
        if (cart.getCartProducts() != null && getActivity() != null) {
            MerchandiseActivity.cartCount = Utils.totalQuantity(cart.getCartProducts());
            ((MerchandiseActivity) getActivity()).showCartCount(MerchandiseActivity.cartCount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((MerchandiseActivity) getActivity()).hideSearchBox();
            ((MerchandiseActivity) getActivity()).showSearchIcon();
            ((MerchandiseActivity) getActivity()).showCartCount(MerchandiseActivity.cartCount);
        }
    }
}

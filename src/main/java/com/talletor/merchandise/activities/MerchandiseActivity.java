/*
 * Hosts the merchandise screens in one fragment container under a toolbar that switches between a
 * title, a search box and a cart badge. onCreate picks the first fragment by testing the launching
 * intent's extras in a fixed order, and search and cart screens are added on top later. Back
 * navigation pops the fragment back stack. Once the stack has changed, onResume is called directly
 * on whichever fragment is then in the container.
 */
package com.talletor.merchandise.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.merchandise.fragments.DealsProductDetailsFragment;
import com.talletor.merchandise.fragments.MerchandiseHomeFragment;
import com.talletor.merchandise.fragments.ProductDetailFragment;
import com.talletor.merchandise.fragments.ProductListFragment;
import com.talletor.merchandise.fragments.SearchKeyPressFragment;
import com.talletor.merchandise.fragments.SearchProductFragment;
import com.talletor.merchandise.fragments.ShoppingCartFragment;
import com.talletor.offers.fragments.HomeDealsListFragment;
import com.talletor.utility.Utils;

public class MerchandiseActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    FragmentManager fragmentManager;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivMyCart)
    ImageView ivMyCart;
    @BindView(R.id.searchBox)
    public SearchView searchBox;
    @BindView(R.id.ivMic)
    public ImageView ivMic;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvCartCount)
    TextView tvCartCount;
    @BindView(R.id.linLaySearch)
    LinearLayout linLaySearch;
    /**
     * Set before the savedInstanceState early return, so it holds its value after recreation too.
     * Only MerchandiseHomeFragment receives it.
     */
    int homeMode;
    /**
     * Static, so one value is shared by every instance and outlives any single activity.
     */
    public static Integer cartCount = 0;

    /**
     * The support fragment manager is fetched once here, before onCreate runs, and reused for
     * every back-stack call.
     */
    public MerchandiseActivity() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandise);
        // Must run after setContentView so the bound ids exist. Every @BindView field is null
        // until this call.
        ButterKnife.bind(this);
        // 0 opens the "view more" layout, 1 the regular merchandise home
        if (getIntent() != null && getIntent().hasExtra("isViewMore"))
            homeMode = 0;
        else
            homeMode = 1;
        // Uses the bound mToolbar, so it must follow ButterKnife.bind.
        setSupportActionBar(mToolbar);
        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState != null)
            return;
        // Extras are tested in this order and only the first match is shown. For example, an
        // intent carrying both productId and SearchKey opens ProductDetailFragment.
        if (getIntent() != null && getIntent().hasExtra("productId")) {
            Fragment fragment = new ProductDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("productId", getIntent().getStringExtra("productId"));
            fragment.setArguments(bundle);
            addFragment(fragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().hasExtra("subCategoryId")) {
            addFragment(ProductListFragment.newInstance(getIntent().getStringExtra("subCategoryId")), R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().hasExtra("isHomeCart")) {
            addFragment(new ShoppingCartFragment(), R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().hasExtra("deals_url")) {
            addFragment(DealsProductDetailsFragment.newInstance(getIntent().getStringExtra("deals_url")), R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().hasExtra("SearchKey")) {
            addFragment(SearchKeyPressFragment.newInstance(getIntent().getStringExtra("SearchKey")), R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().getParcelableArrayListExtra("offer_list") != null) {
            addFragment(new HomeDealsListFragment(), R.id.fragmentContainer, false);
        } else {
            // Fallback when no recognized extra is present.
            addFragment(new MerchandiseHomeFragment(homeMode), R.id.fragmentContainer, false);
        }
    }


    @OnClick(R.id.ivBack)
    public void clickBackArrow() {
        // Hides the soft keyboard before navigating back, because the search box may still hold
        // focus.
        Utils.hideKeyboard(this);
        onBackPressed();
    }

    @OnClick(R.id.ivSearch)
    public void showSearchFragment() {
        // Switches the toolbar to search mode first, then adds SearchProductFragment, and finally
        // expands the SearchView and focuses it.
        showSearchBox();
        addFragment(new SearchProductFragment(), R.id.fragmentContainer, true);
        searchBox.setIconified(false);
        searchBox.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Pops one entry when the stack is not empty. popBackStack is asynchronous, so registering
        // the listener right after the call still catches that change. The listener is removed
        // again in onBackStackChanged, so it fires once for each back press.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.addOnBackStackChangedListener(this);
        } else
            super.onBackPressed();
    }

    /**
     * Also hides the cart icon and count, since hideCart runs last.
     */
    public final void showSearchBox() {
        searchBox.setVisibility(View.VISIBLE);
        ivMic.setVisibility(View.VISIBLE);
        linLaySearch.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);
        tvToolbarTitle.setVisibility(View.GONE);
        hideCart();
    }

    public final void hideSearchBox() {
        // Clears any typed query without submitting it (false), so the box is empty when it is
        // shown again.
        if (searchBox.getQuery().length() > 0)
            searchBox.setQuery("", false);
        searchBox.setVisibility(View.GONE);
        ivMic.setVisibility(View.GONE);
        linLaySearch.setVisibility(View.GONE);
        // Shows the cart icon and count even when the count is zero; showCartCount is the method
        // that hides them for zero.
        ivMyCart.setVisibility(View.VISIBLE);
        tvCartCount.setVisibility(View.VISIBLE);
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }

    public final void hideSearchIcon() {
        ivSearch.setVisibility(View.GONE);
    }

    public final void showSearchIcon() {
        ivSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Example: a logged-in user with count 3 sees the badge "3"; a count of 0, or a logged-out
     * user, hides both the icon and the badge.
     */
    public final void showCartCount(int count) {
        if (Utils.isLoggedIn() && count != 0) {
            ivMyCart.setVisibility(View.VISIBLE);
            tvCartCount.setVisibility(View.VISIBLE);
            tvCartCount.setText(String.valueOf(count));
        } else
            hideCart();
    }

    public final void hideCart() {
        ivMyCart.setVisibility(View.GONE);
        tvCartCount.setVisibility(View.GONE);
    }

    @OnClick(R.id.ivMyCart)
    public void gotoCart() {
        // Hides the search icon and cart badge before adding ShoppingCartFragment on top.
        hideSearchIcon();
        hideCart();
        addFragment(new ShoppingCartFragment(), R.id.fragmentContainer, true);
    }

    @Override
    public void onBackStackChanged() {
        // fragment is null if the container is empty after the pop.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        // Unregisters at once, pairing with the registration in onBackPressed, so a later
        // unrelated stack change does not trigger this.
        fragmentManager.removeOnBackStackChangedListener(this);

        if (fragment != null) {
            // Calls onResume directly on the fragment now shown, outside the normal lifecycle.
            fragment.onResume();
        }
    }
}

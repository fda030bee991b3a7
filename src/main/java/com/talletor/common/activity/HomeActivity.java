/*
 * Main screen that hosts HomeFragment under a toolbar with points, search and cart controls.
 * onCreate copies the redemption point rate and the module configs from the session into
 * ProgramConfiguration. The current fragment is cached in onResume and onBackStackChanged, and the
 * back, search and first-page handlers read that cache. A back press pops the stack, otherwise
 * returns the pager to its first page, otherwise leaves, and it also collapses an open search bar.
 */
package com.talletor.common.activity;

import android.content.Intent;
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
import com.talletor.common.fragments.HomeFragment;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.fragments.SearchProductFragment;
import com.talletor.offers.fragments.OfferSearchFragment;
import com.talletor.offers.fragments.OffersHomeFragment;
import com.talletor.utility.Utils;

public class HomeActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    public FragmentManager fragmentManager = getSupportFragmentManager();
    HomeFragment homeFragment = new HomeFragment();
    private Fragment currentFragment;
    @BindView(R.id.mToolbar)
    Toolbar toolbar;
    @BindView(R.id.tvPoints)
    public TextView tvPoints;
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.ivBankLogo)
    public ImageView ivBankLogo;
    @BindView(R.id.searchBox)
    public SearchView searchBox;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.ivMic)
    public ImageView ivMic;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivMyCart)
    public ImageView ivMyCart;
    @BindView(R.id.tvCartCount)
    public TextView tvCartCount;
    @BindView(R.id.linLaySearch)
    LinearLayout linLaySearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState == null) {
            addFragment(homeFragment, R.id.containerBase, Boolean.FALSE);
        }

        // A stored rate of 0 counts as unset and is replaced by the default_point_rate string
        // resource parsed as a double. For example, a stored 0 with a resource of "0.5" gives 0.5,
        // while a stored 0.25 is used as is. A non-numeric resource would throw
        // NumberFormatException.
        if (SessionManager.getInstance().getApplicationData().getRedemptionPointRate() == 0) {
            ProgramConfiguration.getInstance().setRedemptionPointRate(
                    Double.parseDouble(getResources().getString(R.string.default_point_rate)));
        } else {
            ProgramConfiguration.getInstance().setRedemptionPointRate(
                    SessionManager.getInstance().getApplicationData().getRedemptionPointRate());
        }

        // Module configs are copied only when the session has a configuration; otherwise
        // ProgramConfiguration keeps what it already holds.
        if (SessionManager.getInstance().getConfiguration() != null) {
            ProgramConfiguration.getInstance().
                    setProgramModuleConfigs(SessionManager.getInstance().getConfiguration());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached here because the back and search handlers read currentFragment instead of looking
        // it up.
        currentFragment = fragmentManager.findFragmentById(R.id.containerBase);
    }

    @Override
    public void onBackPressed() {

        // The keyboard is hidden first so it does not stay open over the screen shown after the
        // pop.
        Utils.hideKeyboard(this);

        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            // Removing before adding keeps the listener registered only once, even when several
            // pops happen before onBackStackChanged runs.
            fragmentManager.removeOnBackStackChangedListener(this);
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            if (currentFragment instanceof HomeFragment) {
                // With no stack left on the home screen, back first returns the pager to page 0,
                // and only a back press from page 0 leaves the activity.
                if (((HomeFragment) currentFragment).viewPager.getCurrentItem() != 0) {
                    ((HomeFragment) currentFragment).viewPager.setCurrentItem(0);
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }

        // This runs after every branch above, so any back press clears the query and hides the
        // search box, its layout, the back arrow and the mic.
        if (searchBox.getVisibility() == View.VISIBLE) {

            if (searchBox.getQuery().length() > 0) {
                searchBox.setQuery("", false);
            }

            searchBox.setVisibility(View.GONE);
            linLaySearch.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
            ivMic.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ivBack)
    public void clickBackArrow() {
        onBackPressed();
    }

    @Override
    public void onBackStackChanged() {
        // Refreshes the cache. For HomeFragment it removes the listener and resumes the pager's
        // current page instead of the home fragment itself; other fragments are resumed and the
        // listener stays registered.
        currentFragment = fragmentManager.findFragmentById(R.id.containerBase);
        if (currentFragment != null) {
            if (currentFragment instanceof HomeFragment) {
                fragmentManager.removeOnBackStackChangedListener(this);
                ((HomeFragment) currentFragment).getCurrentFragment().onResume();
            } else {
                currentFragment.onResume();
            }
        }
    }

    @OnClick(R.id.ivSearch)
    void showSearchBox() {

        if (Utils.isLoggedIn()) {
            // The search fragment follows the visible home page: the offers page gets offer
            // search, and any other page or fragment gets product search. It is added to the back
            // stack, so a back press removes it.
            if (currentFragment != null && currentFragment instanceof HomeFragment)
                if (((HomeFragment) currentFragment).getCurrentFragment() instanceof OffersHomeFragment)
                    addFragment(new OfferSearchFragment(), R.id.containerBase, Boolean.TRUE);
                else
                    addFragment(new SearchProductFragment(), R.id.containerBase, Boolean.TRUE);
            else
                addFragment(new SearchProductFragment(), R.id.containerBase, Boolean.TRUE);

            tvPoints.setVisibility(View.GONE);
            searchBox.setVisibility(View.VISIBLE);
            linLaySearch.setVisibility(View.VISIBLE);
            ivMic.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.GONE);
            tvToolbarTitle.setVisibility(View.GONE);
            ivBankLogo.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            hideCartIcons();

            // setIconified(false) expands the search view, and requestFocus puts the cursor in it.
            searchBox.setIconified(false);
            searchBox.requestFocus();


        } else {
            // Without a login, search is not opened and the member screen starts instead.
            startActivity(new Intent(this, MemberActivity.class));
        }
    }

    public final void hideCartIcons() {
        ivMyCart.setVisibility(View.GONE);
        tvCartCount.setVisibility(View.GONE);
    }

    @OnClick(R.id.ivMyCart)
    public void gotoCart() {
        Intent intent = new Intent(this, MerchandiseActivity.class);
        intent.putExtra("isHomeCart", true);
        startActivity(intent);
    }


    /**
     * Returns false when the cached fragment is null or not a HomeFragment, so true means home is
     * showing on pager page 0.
     */
    public final boolean isOnHomeFirstPage() {
        if (currentFragment != null && currentFragment instanceof HomeFragment) {
            return ((HomeFragment) currentFragment).viewPager.getCurrentItem() == 0;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

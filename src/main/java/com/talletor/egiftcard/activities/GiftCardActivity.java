/*
 * Hosts the gift card screens in one fragment container and manages a toolbar that switches
 * between a title with a search icon and an open search box. On a fresh start it picks the first
 * fragment from the intent extras: an "egvId" opens the voucher purchase fragment, otherwise a
 * "category_id" opens the voucher list, and otherwise the home fragment opens. The currentFragment
 * field is refreshed in onResume and onBackStackChanged. restoreSearchIcon reads that field to
 * decide whether the search icon may reappear. A back press first closes an open search box, then
 * pops the fragment back stack, and falls through to the superclass only when the stack is empty.
 */
package com.talletor.egiftcard.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.egiftcard.fragments.BuyVoucherNewFragment;
import com.talletor.egiftcard.fragments.EVoucherFragment;
import com.talletor.egiftcard.fragments.GiftCardHomeFragment;
import com.talletor.utility.Utils;

public class GiftCardActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Every container lookup in this class goes through this manager using R.id.fragmentContainer.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    @BindView(R.id.searchBox)
    public SearchView searchBox;

    /**
     * Fragment last found in the container. It stays null until onResume or onBackStackChanged
     * sets it, so restoreSearchIcon does nothing before then.
     */
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);

        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState != null)
            return;
        // egvId wins when both extras are present. An empty string counts as absent, because
        // TextUtils.isEmpty returns true for it.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("egvId"))) {
            BuyVoucherNewFragment fragmentNewBuyVoucher = new BuyVoucherNewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("egvId", getIntent().getStringExtra("egvId"));
            fragmentNewBuyVoucher.setArguments(bundle);
            addFragment(fragmentNewBuyVoucher, R.id.fragmentContainer, false);
        } else if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("category_id"))) {
            EVoucherFragment eVoucherFragment = new EVoucherFragment();
            Bundle bundle = new Bundle();
            bundle.putString("category_id", getIntent().getStringExtra("category_id"));
            eVoucherFragment.setArguments(bundle);
            addFragment(eVoucherFragment, R.id.fragmentContainer, false);
        } else {
            addFragment(new GiftCardHomeFragment(), R.id.fragmentContainer, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back stack listener is registered only inside onBackPressed, so this is where
        // currentFragment is first set.
        currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
    }

    @OnClick(R.id.ivBack)
    public void clickBackArrow() {
        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        Utils.hideKeyboard(GiftCardActivity.this);
        onBackPressed();
    }

    public void focusView(View view) {
        view.requestFocus();
        // Passing the view to its parent's requestChildFocus lets a scrolling ancestor bring the
        // view on screen.
        view.getParent().requestChildFocus(view, view);
    }


    public final void showInputError(final TextInputEditText editText, String errorMsg) {
        // Assumes the edit text sits two parents below its TextInputLayout; otherwise this cast
        // throws ClassCastException.
        final TextInputLayout inputLayout = (TextInputLayout) editText.getParent().getParent();
        inputLayout.setErrorEnabled(true);
        focusView(inputLayout);
        inputLayout.setError(errorMsg);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // The error clears on the first edit made after it is shown.
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    public final void hideSearchIcon() {
        ivSearch.setVisibility(View.GONE);
    }

    public final void restoreSearchIcon() {

        // The icon comes back only while search is closed and the home fragment shows pager page
        // 0. For example, on page 1 the icon stays hidden.
        if (searchBox.getVisibility() == View.GONE && currentFragment != null
                && currentFragment instanceof GiftCardHomeFragment) {
            GiftCardHomeFragment giftCardHomeFragment = (GiftCardHomeFragment) currentFragment;
            if (giftCardHomeFragment.viewPager.getCurrentItem() == 0) ivSearch.setVisibility(View.VISIBLE);
        }
    }

    public final void closeSearch() {
        if (searchBox.getQuery().length() > 0) {
            // Passing false clears the text without submitting the empty query.
            searchBox.setQuery("", false);
        }
        searchBox.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
        tvToolbarTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {

        if (searchBox.getVisibility() == View.VISIBLE) {
            closeSearch();
        } else {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                // Removing and then re-adding keeps exactly one registration however many back
                // presses occur. Because popBackStack is asynchronous, onBackStackChanged runs
                // after the pop has finished.
                fragmentManager.removeOnBackStackChangedListener(this);
                fragmentManager.addOnBackStackChangedListener(this);
            } else super.onBackPressed();
        }
    }

    @OnClick(R.id.ivSearch)
    public void showSearchFragment(){
        searchBox.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);
        tvToolbarTitle.setVisibility(View.GONE);
        // setIconified(false) expands the search view so its text field shows at once.
        searchBox.setIconified(false);
        searchBox.requestFocus();
    }

    @Override
    public void onBackStackChanged() {
        currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null) {

            if (currentFragment instanceof GiftCardHomeFragment) {
                // Once home is reached, the listener unregisters itself, so later stack changes
                // are ignored until the next back press.
                fragmentManager.removeOnBackStackChangedListener(this);

                GiftCardHomeFragment giftCardHomeFragment = (GiftCardHomeFragment) currentFragment;

                // For the home fragment, the page fragment the pager adapter returns for the
                // current index is resumed directly instead of the home fragment itself.
                BaseFragment argBaseFragment =
                        (BaseFragment) giftCardHomeFragment.viewPager.getAdapter().instantiateItem(giftCardHomeFragment.viewPager,
                                giftCardHomeFragment.viewPager.getCurrentItem());
                argBaseFragment.onResume();
            } else currentFragment.onResume();
        }
    }

}

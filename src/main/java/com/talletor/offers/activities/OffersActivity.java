/*
 * Hosts the offers screens in one fragment container and picks the first fragment from the
 * launching intent's extras. Fragments call setToolbarTitle and applyAppBarElevation to adjust the
 * shared toolbar. The toolbar up arrow and the back icon both lead into onBackPressed. It pops the
 * fragment back stack until it is empty and then finishes the activity. It also registers the
 * activity as back stack listener, so onBackStackChanged re-runs onResume on whichever fragment
 * ends up in the container.
 */
package com.talletor.offers.activities;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Bundle;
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
import com.google.android.material.appbar.AppBarLayout;
import com.talletor.common.activity.BaseActivity;
import com.talletor.offers.fragments.HomeOfferListFragment;
import com.talletor.offers.fragments.OffersDetailFragment;
import com.talletor.offers.fragments.OffersHomeFragment;
import com.talletor.offers.fragments.SearchOfferListFragment;
import com.talletor.utility.Utils;

public class OffersActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener{

    /**
     * Obtained once when the activity is constructed; every back stack lookup, pop and listener
     * registration below goes through this same manager.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.searchBox)
    SearchView searchBox;
    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState != null)
            return;
        // Extras are checked in a fixed order and only the first match is used. An intent carrying
        // both offer_id and search_key opens the detail screen, and the home fragment is the
        // fallback when none is present.
        if (getIntent() != null && getIntent().getStringExtra("offer_id") != null) {
            OffersDetailFragment offersDetailFragment = new OffersDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("offer_id", getIntent().getStringExtra("offer_id"));
            // getStringExtra returns null when offer_title is absent, so the detail fragment can
            // receive a null title alongside a non-null id.
            bundle.putString("offer_title", getIntent().getStringExtra("offer_title"));

            offersDetailFragment.setArguments(bundle);
            addFragment(offersDetailFragment, R.id.fragmentContainer, false);
        } else if (getIntent() != null && getIntent().getParcelableArrayListExtra("offer_list") != null) {
            // The offer_list extra only selects this branch; the list itself is not handed over,
            // only page_title and offer_type.
            addFragment(new HomeOfferListFragment(getIntent().getStringExtra("page_title"),getIntent().getStringExtra("offer_type")),
                    R.id.fragmentContainer,false);
        } else if (getIntent() != null && getIntent().hasExtra("search_key")) {
            String key = getIntent().getStringExtra("search_key");
            addFragment(SearchOfferListFragment.newInstance(key),R.id.fragmentContainer,false);
        }
        else
            addFragment(new OffersHomeFragment(), R.id.fragmentContainer, false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow shares the back behaviour, and returning true reports the
        // navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackStackChanged() {
        // onResume is invoked directly on the fragment now in the container, so its resume code
        // runs again after each back stack change; an empty container is skipped.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (fragment != null) {
            fragment.onResume();
        }
    }

    @OnClick(R.id.ivBack)
    void onClickBackButton(View view) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {

        // The keyboard is hidden before any pop so it does not stay open over the fragment that
        // becomes visible, or over the previous screen when the activity finishes.
        Utils.hideKeyboard(OffersActivity.this);

        // While entries remain, only the top fragment is popped; with none left, the default
        // behaviour finishes the activity.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            // Removing first keeps this listener registered only once across back presses.
            fragmentManager.removeOnBackStackChangedListener(this);
            fragmentManager.addOnBackStackChangedListener(this);
        } else
            super.onBackPressed();
    }

    /**
     * Method to set toolbar title.
     * @param title : Title to be set.
     */
    public final void setToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    /**
     * Method to set elevation to AppBarLayout.
     */
    public final void applyAppBarElevation() {
        final float appbarElevation = 10F;
        final float scale = getResources().getDisplayMetrics().densityDpi/160.0F;
        float elevationInPx = ((appbarElevation) / scale);

        // An empty state set matches every view state, so this single animator holds the app bar
        // at the computed elevation whatever state it is in.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[] {}, ObjectAnimator.ofFloat(mAppBarLayout, "elevation", elevationInPx));
        mAppBarLayout.setStateListAnimator(stateListAnimator);
    }
}

/*
 * Hosts the hotel screens. onCreate inflates the layout, binds the toolbar, title views and search
 * view, makes the toolbar the action bar, and on a fresh start places the search fragment in the
 * container. Back, from the system or from the toolbar's back icon, hides the keyboard, then pops
 * one fragment if the back stack has any and otherwise ends the activity. The public final methods
 * let other code set the title and subtitle or hide the subtitle and search view.
 */
package com.talletor.hotel.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.fragment.HotelSearchFragment;
import com.talletor.utility.Utils;

public class HotelActivity extends BaseActivity {

    @BindView(R.id.mHotelToolbar)
    Toolbar mToolbar;

    @BindView(R.id.tvToolbarTitle)
    CustomTextView tvToolbarTitle;

    @BindView(R.id.tvToolbarSubTitle)
    CustomTextView tvToolbarSubTitle;

    @BindView(R.id.searchView)
    SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_base);

        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // before this call the view fields are null.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        // Passing false here is assumed to keep the first fragment off the back stack, so Back on
        // the search screen ends the activity and does not leave an empty container.
        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState == null) {
            addFragment(new HotelSearchFragment(), R.id.hotel_containerBase, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // popBackStackImmediate completes the pop before returning, so findFragmentById then sees
        // the fragment now shown, and its onResume is called directly; the container may be empty,
        // hence the null check.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
            Fragment newFragment = fragmentManager.findFragmentById(R.id.hotel_containerBase);
            if (newFragment != null) {
                newFragment.onResume();
            }

        } else {
            // With an empty back stack the activity is finished and the default back handling then
            // runs.
            finish();
            super.onBackPressed();
        }
    }

    @OnClick(R.id.ivBack)
    void onClickBackButton(View view) {
        onBackPressed();
    }

    /**
     * Both title setters also make their view visible, so a subtitle hidden by hideToolbarSubTitle
     * shows again once it is set.
     */
    public final void setToolbarTitle(String title) {
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(title);
    }

    public final void setToolbarSubTitle(String subTitle) {
        tvToolbarSubTitle.setVisibility(View.VISIBLE);
        tvToolbarSubTitle.setText(subTitle);
    }

    public final void hideToolbarSubTitle() {
        tvToolbarSubTitle.setVisibility(View.GONE);
    }

    /**
     * No method here shows the search view again once it is hidden.
     */
    public final void hideSearchView() {
        searchView.setVisibility(View.GONE);
    }
}

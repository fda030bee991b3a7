/*
 * Hosts the movie screens. It binds the toolbar views and puts the movie home fragment in the base
 * container on first creation. Both the toolbar back arrow and the system back button go through
 * one back handler, which pops fragment back stack entries before it closes the activity.
 * Fragments call setToolbarTitle to change the heading.
 */
package com.talletor.movie.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.movie.fragments.MovieHomeFragment;
import com.talletor.utility.Utils;

public class MovieHomeActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvToolbarTitle)
    CustomTextView tvToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_home);

        // Must run after setContentView, because binding looks up mToolbar, tvToolbarTitle and
        // ivBack in the inflated layout.
        ButterKnife.bind(this);

        // Load movie home
        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState == null) {
            addFragment(new MovieHomeFragment(), R.id.movieContainerBase, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The toolbar arrow reuses the system back path, so the keyboard is hidden and the back stack
     * is handled the same way.
     */
    @OnClick(R.id.ivBack)
    void clickBackArrow() {
        onBackPressed();
    }

    /**
     * tvToolbarTitle is null until ButterKnife.bind has run in onCreate, so calls are valid only
     * after that.
     */
    public final void setToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        FragmentManager fm = getSupportFragmentManager();
        // If there are back stack entries, one is popped synchronously so findFragmentById sees
        // the fragment now in the container, and that fragment's onResume is called directly so it
        // can refresh. With no entries left, the activity finishes.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
            Fragment baseFragment = fm.findFragmentById(R.id.movieContainerBase);
            if (baseFragment != null)
                baseFragment.onResume();
        } else {
            finish();
            super.onBackPressed();
        }
    }
}

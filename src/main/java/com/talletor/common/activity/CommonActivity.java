/*
 * Hosts the categories list under a toolbar and handles back navigation through the fragment back
 * stack, refreshing whichever fragment becomes visible after a pop.
 */
package com.talletor.common.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.CategoriesFragment;

public class CommonActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    @BindView(R.id.mToolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState == null) {
            addFragment(new CategoriesFragment(), R.id.containerBase, Boolean.FALSE);
        }
    }

    @OnClick(R.id.ivBack)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The listener is registered only while a pop is pending, and onBackStackChanged removes
        // it again, so it fires once per back press. With an empty stack the activity closes.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.containerBase);
        fragmentManager.removeOnBackStackChangedListener(this);
        if (currentFragment != null) {
            // Calling onResume directly lets the fragment now shown refresh itself after the one
            // above it is popped.
            currentFragment.onResume();
        }
    }
}

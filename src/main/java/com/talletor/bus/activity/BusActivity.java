/*
 * Hosts the bus screens under a toolbar. BusHomeFragment is added only on first creation. Back and
 * up both hide the keyboard, then pop one fragment while more than one back stack entry exists.
 * When only one entry is left, they finish the activity.
 */
package com.talletor.bus.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.corprewardz.R;
import com.talletor.bus.fragment.BusHomeFragment;
import com.talletor.common.activity.BaseActivity;
import com.talletor.utility.Utils;

/**
 * Hosts the bus screens, starting from BusHomeFragment.
 */
public class BusActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus);

        Toolbar toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);

        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState == null) {
            addFragment(new BusHomeFragment(), R.id.bus_containerBase, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Hiding the keyboard first keeps it from staying open over the screen shown next.
        Utils.hideKeyboard(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // More than one entry means a screen sits above the first. Popping it keeps the activity
        // open.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow takes the same path as the back key, so both behave alike.
        onBackPressed();
        return true;
    }
}

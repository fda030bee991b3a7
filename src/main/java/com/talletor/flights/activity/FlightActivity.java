/*
 * Hosts the flight screens in one container. A fresh start adds the flight home fragment, and back
 * or toolbar-up presses pop the back stack until one entry is left, then close the activity.
 */
package com.talletor.flights.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.flights.fragment.FlightHomeFragment;
import com.talletor.utility.Utils;

public class FlightActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight);

        Toolbar toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);

        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState == null) {
            addFragment(new FlightHomeFragment(), R.id.flight_containerBase, true);
        }

    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With one entry or fewer, the activity finishes rather than popping that last entry.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up takes the same path as the back button.
        onBackPressed();
        return true;
    }
}

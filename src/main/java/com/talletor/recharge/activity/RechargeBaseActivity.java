/*
 * Hosts the recharge screens in one container, starting with a RechargeFragment, and keeps the
 * phone number from the intent for fragments to read. An optional FragmentName extra is passed on
 * to that first fragment as an argument under the same key. Back navigation, from either the
 * system or the toolbar icon, pops the fragment back stack first and finishes the activity only
 * once the stack is empty.
 */
package com.talletor.recharge.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.recharge.fragment.RechargeFragment;
import com.talletor.utility.Utils;

public class RechargeBaseActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    CustomTextView tvToolbarTitle;

    /**
     * Stays empty when the intent has no "phoneNo" extra. It is public so hosted fragments can
     * read it.
     */
    public String phoneNumber = "";
    RechargeFragment rechargeFragment;
    /**
     * Stays null when there is no FragmentName extra, and the first fragment then gets no
     * arguments.
     */
    String fragmentName = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_base);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getIntent() != null) {
            if(getIntent().hasExtra("phoneNo"))
                phoneNumber = getIntent().getStringExtra("phoneNo");
        }



        if (getIntent() != null) {
            if(getIntent().hasExtra("FragmentName"))
                fragmentName = getIntent().getStringExtra("FragmentName");
        }

        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState != null)
            return;
        if(fragmentName!=null)
        {
            rechargeFragment = new RechargeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FragmentName",fragmentName);
            rechargeFragment.setArguments(bundle);
            addFragment(rechargeFragment, R.id.recharge_containerBase, false);
        }
        else
        {
            addFragment(new RechargeFragment(), R.id.recharge_containerBase, false);
        }


    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before any navigation so it doesn't stay up over the screen that
        // comes back.
        Utils.hideKeyboard(this);

        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {

            // Popping immediately lets findFragmentById below see the fragment now on top. That
            // fragment then gets onResume called directly so it can refresh.
            fm.popBackStackImmediate();
            Fragment lastFragment = fm.findFragmentById(R.id.recharge_containerBase);
            if (lastFragment != null) {
                lastFragment.onResume();
            }
        } else {
            finish();
            super.onBackPressed();

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick(R.id.ivBack)
    void onClickBackButton(View view) {
        onBackPressed();
    }

    /**
     * Also makes the title view visible on every call, so callers need no separate visibility
     * step.
     */
    public final void setToolbarTitle(String title) {
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(title);
    }
}

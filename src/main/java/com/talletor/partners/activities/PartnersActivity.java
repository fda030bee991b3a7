/*
 * Hosts PartnerDetailFragment in fragmentContainer, handing it the partner parcel from the intent
 * and showing the partner's name as the toolbar title. Back, from the toolbar arrow or from the
 * system, pops one back-stack entry at a time and finishes the activity only when the stack is
 * empty.
 */
package com.talletor.partners.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.partners.fragments.PartnerDetailFragment;
import com.talletor.partners.models.PartnerListModel;

/**
 * Shows the partner of the "partnerDetail" extra; its stores open on top of it.
 */
public class PartnersActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        PartnerListModel partner = getIntent().getParcelableExtra("partnerDetail");
        // Without the extra, the title keeps its layout text and the fragment still gets a null
        // partner.
        if (partner != null) {
            tvToolbarTitle.setText(partner.getName());
        }
        PartnerDetailFragment fragment = new PartnerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("partnerDetail", partner);
        fragment.setArguments(bundle);
        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState == null) {
            addFragment(fragment, R.id.fragmentContainer, false);
        }
    }

    @OnClick(R.id.ivBack)
    void onClickBackButton(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each press closes the most recent back-stack entry before the activity itself is left.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Hosts the member sign-in screen. It inflates the member layout and binds the toolbar views. On a
 * fresh start it places a SignInFragment in the base container, passing along whether the caller
 * asked for a point balance call. Fragments can set the visible toolbar title through
 * setToolbarTitle, and the back icon routes to the normal back handling.
 */
package com.talletor.member.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.member.fragments.SignInFragment;

public class MemberActivity extends BaseActivity {

    @BindView(R.id.mToolbar) public Toolbar toolbar;
    @BindView(R.id.ivBack)   public ImageView ivBack;
    @BindView(R.id.tvToolbarTitle)
    CustomTextView tvToolbarTitle;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout, and the toolbar field stays null until binding runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // A missing CALL_POINT_BALANCE extra defaults to false.
        // After recreation the fragment manager restores the fragment shown before.
        if (savedInstanceState == null) {
            addFragment(SignInFragment.newInstance(getIntent().getBooleanExtra("CALL_POINT_BALANCE", false)), R.id.containerBase, false);
        }
    }

    @OnClick(R.id.ivBack) void onClickBackButton(View view) {
        onBackPressed();
    }

    public final void setToolbarTitle(String title) {
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(title);
    }
}

package com.talletor.scannpay.activity;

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
import com.talletor.member.SessionManager;
import com.talletor.scannpay.fragments.ScanNPayPaymentFragment;
import com.talletor.scannpay.models.StoreResponseModel;

/**
 * Pays a scanned store: opens the payment form for the "store_data" extra; the MID and SID extras
 * stay on the intent for the initiate call.
 */
public class ScanNPayActivity extends BaseActivity {

    public FragmentManager fragmentManager = getSupportFragmentManager();

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_n_pay);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        tvToolbarTitle.setText(R.string.scan_to_pay);

        // Passed on as is; a missing extra gives the fragment a null store.
        StoreResponseModel store = getIntent().getParcelableExtra("store_data");
        // Reads the current session's member id and auth key for the payment fragment.
        String memberId = SessionManager.getInstance().getApplicationData().getUniqueCustomerId();
        String authToken = SessionManager.getInstance().getApplicationData().getAuthkey();
        // Adds the fragment only on first creation; after recreation the fragment manager
        // restores the existing one from saved state.
        if (savedInstanceState == null) {
            addFragment(ScanNPayPaymentFragment.newInstance(store, memberId, authToken), R.id.fragmentContainer, false);
        }
    }

    /**
     * Lets the hosted fragments show or hide the toolbar.
     */
    public final void setToolbarVisible(boolean visible) {
        mToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ivBack)
    void onClickBackButton(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first pops fragments; the activity closes only when the back stack is empty.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Screen that hosts the payment flow in a PaymentFragment under a toolbar titled with the payment
 * string. It takes a PaymentDetailsModel from the launching intent under the key
 * "PaymentDetailsModel" and passes it on to the fragment as an argument under the same key. The
 * toolbar back icon and the system back button both end in onBackPressed. There, three module ids
 * ask for confirmation before leaving, and every other module leaves at once.
 */
package com.talletor.payment.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.ConfirmationDialogFragment;
import com.talletor.payment.fragments.PaymentFragment;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.utility.Utils;

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvToolbarTitle)
    CustomTextView tvToolbarTitle;

    private PaymentDetailsModel paymentDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        tvToolbarTitle.setText(getString(R.string.payment_title));

        // Kept in a field because onBackPressed reads its module id; the intent must carry this
        // extra, or that call has nothing to read.
        paymentDetails = getIntent().getParcelableExtra("PaymentDetailsModel");

        PaymentFragment paymentFragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        // Reads the extra from the intent again instead of reusing the field; the fragment expects
        // it under the same key.
        bundle.putParcelable("PaymentDetailsModel", getIntent().getParcelableExtra("PaymentDetailsModel"));
        paymentFragment.setArguments(bundle);
        // Adds the fragment only on first creation; after recreation the fragment manager
        // restores the existing one from saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer,paymentFragment).commit();
        }

    }


    /**
     * Bound to the ivBack view by PaymentActivity_ViewBinding, so the toolbar icon follows the
     * same path as the system back button.
     */
    @OnClick(R.id.ivBack)
    void onClickBackButton(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // These modules ask for confirmation before leaving the payment screen
        if (paymentDetails.getModuleId().equals("ac8469c0-d430-11e7-960e-00155dc90735") ||
                paymentDetails.getModuleId().equals("df7691da-282f-11e8-931f-00155dc905b9") ||
                paymentDetails.getModuleId().equals("ba28f740-da29-11e7-960e-00155dc90735")) {

            // Yes runs onConfirmed, which leaves through Utils.exitActivity; no runs the empty
            // onCancelled, so the user stays on the payment screen.
            Utils.showConfirmationDialog(PaymentActivity.this, getString(R.string.exit), getString(R.string.exit_confirmation), getString(R.string.yes_btn_txt), getString(R.string.no_btn_txt),
                    true, new ConfirmationDialogFragment.OnConfirmationListener() {
                        @Override
                        public void onConfirmed() {
                            Utils.exitActivity(PaymentActivity.this);
                        }

                        @Override
                        public void onCancelled() {

                        }
                    });
        } else {
            // Modules without the confirmation step get the default back behaviour.
            super.onBackPressed();
        }
    }
}

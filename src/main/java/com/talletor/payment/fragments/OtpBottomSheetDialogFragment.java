/*
 * Shows a bottom sheet where the user types a one-time code, and reports a submitted code, a
 * cancel or a resend request to the parent fragment through OtpInputDialogListener. onCreate
 * fetches the listener before the view exists, and onCreateView then has ButterKnife fill the view
 * fields and click handlers. Tapping resend starts a countdown that brings the resend link back
 * when it ends, and onDestroyView stops that countdown.
 */
package com.talletor.payment.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corprewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.payment.interfaces.OtpInputDialogListener;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class OtpBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.etOtp)
    TextInputEditText etOtp;

    @BindView(R.id.tilOtp)
    TextInputLayout tilOtp;

    @BindView(R.id.tvResendTimerMsg)
    TextView tvResendTimerMsg;

    @BindView(R.id.textResendOtp)
    TextView tvResendOtp;

    /**
     * Set in onCreate from the parent fragment, so the sheet must be shown as a child of a
     * fragment that implements OtpInputDialogListener, or the cast fails.
     */
    private OtpInputDialogListener otpListener;
    private CountDownTimer resendTimer;

    private int timerDurationMs = 30*1000; //30 seconds
    private int tickIntervalMs = 1000; //1 sec

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_otp_bottomsheet_dialog, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otpListener = (OtpInputDialogListener)getParentFragment();
    }

    @OnClick(R.id.buttonSubmit)
    void onClickSubmitButton(View view) {


        boolean isValid = true;
        if(Validation.isNullOrEmpty(etOtp.getText().toString())) {
            isValid = false;
            Utils.showInputError(etOtp, getString(R.string.input_otp_sent_on_registered_mobile));
        } else if(etOtp.getText().toString().length() != 6) {
            isValid = false;
            Utils.showInputError(etOtp, getString(R.string.error_otp_number_invalid));
        }

        if(isValid) {
            otpListener.onOtpEntered(etOtp.getText().toString());
        }

    }

    @OnClick(R.id.buttonCancel)
    void onClickCancelButton(View view) {
        otpListener.onOtpDialogDismissed();
    }

    @OnClick(R.id.textResendOtp)
    void onClickResendOtp(View view) {

        otpListener.onOtpResendRequested();

        // 30000 / 1000 gives 30, so the message reads 30 seconds before the first tick updates it.
        final int seconds = timerDurationMs/tickIntervalMs;
        // Hiding the link stops a second resend from being requested until onFinish shows it
        // again.
        tvResendOtp.setVisibility(View.GONE);
        tvResendTimerMsg.setText(getString(R.string.resend_otp_activation)+" "+seconds+" seconds");
        tvResendTimerMsg.setVisibility(View.VISIBLE);

        resendTimer = new CountDownTimer(timerDurationMs, tickIntervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                 // Integer division floors the milliseconds left, so 29500 ms shows as 29.
                 tvResendTimerMsg.setText(getString(R.string.resend_otp_activation)+" "+millisUntilFinished/1000+" seconds");
            }

            @Override
            public void onFinish() {
                tvResendTimerMsg.setVisibility(View.GONE);
                tvResendOtp.setVisibility(View.VISIBLE);
            }
        };
        resendTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer keeps its callbacks from touching views that are gone; it is null if
        // resend was never tapped.
        if(resendTimer != null)
            resendTimer.cancel();
        super.onDestroyView();
    }
}

/*
 * Binds OtpFragmentSignUp's code field, timer message and resend link to its fields, and sends
 * taps on the resend link and the continue button to onClickResendOtp and onClickContinueButton.
 * unbind clears the three fields and both listeners; a second call throws.
 */
package com.talletor.member.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.common.customviews.CustomTextView;

public class OtpFragmentSignUp_ViewBinding implements Unbinder {
    private OtpFragmentSignUp target;

    private View txtResendOtpView;
    private View buttonContinueView;

    @UiThread
    public OtpFragmentSignUp_ViewBinding(final OtpFragmentSignUp fragment, View source) {
        target = fragment;

        View view;
        fragment.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", TextInputEditText.class);
        fragment.tvResendTimerMsg = Utils.findRequiredViewAsType(source, R.id.tvResendTimerMsg, "field 'tvResendTimerMsg'", CustomTextView.class);
        // The resend link is looked up once for both its field and its click handler, and castView
        // checks that it is a CustomTextView.
        view = Utils.findRequiredView(source, R.id.txtResendOtp, "field 'mTxtResendOTP' and method 'onClickResendOtp'");
        fragment.mTxtResendOTP = Utils.castView(view, R.id.txtResendOtp, "field 'mTxtResendOTP'", CustomTextView.class);
        txtResendOtpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClickResendOtp(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'onClickContinueButton'");
        buttonContinueView = view;
        // Debouncing stops a fast double tap from posting two verification requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClickContinueButton(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtpFragmentSignUp fragment = target;
        // Nulling target before clearing makes a repeated unbind fail here at once.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.etOtp = null;
        fragment.tvResendTimerMsg = null;
        fragment.mTxtResendOTP = null;

        // Removing the listeners drops their captured references to the fragment.
        txtResendOtpView.setOnClickListener(null);
        txtResendOtpView = null;
        buttonContinueView.setOnClickListener(null);
        buttonContinueView = null;
    }
}

/*
 * Connects the fragment to its inflated layout. The constructor looks up four views by id into the
 * fragment's fields and hooks the resend link and the submit and cancel buttons to the fragment's
 * click methods. unbind undoes this, clearing the fields and listeners so the fragment holds no
 * views.
 */
package com.talletor.payment.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.corprewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class OtpBottomSheetDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private OtpBottomSheetDialogFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View resendOtpView;
    private View submitButtonView;
    private View cancelButtonView;

    public OtpBottomSheetDialogFragment_ViewBinding(final OtpBottomSheetDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the layout lacks the id or the view
        // has another type.
        target.etOtp = Utils.findRequiredViewAsType(source, R.id.etOtp, "field 'etOtp'", TextInputEditText.class);
        target.tilOtp = Utils.findRequiredViewAsType(source, R.id.tilOtp, "field 'tilOtp'", TextInputLayout.class);
        target.tvResendTimerMsg = Utils.findRequiredViewAsType(source, R.id.tvResendTimerMsg, "field 'tvResendTimerMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textResendOtp, "field 'tvResendOtp' and method 'onClickResendOtp'");
        target.tvResendOtp = Utils.castView(view, R.id.textResendOtp, "field 'tvResendOtp'", TextView.class);
        resendOtpView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickResendOtp(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'onClickSubmitButton'");
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickSubmitButton(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onClickCancelButton'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCancelButton(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        OtpBottomSheetDialogFragment target = this.target;
        // A second unbind finds target null and throws, so the binding must be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOtp = null;
        target.tilOtp = null;
        target.tvResendTimerMsg = null;
        target.tvResendOtp = null;

        resendOtpView.setOnClickListener(null);
        resendOtpView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}

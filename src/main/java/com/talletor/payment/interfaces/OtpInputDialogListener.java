/*
 * Callbacks for the three outcomes of an OTP input dialog: a code entered, a resend asked for, or
 * the dialog dismissed.
 */
package com.talletor.payment.interfaces;

public interface OtpInputDialogListener {
    void onOtpEntered(String otp);

    void onOtpResendRequested();

    void onOtpDialogDismissed();
}

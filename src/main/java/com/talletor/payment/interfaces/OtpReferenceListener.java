/*
 * Single callback that hands a received OTP reference string to whoever listens for it.
 */
package com.talletor.payment.interfaces;

public interface OtpReferenceListener {
    void onOtpReferenceReceived(String otpReference);
}

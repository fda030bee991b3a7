/*
 * Single callback that reports a failed payment, carrying the error as a string.
 */
package com.talletor.payment.interfaces;

public interface PaymentFailureListener {
    void onPaymentFailed(String error);
}

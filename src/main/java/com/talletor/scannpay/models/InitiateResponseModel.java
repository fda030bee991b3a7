package com.talletor.scannpay.models;

/**
 * Answer to a scan-and-pay initiate call: the order the OTP and the confirm call refer to.
 */
public class InitiateResponseModel {

    /**
     * This is the id later passed to confirmOrder and generateOtp, where it becomes part of the
     * URL path.
     */
    public String orderId;
}

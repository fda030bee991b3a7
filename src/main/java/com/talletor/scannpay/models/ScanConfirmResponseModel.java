package com.talletor.scannpay.models;

/**
 * Answer to a confirmed scan-and-pay order: the authorisation code shown on the status screen.
 */
public class ScanConfirmResponseModel {

    /**
     * Read only after a confirm succeeds; a response without data counts as failure.
     */
    public String authCode;
}

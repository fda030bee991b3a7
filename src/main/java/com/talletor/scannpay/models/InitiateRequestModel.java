package com.talletor.scannpay.models;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

/**
 * Request body that starts a scan-and-pay order for the scanned store.
 */
public class InitiateRequestModel extends Request {

    @Expose
    public String memberId;

    /**
     * MID and SID are filled from the scanning activity's "MID" and "SID" extras.
     */
    @Expose
    public String MID;

    @Expose
    public String SID;

    @Expose
    public String orderNumber;

    @Expose
    public String amount;
}

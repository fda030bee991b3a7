package com.talletor.bus.model;

import com.google.gson.annotations.SerializedName;

/**
 * Data of the Bus/Request/{id} answer: the stored booking of the onward journey.
 */
public class BusReviewResponseModel {

    /**
     * Gson fills this by the key; it stays null when the answer has no such key.
     */
    @SerializedName("DepBookingDetails")
    private DepBookingDetails DepBookingDetails;

    public DepBookingDetails getDepBookingDetails() {
        return DepBookingDetails;
    }
}

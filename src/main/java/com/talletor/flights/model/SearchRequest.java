/*
 * Carries one id string from the search response and lets it pass through a Parcel, where
 * writeToParcel and the Parcel constructor write and read that single string.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The search echoed back with the results; its RequestId names the search for the itinerary and
 * fare-rule calls.
 */
public class SearchRequest implements Parcelable {

    @SerializedName("RequestId")
    @Expose
    private String requestId;

    /**
     * No-argument constructor for Gson, which then fills requestId from the RequestId key.
     */
    public SearchRequest() {
    }

    /**
     * Reads back the one string that writeToParcel writes; if a field is added, both methods must
     * change together and in the same order.
     */
    protected SearchRequest(Parcel in) {
        requestId = in.readString();
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
    }

    public static final Creator<SearchRequest> CREATOR = new Creator<SearchRequest>() {
        @Override
        public SearchRequest createFromParcel(Parcel in) {
            return new SearchRequest(in);
        }

        @Override
        public SearchRequest[] newArray(int size) {
            return new SearchRequest[size];
        }
    };
}

/*
 * Holds a single RequestId string and moves it through a Parcel: writeToParcel writes it and the
 * Parcel constructor reads it back.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckoutResponse implements Parcelable {

    String RequestId;

    /**
     * No no-argument constructor is declared, so code creating an instance directly must supply a
     * Parcel.
     */
    protected CheckoutResponse(Parcel in) {
        RequestId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public static Creator<CheckoutResponse> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<CheckoutResponse> CREATOR = new Creator<CheckoutResponse>() {
        @Override
        public CheckoutResponse createFromParcel(Parcel in) {
            return new CheckoutResponse(in);
        }

        @Override
        public CheckoutResponse[] newArray(int size) {
            return new CheckoutResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}

/*
 * Holds a single status name string that can round-trip through a Parcel; the class has no setter
 * or getter for it.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelOrderResponse implements Parcelable {

    String StatusMasterName;

    /**
     * Used by CREATOR. A null written by writeToParcel reads back here as null.
     */
    protected CancelOrderResponse(Parcel in) {
        StatusMasterName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StatusMasterName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancelOrderResponse> CREATOR = new Creator<CancelOrderResponse>() {
        @Override
        public CancelOrderResponse createFromParcel(Parcel in) {
            return new CancelOrderResponse(in);
        }

        @Override
        public CancelOrderResponse[] newArray(int size) {
            return new CancelOrderResponse[size];
        }
    };
}

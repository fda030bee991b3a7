/*
 * Holds a yes/no result for a one-time code check and moves it through a Parcel, storing the
 * boolean as a single byte.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OtpResponseModel implements Parcelable {

    public boolean success;

    protected OtpResponseModel(Parcel in) {
        // Any nonzero byte reads back as true, and writeToParcel writes 1 for true and 0 for
        // false, so a round trip keeps the value.
        success = in.readByte() != 0;
    }

    public OtpResponseModel() {

    }

    public static final Creator<OtpResponseModel> CREATOR = new Creator<OtpResponseModel>() {
        @Override
        public OtpResponseModel createFromParcel(Parcel in) {
            return new OtpResponseModel(in);
        }

        @Override
        public OtpResponseModel[] newArray(int size) {
            return new OtpResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (success ? 1 : 0));
    }
}

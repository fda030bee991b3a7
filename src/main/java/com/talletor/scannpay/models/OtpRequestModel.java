/*
 * Carries a one-time code as a request body and lets it travel between Android components as a
 * Parcel. The Parcel constructor reads back exactly the single string that writeToParcel writes.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class OtpRequestModel extends Request implements Parcelable {

    @Expose
    public String otp;

    public OtpRequestModel() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so a new field must be added to
     * both methods at the same position.
     */
    protected OtpRequestModel(Parcel in) {
        otp = in.readString();
    }

    public static final Creator<OtpRequestModel> CREATOR = new Creator<OtpRequestModel>() {
        @Override
        public OtpRequestModel createFromParcel(Parcel in) {
            return new OtpRequestModel(in);
        }

        @Override
        public OtpRequestModel[] newArray(int size) {
            return new OtpRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(otp);
    }
}

/*
 * Pairs a scanned code with a one-time code as a parcelable request body. Both fields are marked
 * with Expose, and the Parcel constructor and writeToParcel must agree on their order.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ScanConfirmRequestModel extends Request implements Parcelable {

    @Expose
    public String scanCode;

    @Expose
    public String otp;

    public ScanConfirmRequestModel() {

    }

    protected ScanConfirmRequestModel(Parcel in) {
        // scanCode is read first and otp second, mirroring writeToParcel; swapping either side
        // would put the scanned code into otp and the one-time code into scanCode.
        scanCode = in.readString();
        otp = in.readString();
    }

    public static final Creator<ScanConfirmRequestModel> CREATOR = new Creator<ScanConfirmRequestModel>() {
        @Override
        public ScanConfirmRequestModel createFromParcel(Parcel in) {
            return new ScanConfirmRequestModel(in);
        }

        @Override
        public ScanConfirmRequestModel[] newArray(int size) {
            return new ScanConfirmRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(scanCode);
        parcel.writeString(otp);
    }
}

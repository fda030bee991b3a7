/*
 * Carries one email string through an Android Parcel. The constructor reads it back in the order
 * writeToParcel writes it, and CREATOR lets the framework rebuild single instances and arrays.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiptResponseModel implements Parcelable {

    String email;

    /**
     * Reads exactly one string to match the single writeString call, so any new field must be
     * added to both methods in the same order.
     */
    protected ReceiptResponseModel(Parcel in) {
        email = in.readString();
    }

    public static final Creator<ReceiptResponseModel> CREATOR = new Creator<ReceiptResponseModel>() {
        @Override
        public ReceiptResponseModel createFromParcel(Parcel in) {
            return new ReceiptResponseModel(in);
        }

        @Override
        public ReceiptResponseModel[] newArray(int size) {
            return new ReceiptResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
    }

    public String getEmail() {
        return email;
    }
}

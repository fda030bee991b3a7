/*
 * Request body carrying one token number string. It is filled through setTokenNo and can be passed
 * between components as a Parcel holding that single string.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CashConfirmRequestModel extends Request implements Parcelable {

    @Expose
    String TokenNo;

    public CashConfirmRequestModel() {
    }

    /**
     * Mirrors writeToParcel, which writes only TokenNo. Any field added later must be written and
     * read at the same position in both methods.
     */
    protected CashConfirmRequestModel(Parcel in) {
        TokenNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TokenNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by Android under the name CREATOR. createFromParcel delegates to the protected
     * constructor.
     */
    public static final Creator<CashConfirmRequestModel> CREATOR = new Creator<CashConfirmRequestModel>() {
        @Override
        public CashConfirmRequestModel createFromParcel(Parcel in) {
            return new CashConfirmRequestModel(in);
        }

        @Override
        public CashConfirmRequestModel[] newArray(int size) {
            return new CashConfirmRequestModel[size];
        }
    };

    public void setTokenNo(String tokenNo) {
        TokenNo = tokenNo;
    }
}

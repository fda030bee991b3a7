package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a forgot-user-ID or forgot-password request: the OTP details for the verify step. The
 * type (FORGET_USERNAME or FORGET_PASSWORD) is set by the screen that asked, not by the server.
 */
public class LoginForgetResponseModel implements Parcelable {

    /**
     * Not in the server reply's type field; type is set by the requesting screen and carried
     * through the Parcel with the rest.
     */
    private String uniqueCustomerId;
    private String otpReference;
    /**
     * The accessor is named getoStatus, following the field name as written.
     */
    private String oStatus;
    private String type;

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected LoginForgetResponseModel(Parcel in) {
        uniqueCustomerId = in.readString();
        otpReference = in.readString();
        oStatus = in.readString();
        type = in.readString();
    }

    public static final Creator<LoginForgetResponseModel> CREATOR = new Creator<LoginForgetResponseModel>() {
        @Override
        public LoginForgetResponseModel createFromParcel(Parcel in) {
            return new LoginForgetResponseModel(in);
        }

        @Override
        public LoginForgetResponseModel[] newArray(int size) {
            return new LoginForgetResponseModel[size];
        }
    };

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public String getOtpReference() {
        return otpReference;
    }

    public void setOtpReference(String otpReference) {
        this.otpReference = otpReference;
    }

    public String getoStatus() {
        return oStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the Parcel layout. A field added, removed or moved must change the
        // constructor in the same place, or every later field reads the wrong value.
        dest.writeString(uniqueCustomerId);
        dest.writeString(otpReference);
        dest.writeString(oStatus);
        dest.writeString(type);
    }
}

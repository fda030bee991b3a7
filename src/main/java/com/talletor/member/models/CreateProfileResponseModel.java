/*
 * Parcelable holder for a customer id, an OTP, an OTP reference and a status string. Unlike the
 * request models, its fields carry no @Expose. Only a protected Parcel constructor exists, so code
 * outside the package and its subclasses gets instances through CREATOR.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateProfileResponseModel implements Parcelable {

    String uniqueCustomerId;
    private String otp;
    private String otpReference;
    /**
     * The accessors are named getoStatus and setoStatus, keeping the field's lower-case o prefix.
     */
    private String oStatus;

    /**
     * Reads uniqueCustomerId, otp, otpReference and oStatus, the same order writeToParcel uses.
     */
    protected CreateProfileResponseModel(Parcel in) {
        uniqueCustomerId = in.readString();
        otp = in.readString();
        otpReference = in.readString();
        oStatus = in.readString();
    }

    public static final Creator<CreateProfileResponseModel> CREATOR = new Creator<CreateProfileResponseModel>() {
        @Override
        public CreateProfileResponseModel createFromParcel(Parcel in) {
            return new CreateProfileResponseModel(in);
        }

        @Override
        public CreateProfileResponseModel[] newArray(int size) {
            return new CreateProfileResponseModel[size];
        }
    };

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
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

    public void setoStatus(String oStatus) {
        this.oStatus = oStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(otp);
        dest.writeString(otpReference);
        dest.writeString(oStatus);
    }
}

/*
 * Carries the values sent to verify a one-time password: customer id, OTP, an OTP reference, a
 * status string and a mobile number. Callers fill it through setters only. Within this class the
 * values are read back only by writeToParcel, and the @Expose markers make all five fields visible
 * to an exposure-aware Gson.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

/**
 * Extends the raw Request type with no type argument, unlike ResetUserPasswordRequest, which
 * passes itself.
 */
public class VerifyOtpRequestModel extends Request implements Parcelable {


    @Expose
    private String uniqueCustomerId;
    @Expose
    private String otp;
    @Expose
    private String otpReference;
    @Expose
    private String oStatus;
    @Expose
    private String mobile;

    public VerifyOtpRequestModel(){

    }

    /**
     * Reads five strings in the order writeToParcel writes them. Because every field is a string,
     * a mismatch would not throw; it would swap values such as otp and otpReference.
     */
    protected VerifyOtpRequestModel(Parcel in) {
        uniqueCustomerId = in.readString();
        otp = in.readString();
        otpReference = in.readString();
        oStatus = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(otp);
        dest.writeString(otpReference);
        dest.writeString(oStatus);
        dest.writeString(mobile);
    }

    public static final Creator<VerifyOtpRequestModel> CREATOR = new Creator<VerifyOtpRequestModel>() {
        @Override
        public VerifyOtpRequestModel createFromParcel(Parcel in) {
            return new VerifyOtpRequestModel(in);
        }

        @Override
        public VerifyOtpRequestModel[] newArray(int size) {
            return new VerifyOtpRequestModel[size];
        }
    };

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpReference(String otpReference) {
        this.otpReference = otpReference;
    }

    public void setoStatus(String oStatus) {
        this.oStatus = oStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

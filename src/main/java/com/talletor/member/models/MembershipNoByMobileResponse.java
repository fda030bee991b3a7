/*
 * Parcelable holder for a registration flag, an OTP with its reference, a status string and a
 * customer id. The boolean is parcelled first as a single byte, and the four strings follow it.
 * The constructor and writeToParcel must agree on that order.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MembershipNoByMobileResponse implements Parcelable {

    /**
     * Defaults to false when it is never set.
     */
    boolean registered;
    String otpReference;
    String otp;
    String oStatus;
    String uniqueCustomerId;

    protected MembershipNoByMobileResponse(Parcel in) {
        // Any nonzero byte reads as true. writeToParcel writes only 1 or 0, so a round trip
        // preserves the value.
        registered = in.readByte() != 0;
        otpReference = in.readString();
        otp = in.readString();
        oStatus = in.readString();
        uniqueCustomerId = in.readString();
    }

    public static final Creator<MembershipNoByMobileResponse> CREATOR = new Creator<MembershipNoByMobileResponse>() {
        @Override
        public MembershipNoByMobileResponse createFromParcel(Parcel in) {
            return new MembershipNoByMobileResponse(in);
        }

        @Override
        public MembershipNoByMobileResponse[] newArray(int size) {
            return new MembershipNoByMobileResponse[size];
        }
    };

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public String getOtpReference() {
        return otpReference;
    }

    public void setOtpReference(String otpReference) {
        this.otpReference = otpReference;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * getoStatus keeps the field's lower-case o prefix in the accessor name.
     */
    public String getoStatus() {
        return oStatus;
    }

    public void setoStatus(String oStatus) {
        this.oStatus = oStatus;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public static Creator<MembershipNoByMobileResponse> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the flag as one byte, 1 for true and 0 for false. It is written first because
        // the constructor expects a byte in that slot before any string.
        dest.writeByte((byte) (registered ? 1 : 0));
        dest.writeString(otpReference);
        dest.writeString(otp);
        dest.writeString(oStatus);
        dest.writeString(uniqueCustomerId);
    }
}

/*
 * Reply to an OTP request, carrying the customer id and an OTP reference. It is rebuilt from a
 * Parcel and read through the two getters.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentOtpResponse implements Parcelable {

    String uniqueCustomerId;
    String otpReference;

    /**
     * Reads the customer id and then the OTP reference, the same order writeToParcel uses.
     */
    protected PaymentOtpResponse(Parcel in) {
        uniqueCustomerId = in.readString();
        otpReference = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(otpReference);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentOtpResponse> CREATOR = new Creator<PaymentOtpResponse>() {
        @Override
        public PaymentOtpResponse createFromParcel(Parcel in) {
            return new PaymentOtpResponse(in);
        }

        @Override
        public PaymentOtpResponse[] newArray(int size) {
            return new PaymentOtpResponse[size];
        }
    };

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public String getOtpReference() {
        return otpReference;
    }
}

/*
 * Request asking for a payment OTP. It carries a customer id, a mobile number and a communication
 * module id, all set through setters. Parcelling uses the order customer id, mobile, module id.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class PaymentOtpRequest extends Request implements Parcelable {

    @Expose
    String uniqueCustomerId;
    @Expose
    String mobile;
    @Expose
    String CommunicationModuleId;

    /**
     * The read order must match writeToParcel at the end of the class: customer id, mobile, then
     * module id.
     */
    protected PaymentOtpRequest(Parcel in) {
        uniqueCustomerId = in.readString();
        mobile = in.readString();
        CommunicationModuleId = in.readString();
    }

    public PaymentOtpRequest() {
    }

    public static final Creator<PaymentOtpRequest> CREATOR = new Creator<PaymentOtpRequest>() {
        @Override
        public PaymentOtpRequest createFromParcel(Parcel in) {
            return new PaymentOtpRequest(in);
        }

        @Override
        public PaymentOtpRequest[] newArray(int size) {
            return new PaymentOtpRequest[size];
        }
    };

    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings in the same sequence the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(mobile);
        dest.writeString(CommunicationModuleId);
    }
}

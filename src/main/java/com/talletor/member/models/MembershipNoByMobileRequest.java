/*
 * Request body that sends a mobile number with its identification method, request source and
 * communication module id, serialized through the Request base type. Only setters exist, so values
 * leave the object only through Gson or a Parcel. The four fields are parcelled in the order
 * requestSource, customerIdentificationMethod, mobile, CommunicationModuleId.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class MembershipNoByMobileRequest extends Request implements Parcelable {

    @Expose
    String requestSource;
    @Expose
    String customerIdentificationMethod;
    @Expose
    String mobile;
    /**
     * Capitalised, so Gson sends it under the JSON key CommunicationModuleId exactly as spelled.
     */
    @Expose
    String CommunicationModuleId;

    /**
     * Empty constructor for building the request with setters, and every field starts null.
     */
    public MembershipNoByMobileRequest(){}

    /**
     * Must read in the same order writeToParcel writes, since a Parcel stores no field names.
     */
    protected MembershipNoByMobileRequest(Parcel in) {
        requestSource = in.readString();
        customerIdentificationMethod = in.readString();
        mobile = in.readString();
        CommunicationModuleId = in.readString();
    }

    public static final Creator<MembershipNoByMobileRequest> CREATOR = new Creator<MembershipNoByMobileRequest>() {
        @Override
        public MembershipNoByMobileRequest createFromParcel(Parcel in) {
            return new MembershipNoByMobileRequest(in);
        }

        @Override
        public MembershipNoByMobileRequest[] newArray(int size) {
            return new MembershipNoByMobileRequest[size];
        }
    };

    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestSource);
        dest.writeString(customerIdentificationMethod);
        dest.writeString(mobile);
        dest.writeString(CommunicationModuleId);
    }
}

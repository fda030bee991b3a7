/*
 * Carries a registration request of six strings (mobile, email, a module id, a value, a request
 * source and an identification method) for Gson, since every field is @Expose, and for Parcel
 * transfer. Values go in only through setters.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class RegisterApiRequestModel extends Request implements Parcelable {
    public RegisterApiRequestModel() {}

    @Expose private String mobile;
    @Expose private String CommunicationModuleId;
    @Expose private String value;
    @Expose private String requestSource;

    @Expose private String email;

    /**
     * Reads in the same order writeToParcel writes: requestSource, value,
     * customerIdentificationMethod, mobile, CommunicationModuleId, email. This differs from
     * declaration order, so both methods have to be changed together.
     */
    protected RegisterApiRequestModel(Parcel in) {
        requestSource = in.readString();
        value = in.readString();
        customerIdentificationMethod = in.readString();
        mobile = in.readString();
        CommunicationModuleId = in.readString();
        email = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestSource);
        dest.writeString(value);
        dest.writeString(customerIdentificationMethod);
        dest.writeString(mobile);
        dest.writeString(CommunicationModuleId);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the request through the protected constructor.
     */
    public static final Creator<RegisterApiRequestModel> CREATOR = new Creator<RegisterApiRequestModel>() {
        @Override
        public RegisterApiRequestModel createFromParcel(Parcel in) {
            return new RegisterApiRequestModel(in);
        }

        @Override
        public RegisterApiRequestModel[] newArray(int size) {
            return new RegisterApiRequestModel[size];
        }
    };

    /**
     * Declared after CREATOR but still written third in the parcel; where a field is declared has
     * no effect on the Parcel layout.
     */
    @Expose
    private String customerIdentificationMethod;

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}

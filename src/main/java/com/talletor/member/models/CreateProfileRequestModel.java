/*
 * Request body for creating a customer profile. It holds a unique customer id, request source,
 * email, mobile, identification method and communication module id, all strings marked @Expose for
 * Gson serialization through the Request base type. It also implements Parcelable, so a partly
 * filled request can be handed between Android components, with the six fields going out and
 * coming back in one fixed order. No field has a default, so any setter left uncalled leaves its
 * key null, and Gson omits that key unless serializeNulls is enabled.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CreateProfileRequestModel extends Request implements Parcelable {
    @Expose
    private String uniqueCustomerId;
    @Expose
    private String requestSource;
    @Expose
    private String email;
    @Expose
    private String customerIdentificationMethod;
    @Expose
    private String mobile;
    /**
     * Capitalised unlike the other fields. Gson uses the field name as the JSON key, so renaming
     * the field changes the key that is sent.
     */
    @Expose
    private String CommunicationModuleId;

    /**
     * Empty constructor used when building the request field by field through setters.
     */
    public CreateProfileRequestModel() {
    }

    /**
     * Mirrors writeToParcel: uniqueCustomerId, requestSource, email, customerIdentificationMethod,
     * mobile, CommunicationModuleId. A new field must be added at the same position in both
     * places.
     */
    protected CreateProfileRequestModel(Parcel in) {
        uniqueCustomerId = in.readString();
        requestSource = in.readString();
        email = in.readString();
        customerIdentificationMethod = in.readString();
        mobile = in.readString();
        CommunicationModuleId = in.readString();
    }

    public static final Creator<CreateProfileRequestModel> CREATOR = new Creator<CreateProfileRequestModel>() {
        @Override
        public CreateProfileRequestModel createFromParcel(Parcel in) {
            return new CreateProfileRequestModel(in);
        }

        @Override
        public CreateProfileRequestModel[] newArray(int size) {
            return new CreateProfileRequestModel[size];
        }
    };

    public String getCommunicationModuleId() {
        return CommunicationModuleId;
    }

    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustomerIdentificationMethod() {
        return customerIdentificationMethod;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    public String getMobile() {
        return mobile;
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
        dest.writeString(uniqueCustomerId);
        dest.writeString(requestSource);
        dest.writeString(email);
        dest.writeString(customerIdentificationMethod);
        dest.writeString(mobile);
        dest.writeString(CommunicationModuleId);
    }

}

/*
 * Request body that identifies a customer by method and value, plus mobile, email and
 * communication module id. It has setters but no getters, so its values reach other code only
 * through Gson serialization of the @Expose fields or through a Parcel. Unlike its sibling request
 * models, it binds the type parameter of Request to itself.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class LoginForgetRequestModel extends Request<LoginForgetRequestModel> implements Parcelable {
    /**
     * Defaults to ANDROID so callers need not set it, though setRequestSource can still override
     * it.
     */
    @Expose
    String requestSource = "ANDROID";
    @Expose
    String customerIdentificationMethod;
    @Expose
    String value;
    @Expose
    String mobile;
    @Expose
    String CommunicationModuleId;
    @Expose
    String email;

    public LoginForgetRequestModel() {

    }

    /**
     * The parcelled requestSource replaces the ANDROID default, so a null written into that slot
     * comes back as null rather than ANDROID.
     */
    protected LoginForgetRequestModel(Parcel in) {
        requestSource = in.readString();
        customerIdentificationMethod = in.readString();
        value = in.readString();
        mobile = in.readString();
        CommunicationModuleId = in.readString();
        email = in.readString();
    }

    /**
     * Six writes in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestSource);
        dest.writeString(customerIdentificationMethod);
        dest.writeString(value);
        dest.writeString(mobile);
        dest.writeString(CommunicationModuleId);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginForgetRequestModel> CREATOR = new Creator<LoginForgetRequestModel>() {
        @Override
        public LoginForgetRequestModel createFromParcel(Parcel in) {
            return new LoginForgetRequestModel(in);
        }

        @Override
        public LoginForgetRequestModel[] newArray(int size) {
            return new LoginForgetRequestModel[size];
        }
    };

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    public void setValue(String value) {
        this.value = value;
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

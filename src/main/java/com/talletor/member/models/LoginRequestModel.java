/*
 * Request body for logging in with an identification method, a value for that method, a password,
 * a request source and a communication module id. All five fields are @Expose strings serialized
 * through the Request base type. The same five also travel through a Parcel in a fixed order.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class LoginRequestModel extends Request implements Parcelable{
    @Expose
    private String requestSource;
    @Expose
    private String customerIdentificationMethod;
    @Expose
    private String value ;
    @Expose
    private String Password;
    /**
     * Capitalised like Password. Gson takes the JSON key straight from the field name, so renaming
     * either field changes what is sent.
     */
    @Expose
    private String CommunicationModuleId;

    /**
     * Every field starts null. requestSource has no default here, unlike LoginForgetRequestModel,
     * so it stays null unless setRequestSource is called.
     */
    public LoginRequestModel() {
    }

    /**
     * Reads requestSource, customerIdentificationMethod, value, Password and
     * CommunicationModuleId. This sequence is the contract with writeToParcel. For example,
     * swapping the value and Password reads would store the password in value and the value in
     * Password.
     */
    protected LoginRequestModel(Parcel in) {
        requestSource = in.readString();
        customerIdentificationMethod = in.readString();
        value = in.readString();
        Password = in.readString();
        CommunicationModuleId = in.readString();
    }

    public static final Creator<LoginRequestModel> CREATOR = new Creator<LoginRequestModel>() {
        @Override
        public LoginRequestModel createFromParcel(Parcel in) {
            return new LoginRequestModel(in);
        }

        @Override
        public LoginRequestModel[] newArray(int size) {
            return new LoginRequestModel[size];
        }
    };

    public String getCommunicationModuleId() {
        return CommunicationModuleId;
    }

    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }


    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getCustomerIdentificationMethod() {
        return customerIdentificationMethod;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestSource);
        dest.writeString(customerIdentificationMethod);
        dest.writeString(value);
        dest.writeString(Password);
        dest.writeString(CommunicationModuleId);
    }
}

/*
 * Request that looks up a customer. It fixes the source to "ANDROID" and the identification method
 * to "CUSTOMERID", and the caller supplies the lookup value through setValue. All three fields are
 * marked for Gson, and the object can also travel through a Parcel.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CustomerDetailsRequest extends Request implements Parcelable {

    @Expose
    String requestSource = "ANDROID";
    @Expose
    String customerIdentificationMethod = getCustomerIdentification();
    @Expose
    String value;

    public CustomerDetailsRequest(){
    }

    /**
     * Reads requestSource, customerIdentificationMethod and value in the order writeToParcel
     * writes them.
     */
    protected CustomerDetailsRequest(Parcel in) {
        requestSource = in.readString();
        customerIdentificationMethod = in.readString();
        value = in.readString();
    }

    public static final Creator<CustomerDetailsRequest> CREATOR = new Creator<CustomerDetailsRequest>() {
        @Override
        public CustomerDetailsRequest createFromParcel(Parcel in) {
            return new CustomerDetailsRequest(in);
        }

        @Override
        public CustomerDetailsRequest[] newArray(int size) {
            return new CustomerDetailsRequest[size];
        }
    };

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Always returns "CUSTOMERID"; this field has no setter, so only a Parcel can give it another
     * value.
     */
    private String getCustomerIdentification(){
        return "CUSTOMERID";
    }

    public static Creator<CustomerDetailsRequest> getCREATOR() {
        return CREATOR;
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
    }


}

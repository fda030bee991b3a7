/*
 * Request body for checkout, carrying a shipping address id and a billing address id as @Expose
 * strings. It is parcelled as two strings, shipping first and billing second, and the constructor
 * reads them in that order. Because both fields are strings, a changed order on one side would
 * quietly swap the two ids instead of failing.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CheckoutRequest extends Request implements Parcelable {

    @Expose
    String ShippingAddressId;

    @Expose
    String BillingAddressId;

    public CheckoutRequest() {
    }

    /**
     * The shipping id must be read first to match writeToParcel.
     */
    protected CheckoutRequest(Parcel in) {
        ShippingAddressId = in.readString();
        BillingAddressId = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ShippingAddressId);
        dest.writeString(BillingAddressId);
    }

    public String getShippingAddressId() {
        return ShippingAddressId;
    }

    public void setShippingAddressId(String shippingAddressId) {
        ShippingAddressId = shippingAddressId;
    }

    public String getBillingAddressId() {
        return BillingAddressId;
    }

    public void setBillingAddressId(String billingAddressId) {
        BillingAddressId = billingAddressId;
    }

    public static Creator<CheckoutRequest> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<CheckoutRequest> CREATOR = new Creator<CheckoutRequest>() {
        @Override
        public CheckoutRequest createFromParcel(Parcel in) {
            return new CheckoutRequest(in);
        }

        @Override
        public CheckoutRequest[] newArray(int size) {
            return new CheckoutRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}

/*
 * Collects the order details for buying a gift card, namely message, product id, theme, quantity,
 * amount and the billing and shipping addresses, and carries them as a Parcelable. It extends
 * Request, and the Gson @Expose marks select the fields for JSON output when Gson honours them.
 * The Parcel constructor must read fields in the order writeToParcel writes them.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class GiftCardRequest extends Request implements Parcelable {
    @Expose
    String Message;
    @Expose
    String ProductId;
    @Expose
    String Theme;
    @Expose
    int Quantity;
    @Expose
    double Amount;
    @Expose
    Address BillingAddress;
    @Expose
    Address ShippingAddress;

    public GiftCardRequest() {
    }

    /**
     * Rebuilds only the fields declared in this class; anything held by Request is neither written
     * nor read here.
     */
    protected GiftCardRequest(Parcel in) {
        Message = in.readString();
        ProductId = in.readString();
        Theme = in.readString();
        Quantity = in.readInt();
        Amount = in.readDouble();
        // readParcelable uses Address's class loader to find the class named in the stream. A null
        // address written by writeParcelable is read back as null.
        BillingAddress = in.readParcelable(Address.class.getClassLoader());
        ShippingAddress = in.readParcelable(Address.class.getClassLoader());
    }

    public static final Creator<GiftCardRequest> CREATOR = new Creator<GiftCardRequest>() {
        @Override
        public GiftCardRequest createFromParcel(Parcel in) {
            return new GiftCardRequest(in);
        }

        @Override
        public GiftCardRequest[] newArray(int size) {
            return new GiftCardRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        dest.writeString(ProductId);
        dest.writeString(Theme);
        dest.writeInt(Quantity);
        dest.writeDouble(Amount);
        dest.writeParcelable(BillingAddress, flags);
        dest.writeParcelable(ShippingAddress, flags);
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setTheme(String theme) {
        Theme = theme;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setBillingAddress(Address billingAddress) {
        BillingAddress = billingAddress;
    }

    public void setShippingAddress(Address shippingAddress) {
        ShippingAddress = shippingAddress;
    }

}

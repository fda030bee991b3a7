/*
 * Request body for booking an offer, made of an offer id and a quantity. It extends Request, is
 * serialized by Gson through its @Expose fields, and can also be parceled.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class OfferBookingRequest extends Request implements Parcelable {

    @Expose
    private String OfferId;
    @Expose
    private int Quantity;

    public OfferBookingRequest() {
    }

    protected OfferBookingRequest(Parcel in) {
        OfferId = in.readString();
        Quantity = in.readInt();
    }

    public static final Creator<OfferBookingRequest> CREATOR = new Creator<OfferBookingRequest>() {
        @Override
        public OfferBookingRequest createFromParcel(Parcel in) {
            return new OfferBookingRequest(in);
        }

        @Override
        public OfferBookingRequest[] newArray(int size) {
            return new OfferBookingRequest[size];
        }
    };

    public String getOfferId() {
        return OfferId;
    }

    public void setOfferId(String offerId) {
        OfferId = offerId;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only OfferId and then Quantity, and the Parcel constructor reads the same two
        // values in that order.
        dest.writeString(OfferId);
        dest.writeInt(Quantity);
    }
}

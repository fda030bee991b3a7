/*
 * Carries a price id and a ticket count as a Request whose two fields are marked with Gson's
 * @Expose, and also moves between Android components as a Parcelable. Callers fill it through the
 * no-argument constructor and the two setters, and CREATOR rebuilds it through the protected
 * Parcel constructor.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class SeatAvailabilityRequest extends Request implements Parcelable {
    @Expose
    String PriceId;
    @Expose
    int TicketQuantity;

    public SeatAvailabilityRequest() {
    }

    /**
     * Reads in the same order writeToParcel writes, the string and then the int; changing the
     * order on one side only would misread the parcel.
     */
    protected SeatAvailabilityRequest(Parcel in) {
        PriceId = in.readString();
        TicketQuantity = in.readInt();
    }

    public static final Creator<SeatAvailabilityRequest> CREATOR = new Creator<SeatAvailabilityRequest>() {
        @Override
        public SeatAvailabilityRequest createFromParcel(Parcel in) {
            return new SeatAvailabilityRequest(in);
        }

        @Override
        public SeatAvailabilityRequest[] newArray(int size) {
            return new SeatAvailabilityRequest[size];
        }
    };

    public void setPriceId(String priceId) {
        PriceId = priceId;
    }

    public void setTicketQuantity(int ticketQuantity) {
        TicketQuantity = ticketQuantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(PriceId);
        parcel.writeInt(TicketQuantity);
    }
}

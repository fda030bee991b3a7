/*
 * Request to start cancelling a booking. It carries a booking id and a reason, which the caller
 * fills through the two setters; no getters are declared. The @Expose marks let Gson include both
 * fields when configured to honor them, and the object round-trips through a Parcel with the id
 * written before the reason.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class HotelCancellationInitiateRequest extends Request implements Parcelable {
    @Expose
    String BookingId;
    @Expose
    String CancellationReason;

    public HotelCancellationInitiateRequest() {
        // empty constructor
    }

    /**
     * Reads the id and then the reason, the order writeToParcel uses.
     */
    protected HotelCancellationInitiateRequest(Parcel in) {
        BookingId = in.readString();
        CancellationReason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BookingId);
        dest.writeString(CancellationReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotelCancellationInitiateRequest> CREATOR = new Parcelable.Creator<HotelCancellationInitiateRequest>() {
        @Override
        public HotelCancellationInitiateRequest createFromParcel(Parcel in) {
            return new HotelCancellationInitiateRequest(in);
        }

        @Override
        public HotelCancellationInitiateRequest[] newArray(int size) {
            return new HotelCancellationInitiateRequest[size];
        }
    };

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setCancellationReason(String cancellationReason) {
        CancellationReason = cancellationReason;
    }

}

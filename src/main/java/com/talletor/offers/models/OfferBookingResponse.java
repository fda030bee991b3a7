/*
 * Holds a booking id and parcels it as a single string.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferBookingResponse implements Parcelable {

    private String BookingId;

    /**
     * Leaves BookingId null until setBookingId assigns it.
     */
    public OfferBookingResponse() {
    }

    protected OfferBookingResponse(Parcel in) {
        BookingId = in.readString();
    }

    public static final Creator<OfferBookingResponse> CREATOR = new Creator<OfferBookingResponse>() {
        @Override
        public OfferBookingResponse createFromParcel(Parcel in) {
            return new OfferBookingResponse(in);
        }

        @Override
        public OfferBookingResponse[] newArray(int size) {
            return new OfferBookingResponse[size];
        }
    };

    public String getBookingId() {
        return BookingId;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string written here is the single string the Parcel constructor reads back.
        dest.writeString(BookingId);
    }
}

/*
 * Request body that carries a booking detail id and a gift card reference number, filled in
 * through two setters. The @Expose marks let a Gson instance that filters on that annotation
 * serialize both fields. It can also be passed through a Parcel.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ActivateGiftCardRequest extends Request implements Parcelable {

    @Expose
    private String BookingDetailId;
    @Expose
    private String GiftCardReferenceNumber;

    public ActivateGiftCardRequest() {
    }

    /**
     * Reads the two strings in the order writeToParcel writes them; changing one order without the
     * other would swap the booking id and the reference number.
     */
    protected ActivateGiftCardRequest(Parcel in) {
        BookingDetailId = in.readString();
        GiftCardReferenceNumber = in.readString();
    }

    /**
     * Android finds this public static field by name when rebuilding the object from a Parcel.
     */
    public static final Creator<ActivateGiftCardRequest> CREATOR = new Creator<ActivateGiftCardRequest>() {
        @Override
        public ActivateGiftCardRequest createFromParcel(Parcel in) {
            return new ActivateGiftCardRequest(in);
        }

        @Override
        public ActivateGiftCardRequest[] newArray(int size) {
            return new ActivateGiftCardRequest[size];
        }
    };

    public void setBookingDetailId(String bookingDetailId) {
        BookingDetailId = bookingDetailId;
    }

    public void setGiftCardReferenceNumber(String giftCardReferenceNumber) {
        GiftCardReferenceNumber = giftCardReferenceNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BookingDetailId);
        dest.writeString(GiftCardReferenceNumber);
    }
}

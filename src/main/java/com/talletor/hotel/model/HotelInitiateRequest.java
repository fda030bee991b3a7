/*
 * Request body naming one room offer to start a booking for: search id, hotel id, booking code and
 * room type code, all strings. Callers build it with the public no-arg constructor and setters,
 * and it extends Request. It can also cross Android components as a Parcel, where the four strings
 * go out and come back in one fixed order.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class HotelInitiateRequest extends Request<HotelInitiateRequest> implements Parcelable {
    @Expose private String SearchId;
    @Expose private String HotelId;
    @Expose private String BookingCode;
    @Expose private String RoomTypeCode;

    public HotelInitiateRequest(){}
    /**
     * Private, so parcel data enters only through CREATOR. Parcel strings have no keys, so this
     * read order must track writeToParcel field for field.
     */
    private HotelInitiateRequest(Parcel in) {
        SearchId = in.readString();
        HotelId = in.readString();
        BookingCode = in.readString();
        RoomTypeCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SearchId);
        dest.writeString(HotelId);
        dest.writeString(BookingCode);
        dest.writeString(RoomTypeCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelInitiateRequest> CREATOR = new Creator<HotelInitiateRequest>() {
        @Override
        public HotelInitiateRequest createFromParcel(Parcel in) {
            return new HotelInitiateRequest(in);
        }

        @Override
        public HotelInitiateRequest[] newArray(int size) {
            return new HotelInitiateRequest[size];
        }
    };

    public String getSearchId() {
        return SearchId;
    }

    public void setSearchId(String searchId) {
        SearchId = searchId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public String getBookingCode() {
        return BookingCode;
    }

    public void setBookingCode(String bookingCode) {
        BookingCode = bookingCode;
    }

    public String getRoomTypeCode() {
        return RoomTypeCode;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        RoomTypeCode = roomTypeCode;
    }
}

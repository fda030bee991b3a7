/*
 * Package-private pair of a rating type and a numeric rating that can be parcelled. The string is
 * written first and the double second, and the Parcel constructor reads them back in that order.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

class HotelRating implements Parcelable {

    String Rating_Type;
    double Rating;

    /**
     * Rating must be read with readDouble right after the string. Any other reader would misalign
     * the bytes.
     */
    protected HotelRating(Parcel in) {
        Rating_Type = in.readString();
        Rating = in.readDouble();
    }

    public static final Creator<HotelRating> CREATOR = new Creator<HotelRating>() {
        @Override
        public HotelRating createFromParcel(Parcel in) {
            return new HotelRating(in);
        }

        @Override
        public HotelRating[] newArray(int size) {
            return new HotelRating[size];
        }
    };

    public String getRating_Type() {
        return Rating_Type;
    }

    public void setRating_Type(String rating_Type) {
        Rating_Type = rating_Type;
    }

    public double getRating() {
        return Rating;
    }

    public void setRating(double rating) {
        Rating = rating;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Rating_Type);
        // writeDouble keeps the full double, so a rating such as 4.5 reads back as exactly 4.5.
        parcel.writeDouble(Rating);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

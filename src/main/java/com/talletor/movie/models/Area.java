/*
 * Holds four string fields for one priced entry and makes them Parcelable so instances can move
 * between Android components. The parcel constructor and writeToParcel must handle the fields in
 * the same order for a round trip to rebuild the same values.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Area implements Parcelable {
    private String PriceCode;
    private String PriceId;
    private String Price;
    private String Description;

    /**
     * Reads PriceCode, PriceId, Price and Description in exactly the order writeToParcel writes
     * them. Reordering either side assigns each value to the wrong field.
     */
    protected Area(Parcel in) {
        PriceCode = in.readString();
        PriceId = in.readString();
        Price = in.readString();
        Description = in.readString();
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    public String getPriceCode() {
        return PriceCode;
    }

    public String getPriceId() {
        return PriceId;
    }

    public String getPrice() {
        return Price;
    }

    public String getDescription() {
        return Description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(PriceCode);
        parcel.writeString(PriceId);
        parcel.writeString(Price);
        parcel.writeString(Description);
    }
}

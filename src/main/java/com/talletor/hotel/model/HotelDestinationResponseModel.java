/*
 * Holds a destination's name and code and carries them between Android components as a Parcel. The
 * CREATOR rebuilds an instance by reading both strings back in the order writeToParcel writes
 * them.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelDestinationResponseModel implements Parcelable {

    private String Name;
    private String Code;

    /**
     * This is the only constructor. Name must be read before Code to match writeToParcel, because
     * Parcel strings carry no keys and are matched by position alone.
     */
    private HotelDestinationResponseModel(Parcel in) {
        Name = in.readString();
        Code = in.readString();
    }

    public static final Creator<HotelDestinationResponseModel> CREATOR = new Creator<HotelDestinationResponseModel>() {
        @Override
        public HotelDestinationResponseModel createFromParcel(Parcel in) {
            return new HotelDestinationResponseModel(in);
        }

        @Override
        public HotelDestinationResponseModel[] newArray(int size) {
            return new HotelDestinationResponseModel[size];
        }
    };

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null Name or Code is written as a null marker, and readString gives it back as null.
        parcel.writeString(Name);
        parcel.writeString(Code);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

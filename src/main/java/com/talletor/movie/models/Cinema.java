/*
 * Carries a cinema's id, region id, name, coordinates and address as strings and moves them
 * through an Android Parcel. The parcel constructor reads the six fields in the order
 * writeToParcel writes them, and that matching order is what keeps a round trip intact.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Cinema implements Parcelable {
    private String CinemaId;
    private String RegionId;
    private String Name;
    /**
     * Latitude and Longitude are kept as text, so callers must parse them before using them as
     * numbers.
     */
    private String Latitude;
    private String Longitude;
    private String Address;

    protected Cinema(Parcel in) {
        CinemaId = in.readString();
        RegionId = in.readString();
        Name = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        Address = in.readString();
    }

    /**
     * Used by Parcel to rebuild instances, including when MovieShowListModel calls readParcelable
     * on a nested Cinema.
     */
    public static final Creator<Cinema> CREATOR = new Creator<Cinema>() {
        @Override
        public Cinema createFromParcel(Parcel in) {
            return new Cinema(in);
        }

        @Override
        public Cinema[] newArray(int size) {
            return new Cinema[size];
        }
    };

    public String getCinemaId() {
        return CinemaId;
    }

    public String getRegionId() {
        return RegionId;
    }

    public String getName() {
        return Name;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getAddress() {
        return Address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(CinemaId);
        parcel.writeString(RegionId);
        parcel.writeString(Name);
        parcel.writeString(Latitude);
        parcel.writeString(Longitude);
        parcel.writeString(Address);
    }
}

/*
 * Holds a region's id, code and display name as strings and makes them Parcelable. The parcel
 * constructor reads the three values in the order writeToParcel writes them.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MovieRegionListModel implements Parcelable {
    private String RegionId;
    private String RegionCode;
    private String DisplayName;

    /**
     * This is the only way shown to build one: every field comes from the parcel, and a string
     * written as null reads back as null.
     */
    protected MovieRegionListModel(Parcel in) {
        RegionId = in.readString();
        RegionCode = in.readString();
        DisplayName = in.readString();
    }

    public static final Creator<MovieRegionListModel> CREATOR = new Creator<MovieRegionListModel>() {
        @Override
        public MovieRegionListModel createFromParcel(Parcel in) {
            return new MovieRegionListModel(in);
        }

        @Override
        public MovieRegionListModel[] newArray(int size) {
            return new MovieRegionListModel[size];
        }
    };

    public String getRegionId() {
        return RegionId;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(RegionId);
        parcel.writeString(RegionCode);
        parcel.writeString(DisplayName);
    }
}

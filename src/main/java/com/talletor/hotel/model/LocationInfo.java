/*
 * Package-private holder of a destination id and a latitude/longitude pair, parcelled as one
 * string followed by two doubles.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

class LocationInfo implements Parcelable {

    private String CT_Destination_Id;
    /**
     * Primitive doubles default to 0.0 when never set and are never null.
     */
    private double latitude,longitude;

    public String getCT_Destination_Id() {
        return CT_Destination_Id;
    }

    public void setCT_Destination_Id(String CT_Destination_Id) {
        this.CT_Destination_Id = CT_Destination_Id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    protected LocationInfo(Parcel in) {
        CT_Destination_Id = in.readString();
        // Latitude is read before longitude to match writeToParcel. Swapping these two lines would
        // still compile and run but would exchange the coordinates, so 12.9, 77.6 would become
        // 77.6, 12.9.
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(CT_Destination_Id);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Row for an amenity list: a category, one amenity name and an int view type. All three are set in
 * the public constructor and exposed only through getters, so they do not change after
 * construction. It is Parcelable, and the private constructor and writeToParcel share one field
 * order.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AmenitiesDetail implements Parcelable {
    private String amenityCategory;
    private String amenity;
    private int amenityViewType;

    public static final Creator<AmenitiesDetail> CREATOR = new Creator<AmenitiesDetail>() {
        @Override
        public AmenitiesDetail createFromParcel(Parcel in) {
            return new AmenitiesDetail(in);
        }

        @Override
        public AmenitiesDetail[] newArray(int size) {
            return new AmenitiesDetail[size];
        }
    };

    /**
     * Takes the view type first, unlike the parcel order, which puts it last after category and
     * amenity.
     */
    public AmenitiesDetail(int viewType, String category, String amenity) {
        this.amenityViewType = viewType;
        this.amenityCategory = category;
        this.amenity = amenity;
    }

    private AmenitiesDetail(Parcel in) {
        amenityCategory = in.readString();
        amenity = in.readString();
        amenityViewType = in.readInt();
    }

    public String getAmenityCategory() {
        return amenityCategory;
    }

    public String getAmenity() {
        return amenity;
    }

    public int getAmenityViewType() {
        return amenityViewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amenityCategory);
        dest.writeString(amenity);
        dest.writeInt(amenityViewType);
    }
}

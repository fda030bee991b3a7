/*
 * Holds a wide-angle image URL, a thumbnail URL and a category, all strings, and parcels them in
 * that order.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable {

    String WideAngleImageURL,ThumbnailImageURL,Category;

    public String getWideAngleImageURL() {
        return WideAngleImageURL;
    }

    public void setWideAngleImageURL(String wideAngleImageURL) {
        WideAngleImageURL = wideAngleImageURL;
    }

    public String getThumbnailImageURL() {
        return ThumbnailImageURL;
    }

    public void setThumbnailImageURL(String thumbnailImageURL) {
        ThumbnailImageURL = thumbnailImageURL;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    /**
     * There is no public constructor, so instances come from CREATOR or from code in this package
     * or in subclasses. The three reads must stay in writeToParcel's order.
     */
    protected Images(Parcel in) {
        WideAngleImageURL = in.readString();
        ThumbnailImageURL = in.readString();
        Category = in.readString();
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(WideAngleImageURL);
        parcel.writeString(ThumbnailImageURL);
        // A null string is written as a null marker that readString returns as null, so unset URLs
        // come back as null.
        parcel.writeString(Category);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Wraps a single image path string and parcels it, so image lists inside the offer models can
 * travel as typed lists.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable {

    String Path;

    protected Images(Parcel in) {
        // Path is the only value, so one readString here pairs with the single writeString in
        // writeToParcel.
        Path = in.readString();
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

    public String getPath() {
        return Path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Path);
    }
}

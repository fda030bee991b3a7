/*
 * Read-only record of a number of points with two month strings, one of them the expiry month.
 * Instances are built only from a Parcel through CREATOR, and the getters expose the values
 * unchanged.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpiryPointModel implements Parcelable {

    /**
     * A long, written with writeLong and read with readLong; reading it with a different width
     * would misalign the two strings that follow.
     */
    private long points;
    private String month;
    private String expiryMonth;

    /**
     * Reads points, month and expiryMonth in the same order writeToParcel writes them.
     */
    protected ExpiryPointModel(Parcel in) {
        points = in.readLong();
        month = in.readString();
        expiryMonth = in.readString();
    }

    public static final Creator<ExpiryPointModel> CREATOR = new Creator<ExpiryPointModel>() {
        @Override
        public ExpiryPointModel createFromParcel(Parcel in) {
            return new ExpiryPointModel(in);
        }

        @Override
        public ExpiryPointModel[] newArray(int size) {
            return new ExpiryPointModel[size];
        }
    };

    public long getPoints() {
        return points;
    }

    public String getMonth() {
        return month;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(points);
        dest.writeString(month);
        dest.writeString(expiryMonth);
    }
}

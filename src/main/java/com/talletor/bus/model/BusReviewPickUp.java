/*
 * Wraps the name of a booking's boarding point and passes it through a Parcel as a single string.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Boarding point of a stored bus booking, as the "Pickup" of the booking details.
 */
public class BusReviewPickUp implements Parcelable {
    String Name;

    protected BusReviewPickUp(Parcel in) {
        Name = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild the boarding point from a Parcel.
     */
    public static final Creator<BusReviewPickUp> CREATOR = new Creator<BusReviewPickUp>() {
        @Override
        public BusReviewPickUp createFromParcel(Parcel in) {
            return new BusReviewPickUp(in);
        }

        @Override
        public BusReviewPickUp[] newArray(int size) {
            return new BusReviewPickUp[size];
        }
    };

    /**
     * This is the only accessor, and it returns the stored name unchanged.
     */
    public String getName() {
        return Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
    }
}

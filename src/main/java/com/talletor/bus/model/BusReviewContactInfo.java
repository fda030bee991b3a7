/*
 * Holds a booking contact's first name, last name, email and mobile, and carries them through a
 * Parcel. The constructor reads the four strings in the same order writeToParcel writes them.
 * Changing one side without the other would shift every later field.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contact of a stored bus booking, as the booking details' "ContactInfo".
 */
public class BusReviewContactInfo implements Parcelable {
    String FirstName;
    String LastName;
    String Email;
    String Mobile;

    protected BusReviewContactInfo(Parcel in) {
        FirstName = in.readString();
        LastName = in.readString();
        Email = in.readString();
        Mobile = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild contacts, and arrays of them, from a Parcel.
     */
    public static final Creator<BusReviewContactInfo> CREATOR = new Creator<BusReviewContactInfo>() {
        @Override
        public BusReviewContactInfo createFromParcel(Parcel in) {
            return new BusReviewContactInfo(in);
        }

        @Override
        public BusReviewContactInfo[] newArray(int size) {
            return new BusReviewContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(Email);
        dest.writeString(Mobile);
    }
}

/*
 * Carries one booking traveller's title, names, gender, seat number and age through a Parcel: five
 * strings, then a double.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One traveller of a stored bus booking, as an entry of the booking details' "Passengers".
 * Fields are read and written in declaration order.
 */
public class BusReviewPassenger implements Parcelable {
    String Title;
    String FirstName;
    String LastName;
    String Gender;
    String SeatNo;
    /**
     * Age is a double, so both the writer and the reader use the double form.
     */
    double Age;

    protected BusReviewPassenger(Parcel in) {
        Title = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        Gender = in.readString();
        SeatNo = in.readString();
        // Age is read last, as a double, matching the final writeDouble. Reading it as any other
        // type would misread the value.
        Age = in.readDouble();
    }

    /**
     * Android uses this static CREATOR to rebuild passengers, and arrays of them, from a Parcel.
     */
    public static final Creator<BusReviewPassenger> CREATOR = new Creator<BusReviewPassenger>() {
        @Override
        public BusReviewPassenger createFromParcel(Parcel in) {
            return new BusReviewPassenger(in);
        }

        @Override
        public BusReviewPassenger[] newArray(int size) {
            return new BusReviewPassenger[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(Gender);
        dest.writeString(SeatNo);
        dest.writeDouble(Age);
    }
}

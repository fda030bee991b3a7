/*
 * Holds one named entry with a code, an optional cost and a selection flag, set through the single
 * public constructor or the setters. Its Parcel form allows a null cost by writing a marker byte
 * before the number. The Parcel constructor must read the fields in that same order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightNamesModel implements Parcelable {

    private String mFlightName;
    /**
     * The cost is a boxed Double so it can be null, and the Parcel methods keep that null through
     * a round trip.
     */
    private Double mFlightCost;
    private String mFlightCode;
    private boolean isSelected;


    public FlightNamesModel(String mFlightName, Double mFlightCost, String mFlightCode, boolean isSelected) {
        this.mFlightName = mFlightName;
        this.mFlightCost = mFlightCost;
        this.mFlightCode = mFlightCode;
        this.isSelected = isSelected;
    }

    protected FlightNamesModel(Parcel in) {
        mFlightName = in.readString();
        // Marker 0 means no number follows, and any other marker means a double follows. For
        // example, a null cost writes only byte 0, while 4500.0 writes byte 1 and then 4500.0.
        if (in.readByte() == 0) {
            mFlightCost = null;
        } else {
            mFlightCost = in.readDouble();
        }
        mFlightCode = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFlightName);
        if (mFlightCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mFlightCost);
        }
        dest.writeString(mFlightCode);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightNamesModel> CREATOR = new Creator<FlightNamesModel>() {
        @Override
        public FlightNamesModel createFromParcel(Parcel in) {
            return new FlightNamesModel(in);
        }

        @Override
        public FlightNamesModel[] newArray(int size) {
            return new FlightNamesModel[size];
        }
    };

    public String getmFlightName() {
        return mFlightName;
    }

    public void setmFlightName(String mFlightName) {
        this.mFlightName = mFlightName;
    }

    /**
     * This may return null, so unboxing it into a double without a check throws
     * NullPointerException.
     */
    public Double getmFlightCost() {
        return mFlightCost;
    }

    public void setmFlightCost(Double mFlightCost) {
        this.mFlightCost = mFlightCost;
    }

    public String getmFlightCode() {
        return mFlightCode;
    }

    public void setmFlightCode(String mFlightCode) {
        this.mFlightCode = mFlightCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public static Creator<FlightNamesModel> getCREATOR() {
        return CREATOR;
    }
}

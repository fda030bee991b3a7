/*
 * Describes a bus type with an AC flag and four strings for seating, make and two axle fields, and
 * carries it as a Parcel. The constructor and writeToParcel share the order flag, Seating, Make,
 * Axel, Axle. With four strings of the same type, swapping two on one side only would mix up
 * values without any error.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusTypeModel implements Parcelable
{
    private boolean IsAc;
    private String Seating;
    private String Make;
    /**
     * Axel and Axle are separate fields, each with its own accessors and its own slot in the
     * Parcel, so setting one leaves the other unchanged.
     */
    private String Axel;
    private String Axle;

    protected BusTypeModel(Parcel in)
    {
        // The AC flag is the first value in the Parcel, stored as one byte where any nonzero value
        // means true.
        IsAc = in.readByte() != 0;
        Seating = in.readString();
        Make = in.readString();
        Axel = in.readString();
        Axle = in.readString();
    }

    public static final Creator<BusTypeModel> CREATOR = new Creator<BusTypeModel>() {
        @Override
        public BusTypeModel createFromParcel(Parcel in) {
            return new BusTypeModel(in);
        }

        @Override
        public BusTypeModel[] newArray(int size) {
            return new BusTypeModel[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes 1 or 0 for IsAc before the strings, matching the constructor's first read.
        dest.writeByte((byte) (IsAc ? 1 : 0));
        dest.writeString(Seating);
        dest.writeString(Make);
        dest.writeString(Axel);
        dest.writeString(Axle);
    }

    public boolean isAc()
    {
        return IsAc;
    }

    public void setAc(boolean ac)
    {
        IsAc = ac;
    }

    public String getSeating()
    {
        return Seating;
    }

    public void setSeating(String seating)
    {
        Seating = seating;
    }

    public String getMake()
    {
        return Make;
    }

    public void setMake(String make)
    {
        Make = make;
    }

    public String getAxel()
    {
        return Axel;
    }

    public void setAxel(String axel)
    {
        Axel = axel;
    }

    public String getAxle()
    {
        return Axle;
    }

    public void setAxle(String axle)
    {
        Axle = axle;
    }

    public static Creator<BusTypeModel> getCREATOR()
    {
        return CREATOR;
    }

}

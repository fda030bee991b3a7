/*
 * Holds availability, total tax and a list of base fares, and moves them between components as a
 * Parcel through CREATOR, with plain accessors over the three fields.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Availability, TotalTax and BaseFares are parceled, so all three survive a Parcel round trip.
 */
public class BusStatusModel implements Parcelable
{
    /**
     * Availability is a double, so callers treating it as a count must cast it.
     */
    private double Availability;
    private double TotalTax;
    /**
     * The accessors return and store this list by reference, so a caller that changes the list
     * changes the model.
     */
    private ArrayList<Double> BaseFares;

    /**
     * Reads the two doubles and BaseFares in the order writeToParcel writes them.
     */
    protected BusStatusModel(Parcel in)
    {
        Availability = in.readDouble();
        TotalTax = in.readDouble();
        // readArrayList rebuilds an untyped list of Double values; a list written as null reads
        // back as null.
        BaseFares = in.readArrayList(Double.class.getClassLoader());
    }

    public static final Creator<BusStatusModel> CREATOR = new Creator<BusStatusModel>() {
        @Override
        public BusStatusModel createFromParcel(Parcel in) {
            return new BusStatusModel(in);
        }

        @Override
        public BusStatusModel[] newArray(int size) {
            return new BusStatusModel[size];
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
        dest.writeDouble(Availability);
        dest.writeDouble(TotalTax);
        // writeList writes the size and then each element with a type tag; a null list is written
        // as size -1, which readArrayList turns back into null.
        dest.writeList(BaseFares);
    }

    public double getAvailability()
    {
        return Availability;
    }

    public void setAvailability(double availability)
    {
        Availability = availability;
    }

    public double getTotalTax()
    {
        return TotalTax;
    }

    public void setTotalTax(double totalTax)
    {
        TotalTax = totalTax;
    }

    public ArrayList<Double> getBaseFares()
    {
        return BaseFares;
    }

    public void setBaseFares(ArrayList<Double> baseFares)
    {
        BaseFares = baseFares;
    }

    public static Creator<BusStatusModel> getCREATOR()
    {
        return CREATOR;
    }

}

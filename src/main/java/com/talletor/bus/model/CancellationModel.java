/*
 * Holds one cancellation rule as an amount, a percentage and a number of minutes, all doubles, and
 * passes it between components as a Parcel. The constructor reads the three values in the order
 * writeToParcel writes them. A rule with Amount 100, Percentage 10 and Minutes 120 therefore comes
 * back with those same three values. The accessors only get and set.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CancellationModel implements Parcelable
{
    private double Amount;
    private double Percentage;
    private double Minutes;

    protected CancellationModel(Parcel in)
    {
        // The three values are doubles of the same type, so reading them in any other order would
        // silently swap amount, percentage and minutes.
        Amount = in.readDouble();
        Percentage = in.readDouble();
        Minutes = in.readDouble();
    }

    public static final Creator<CancellationModel> CREATOR = new Creator<CancellationModel>() {
        @Override
        public CancellationModel createFromParcel(Parcel in) {
            return new CancellationModel(in);
        }

        @Override
        public CancellationModel[] newArray(int size) {
            return new CancellationModel[size];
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
        dest.writeDouble(Amount);
        dest.writeDouble(Percentage);
        dest.writeDouble(Minutes);
    }

    public double getAmount()
    {
        return Amount;
    }

    public void setAmount(double amount)
    {
        Amount = amount;
    }

    public double getPercentage()
    {
        return Percentage;
    }

    public void setPercentage(double percentage)
    {
        Percentage = percentage;
    }

    public double getMinutes()
    {
        return Minutes;
    }

    public void setMinutes(double minutes)
    {
        Minutes = minutes;
    }

    public static Creator<CancellationModel> getCREATOR()
    {
        return CREATOR;
    }


}

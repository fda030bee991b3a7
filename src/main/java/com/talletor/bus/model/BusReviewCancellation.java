/*
 * Holds one cancellation rule as three doubles, an amount, a percentage and a minute count, and
 * parcels them in that order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewCancellation implements Parcelable {
    /**
     * Minutes is a double, not an integer, so fractional values pass through unchanged.
     */
    double Amount;
    double Percentage;
    double Minutes;

    /**
     * Reads Amount, Percentage, Minutes in the order writeToParcel writes them. Reordering either
     * side swaps values: an amount of 50 and a percentage of 10 would come back reversed.
     */
    protected BusReviewCancellation(Parcel in) {
        Amount = in.readDouble();
        Percentage = in.readDouble();
        Minutes = in.readDouble();
    }

    public static final Creator<BusReviewCancellation> CREATOR = new Creator<BusReviewCancellation>() {
        @Override
        public BusReviewCancellation createFromParcel(Parcel in) {
            return new BusReviewCancellation(in);
        }

        @Override
        public BusReviewCancellation[] newArray(int size) {
            return new BusReviewCancellation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Amount);
        dest.writeDouble(Percentage);
        dest.writeDouble(Minutes);
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getPercentage() {
        return Percentage;
    }

    public void setPercentage(double percentage) {
        Percentage = percentage;
    }

    public double getMinutes() {
        return Minutes;
    }

    public void setMinutes(double minutes) {
        Minutes = minutes;
    }

    public static Creator<BusReviewCancellation> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Holds one filter option for a flight list: a heading with either a cost or a timing string, plus
 * two selection flags. Each public constructor fills only one of cost and timings. The Parcel form
 * writes all five values in a fixed order, and the protected constructor reads them back in that
 * order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightFilteredStopsModel implements Parcelable {

    private String heading;
    private double cost;
    private String timings;
    private boolean isSelected;
    /**
     * The explicit false matches Java's default. The Parcel constructor and the three-argument
     * constructor overwrite it.
     */
    private boolean isDepartureSelected = false;

    protected FlightFilteredStopsModel(Parcel in) {
        heading = in.readString();
        cost = in.readDouble();
        timings = in.readString();
        isSelected = in.readByte() != 0;
        isDepartureSelected = in.readByte() != 0;
    }


    /**
     * Leaves timings null and both flags false. isSelected starts false in every constructor
     * except the Parcel one, which restores it.
     */
    public FlightFilteredStopsModel(String heading, double cost) {
        this.heading = heading;
        this.cost = cost;
    }

    /**
     * Leaves cost at 0.0, so an option built this way reports zero cost until setCost is called.
     */
    public FlightFilteredStopsModel(String heading, String timings, boolean isDepartureSelected) {
        this.heading = heading;
        this.timings = timings;
        this.isDepartureSelected = isDepartureSelected;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heading);
        dest.writeDouble(cost);
        dest.writeString(timings);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isDepartureSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightFilteredStopsModel> CREATOR = new Creator<FlightFilteredStopsModel>() {
        @Override
        public FlightFilteredStopsModel createFromParcel(Parcel in) {
            return new FlightFilteredStopsModel(in);
        }

        @Override
        public FlightFilteredStopsModel[] newArray(int size) {
            return new FlightFilteredStopsModel[size];
        }
    };

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getTimings() {
        return timings;
    }

    public void setTimings(String timings) {
        this.timings = timings;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isDepartureSelected() {
        return isDepartureSelected;
    }

    public void setDepartureSelected(boolean departureSelected) {
        isDepartureSelected = departureSelected;
    }

    public static Creator<FlightFilteredStopsModel> getCREATOR() {
        return CREATOR;
    }
}

package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One bookable search result: its flights (index 0 outbound, 1 the return leg of an international
 * combination) and fares. samePriceAirlineList is filled on the device with the results of the
 * same price and airline that the list folds under this one.
 */
public class Solution implements Parcelable {

    @SerializedName("Flights")
    @Expose
    private ArrayList<Flight> flights = null;
    @SerializedName("Fares")
    @Expose
    private ArrayList<Fare> fares = null;
    private ArrayList<Solution> samePriceAirlineList;

    public Solution() {
    }

    protected Solution(Parcel in) {
        flights = new ArrayList<>();
        in.readList(flights, Flight.class.getClassLoader());
        fares = new ArrayList<>();
        in.readList(fares, Fare.class.getClassLoader());
        // createTypedArrayList returns null when null was written, so this list stays null until
        // set, unlike flights and fares. Each nested Solution is parcelled with its own list in
        // turn.
        samePriceAirlineList = in.createTypedArrayList(Solution.CREATOR);
    }

    public ArrayList<Flight> getFlights() {
        return flights;
    }

    public ArrayList<Fare> getFares() {
        return fares;
    }

    public ArrayList<Solution> getSamePriceAirlineList() {
        return samePriceAirlineList;
    }

    public void setSamePriceAirlineList(ArrayList<Solution> samePriceAirlineList) {
        this.samePriceAirlineList = samePriceAirlineList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as Solution(Parcel): flights, fares, then the typed list.
        dest.writeList(flights);
        dest.writeList(fares);
        dest.writeTypedList(samePriceAirlineList);
    }

    public static final Creator<Solution> CREATOR = new Creator<Solution>() {
        @Override
        public Solution createFromParcel(Parcel in) {
            return new Solution(in);
        }

        @Override
        public Solution[] newArray(int size) {
            return new Solution[size];
        }
    };
}

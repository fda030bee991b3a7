/*
 * Gathers an itinerary's display values: a nested Flight plus airline name, origin and departure
 * city, flight class, and departure and return dates, all held as strings. Callers fill it through
 * the no-argument constructor and the m-prefixed setters. It crosses components as a Parcel whose
 * fields the Parcel constructor reads back in the order writeToParcel writes them.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightItineraryModel implements Parcelable {

    /**
     * One Flight object, parceled with writeParcelable, so null is allowed and reads back as null.
     */
    Flight Flights;
    String mAirlineName;
    String mOriginCity;
    String mDepartureCity;
    String mFlightClass;
    String mDepartureDate;
    String mReturnDate;

    /**
     * Leaves every field null until the setters run.
     */
    public FlightItineraryModel() {
    }

    protected FlightItineraryModel(Parcel in) {
        // Flight's own class loader is passed so the Parcel can find Flight's CREATOR when the
        // object is read back.
        Flights = in.readParcelable(Flight.class.getClassLoader());
        mAirlineName = in.readString();
        mOriginCity = in.readString();
        mDepartureCity = in.readString();
        mFlightClass = in.readString();
        mDepartureDate = in.readString();
        // Any of these strings may be null, because writeString and readString carry null through
        // unchanged.
        mReturnDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Flights, flags);
        dest.writeString(mAirlineName);
        dest.writeString(mOriginCity);
        dest.writeString(mDepartureCity);
        dest.writeString(mFlightClass);
        dest.writeString(mDepartureDate);
        dest.writeString(mReturnDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightItineraryModel> CREATOR = new Creator<FlightItineraryModel>() {
        @Override
        public FlightItineraryModel createFromParcel(Parcel in) {
            return new FlightItineraryModel(in);
        }

        @Override
        public FlightItineraryModel[] newArray(int size) {
            return new FlightItineraryModel[size];
        }
    };

    public Flight getFlights() {
        return Flights;
    }

    public void setFlights(Flight flights) {
        Flights = flights;
    }

    public String getmAirlineName() {
        return mAirlineName;
    }

    public void setmAirlineName(String mAirlineName) {
        this.mAirlineName = mAirlineName;
    }

    public String getmOriginCity() {
        return mOriginCity;
    }

    public void setmOriginCity(String mOriginCity) {
        this.mOriginCity = mOriginCity;
    }

    public String getmDepartureCity() {
        return mDepartureCity;
    }

    public void setmDepartureCity(String mDepartureCity) {
        this.mDepartureCity = mDepartureCity;
    }

    public String getmFlightClass() {
        return mFlightClass;
    }

    public void setmFlightClass(String mFlightClass) {
        this.mFlightClass = mFlightClass;
    }

    public String getmDepartureDate() {
        return mDepartureDate;
    }

    public void setmDepartureDate(String mDepartureDate) {
        this.mDepartureDate = mDepartureDate;
    }

    public String getmReturnDate() {
        return mReturnDate;
    }

    public void setmReturnDate(String mReturnDate) {
        this.mReturnDate = mReturnDate;
    }

    /**
     * Returns the same static CREATOR instance the Parcel framework uses.
     */
    public static Creator<FlightItineraryModel> getCREATOR() {
        return CREATOR;
    }
}

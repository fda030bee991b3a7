/*
 * Keeps the user's current flight-filter choices: three lists of stop or departure options, the
 * selected airlines, min and max bounds for price, trip duration and layover duration, and three
 * flags about multi-airline itineraries. It has no Gson annotations and exposes both public fields
 * and getters and setters, so callers may change its state either way. It is passed between
 * components as a Parcel. Lists are rebuilt through their element types' CREATOR objects, and
 * booleans are stored as single bytes.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelectedFilterHolderModel implements Parcelable {
    /**
     * Setters assign the given list directly and fields are public, so a caller and this holder
     * end up sharing the same list object.
     */
    public ArrayList<FlightFilteredStopsModel> mFlightStopsList;
    public ArrayList<FlightFilteredStopsModel> mFlightDepartureList;
    public ArrayList<FlightFilteredStopsModel> mReturnDepartureList;
    public ArrayList<FlightNamesModel> mSelectedAirline;
    /**
     * Each min/max pair is stored as given; nothing here checks that a min is not above its max.
     */
    public double mMinSeekPrice;
    public double mMaxSeekPrice;
    public double mMinTripDuration;
    public double mMaxTripDuration;
    public double mMinLayoverDuration;
    public double mMaxLayoverDuration;
    public boolean isMultipleAirlineSingle;
    public boolean isMultipleAirlineReturn;
    public boolean hideMultipleAirlines;


    /**
     * Leaves every list null, each bound at 0.0 and each flag false until set.
     */
    public SelectedFilterHolderModel() {
    }

    /**
     * Reads must follow writeToParcel's order: four typed lists, six doubles, then three bytes. A
     * list written as null comes back as null.
     */
    protected SelectedFilterHolderModel(Parcel in) {
        mFlightStopsList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mFlightDepartureList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mReturnDepartureList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mSelectedAirline = in.createTypedArrayList(FlightNamesModel.CREATOR);
        mMinSeekPrice = in.readDouble();
        mMaxSeekPrice = in.readDouble();
        mMinTripDuration = in.readDouble();
        mMaxTripDuration = in.readDouble();
        mMinLayoverDuration = in.readDouble();
        mMaxLayoverDuration = in.readDouble();
        // Any byte other than zero counts as true, so the 1 written for true reads back as true
        // and 0 reads back as false.
        isMultipleAirlineSingle = in.readByte() != 0;
        isMultipleAirlineReturn = in.readByte() != 0;
        hideMultipleAirlines = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name when unparcelling the holder.
     */
    public static final Creator<SelectedFilterHolderModel> CREATOR = new Creator<SelectedFilterHolderModel>() {
        @Override
        public SelectedFilterHolderModel createFromParcel(Parcel in) {
            return new SelectedFilterHolderModel(in);
        }

        @Override
        public SelectedFilterHolderModel[] newArray(int size) {
            return new SelectedFilterHolderModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three lists of the same element type are written back to back, so swapping any two here
        // or in the constructor would exchange stop and departure choices without any error.
        dest.writeTypedList(mFlightStopsList);
        dest.writeTypedList(mFlightDepartureList);
        dest.writeTypedList(mReturnDepartureList);
        dest.writeTypedList(mSelectedAirline);
        // Doubles keep the exact bounds, so a price bound of 4999.5 comes back as 4999.5.
        dest.writeDouble(mMinSeekPrice);
        dest.writeDouble(mMaxSeekPrice);
        dest.writeDouble(mMinTripDuration);
        dest.writeDouble(mMaxTripDuration);
        dest.writeDouble(mMinLayoverDuration);
        dest.writeDouble(mMaxLayoverDuration);
        dest.writeByte((byte) (isMultipleAirlineSingle ? 1 : 0));
        dest.writeByte((byte) (isMultipleAirlineReturn ? 1 : 0));
        dest.writeByte((byte) (hideMultipleAirlines ? 1 : 0));
    }

    /**
     * Getters return the stored list itself, so changes made to it alter this holder.
     */
    public ArrayList<FlightFilteredStopsModel> getmFlightStopsList() {
        return mFlightStopsList;
    }

    public void setmFlightStopsList(ArrayList<FlightFilteredStopsModel> mFlightStopsList) {
        this.mFlightStopsList = mFlightStopsList;
    }

    public ArrayList<FlightFilteredStopsModel> getmFlightDepartureList() {
        return mFlightDepartureList;
    }

    public void setmFlightDepartureList(ArrayList<FlightFilteredStopsModel> mFlightDepartureList) {
        this.mFlightDepartureList = mFlightDepartureList;
    }

    public ArrayList<FlightFilteredStopsModel> getmReturnDepartureList() {
        return mReturnDepartureList;
    }

    public void setmReturnDepartureList(ArrayList<FlightFilteredStopsModel> mReturnDepartureList) {
        this.mReturnDepartureList = mReturnDepartureList;
    }

    public ArrayList<FlightNamesModel> getmSelectedAirline() {
        return mSelectedAirline;
    }

    public void setmSelectedAirline(ArrayList<FlightNamesModel> mSelectedAirline) {
        this.mSelectedAirline = mSelectedAirline;
    }

    public double getmMinSeekPrice() {
        return mMinSeekPrice;
    }

    public void setmMinSeekPrice(double mMinSeekPrice) {
        this.mMinSeekPrice = mMinSeekPrice;
    }

    public double getmMaxSeekPrice() {
        return mMaxSeekPrice;
    }

    public void setmMaxSeekPrice(double mMaxSeekPrice) {
        this.mMaxSeekPrice = mMaxSeekPrice;
    }

    public double getmMinTripDuration() {
        return mMinTripDuration;
    }

    public void setmMinTripDuration(double mMinTripDuration) {
        this.mMinTripDuration = mMinTripDuration;
    }

    public double getmMaxTripDuration() {
        return mMaxTripDuration;
    }

    public void setmMaxTripDuration(double mMaxTripDuration) {
        this.mMaxTripDuration = mMaxTripDuration;
    }

    public double getmMinLayoverDuration() {
        return mMinLayoverDuration;
    }

    public void setmMinLayoverDuration(double mMinLayoverDuration) {
        this.mMinLayoverDuration = mMinLayoverDuration;
    }

    public double getmMaxLayoverDuration() {
        return mMaxLayoverDuration;
    }

    public void setmMaxLayoverDuration(double mMaxLayoverDuration) {
        this.mMaxLayoverDuration = mMaxLayoverDuration;
    }

    /**
     * The flag isMultipleAirlineSingle is read by isMultipleAirlineSingle() and set by
     * setMultipleAirlineSingle, and the return flag follows the same pattern.
     */
    public boolean isMultipleAirlineSingle() {
        return isMultipleAirlineSingle;
    }

    public void setMultipleAirlineSingle(boolean multipleAirlineSingle) {
        isMultipleAirlineSingle = multipleAirlineSingle;
    }

    public boolean isMultipleAirlineReturn() {
        return isMultipleAirlineReturn;
    }

    public void setMultipleAirlineReturn(boolean multipleAirlineReturn) {
        isMultipleAirlineReturn = multipleAirlineReturn;
    }

    public boolean isHideMultipleAirlines() {
        return hideMultipleAirlines;
    }

    public void setHideMultipleAirlines(boolean hideMultipleAirlines) {
        this.hideMultipleAirlines = hideMultipleAirlines;
    }

    public static Creator<SelectedFilterHolderModel> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Holds the display data for one flight entry: a view type int, city names and codes and other
 * text fields, a return-flight flag, and nested fare summary, baggage and segment objects. An
 * instance either starts empty from the no-argument constructor and is filled by setters, or is
 * rebuilt from a Parcel through CREATOR. The Parcel constructor and writeToParcel share one field
 * order, and that order differs from the declaration order, because the return flag sits between
 * the traveller count and the fare summary.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightReviewModel implements Parcelable {

    /**
     * A plain int whose meaning is set by whoever calls setmViewType, and the first value written
     * to the Parcel.
     */
    private int mViewType;
    private String mOriginCity;
    private String mDestinationCity;
    private String mFromCityCode;
    private String mToCityCode;
    private String mFlightClass;
    /**
     * Stops, travel time and traveller count are strings, not numbers, so they are carried as
     * given without any parsing.
     */
    private String mTotalStops;
    private String mTotalTravelTime;
    private String mFareCategory;
    private String mTotalTravellers;
    private FareSummary mFareSummary;
    private BaggageAllowance mBaggageAllowance;
    private String mLayoverDuration;
    private String mLayoverAirport;
    /**
     * Holds one Segment object, which is written last in the Parcel.
     */
    private Segment mSegments;
    private boolean isReturnFlight;

    /**
     * Leaves every reference null, the flag false and the view type 0 until the setters fill them.
     */
    public FlightReviewModel() {
    }

    /**
     * Reads the view type, nine strings, the return flag byte, the fare summary and baggage, two
     * layover strings, and then the segment. Moving one line here without moving the matching line
     * in writeToParcel shifts every value after it.
     */
    protected FlightReviewModel(Parcel in) {
        mViewType = in.readInt();
        mOriginCity = in.readString();
        mDestinationCity = in.readString();
        mFromCityCode = in.readString();
        mToCityCode = in.readString();
        mFlightClass = in.readString();
        mTotalStops = in.readString();
        mTotalTravelTime = in.readString();
        mFareCategory = in.readString();
        mTotalTravellers = in.readString();
        isReturnFlight = in.readByte() != 0;
        // Each nested object is read with its own class's loader so its CREATOR can be found, and
        // a null written by writeParcelable comes back as null.
        mFareSummary = in.readParcelable(FareSummary.class.getClassLoader());
        mBaggageAllowance = in.readParcelable(BaggageAllowance.class.getClassLoader());
        mLayoverDuration = in.readString();
        mLayoverAirport = in.readString();
        mSegments = in.readParcelable(Segment.class.getClassLoader());
    }

    public static final Creator<FlightReviewModel> CREATOR = new Creator<FlightReviewModel>() {
        @Override
        public FlightReviewModel createFromParcel(Parcel in) {
            return new FlightReviewModel(in);
        }

        @Override
        public FlightReviewModel[] newArray(int size) {
            return new FlightReviewModel[size];
        }
    };

    public int getmViewType() {
        return mViewType;
    }

    public void setmViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    public String getmOriginCity() {
        return mOriginCity;
    }

    public void setmOriginCity(String mOriginCity) {
        this.mOriginCity = mOriginCity;
    }

    public String getmDestinationCity() {
        return mDestinationCity;
    }

    public void setmDestinationCity(String mDestinationCity) {
        this.mDestinationCity = mDestinationCity;
    }

    public String getmFromCityCode() {
        return mFromCityCode;
    }

    public void setmFromCityCode(String mFromCityCode) {
        this.mFromCityCode = mFromCityCode;
    }

    public String getmToCityCode() {
        return mToCityCode;
    }

    public void setmToCityCode(String mToCityCode) {
        this.mToCityCode = mToCityCode;
    }

    public String getmFlightClass() {
        return mFlightClass;
    }

    public void setmFlightClass(String mFlightClass) {
        this.mFlightClass = mFlightClass;
    }

    public String getmTotalStops() {
        return mTotalStops;
    }

    public void setmTotalStops(String mTotalStops) {
        this.mTotalStops = mTotalStops;
    }


    public String getmTotalTravelTime() {
        return mTotalTravelTime;
    }

    public void setmTotalTravelTime(String mTotalTravelTime) {
        this.mTotalTravelTime = mTotalTravelTime;
    }



    public String getmFareCategory() {
        return mFareCategory;
    }

    public void setmFareCategory(String mFareCategory) {
        this.mFareCategory = mFareCategory;
    }

    public String getmTotalTravellers() {
        return mTotalTravellers;
    }

    public void setmTotalTravellers(String mTotalTravellers) {
        this.mTotalTravellers = mTotalTravellers;
    }

    public boolean isReturnFlight() {
        return isReturnFlight;
    }

    public void setReturnFlight(boolean returnFlight) {
        isReturnFlight = returnFlight;
    }

    public FareSummary getmFareSummary() {
        return mFareSummary;
    }

    public void setmFareSummary(FareSummary mFareSummary) {
        this.mFareSummary = mFareSummary;
    }

    public BaggageAllowance getmBaggageAllowance() {
        return mBaggageAllowance;
    }

    public void setmBaggageAllowance(BaggageAllowance mBaggageAllowance) {
        this.mBaggageAllowance = mBaggageAllowance;
    }

    public String getmLayoverDuration() {
        return mLayoverDuration;
    }

    public void setmLayoverDuration(String mLayoverDuration) {
        this.mLayoverDuration = mLayoverDuration;
    }

    public String getmLayoverAirport() {
        return mLayoverAirport;
    }

    public void setmLayoverAirport(String mLayoverAirport) {
        this.mLayoverAirport = mLayoverAirport;
    }

    public Segment getmSegments() {
        return mSegments;
    }

    public void setmSegments(Segment mSegments) {
        this.mSegments = mSegments;
    }

    public static Creator<FlightReviewModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same sequence that the Parcel constructor reads. writeParcelable records each
     * nested object's class name before its data, so the reader can rebuild FareSummary,
     * BaggageAllowance and Segment, and flags is passed on to them unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mViewType);
        dest.writeString(mOriginCity);
        dest.writeString(mDestinationCity);
        dest.writeString(mFromCityCode);
        dest.writeString(mToCityCode);
        dest.writeString(mFlightClass);
        dest.writeString(mTotalStops);
        dest.writeString(mTotalTravelTime);
        dest.writeString(mFareCategory);
        dest.writeString(mTotalTravellers);
        // The return flag is written as byte 1 for true or 0 for false, after the traveller count,
        // to match the read order.
        dest.writeByte((byte) (isReturnFlight ? 1 : 0));
        dest.writeParcelable(mFareSummary, flags);
        dest.writeParcelable(mBaggageAllowance, flags);
        dest.writeString(mLayoverDuration);
        dest.writeString(mLayoverAirport);
        dest.writeParcelable(mSegments, flags);
    }
}

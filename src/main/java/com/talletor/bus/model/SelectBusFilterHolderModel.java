/*
 * Keeps the bus search filter and seat selection state so it can travel between Android components
 * as one Parcelable. It holds FlightFilteredStopsModel entries for departures, selected bus types
 * and operators, a minimum and maximum price, the isMTicket flag, chosen lower- and upper-deck
 * seat numbers with their counts, and a list of seat availability entries. The fields are public
 * and also have getters and setters, so callers may reach them either way. writeToParcel and the
 * Parcel constructor move every field in declaration order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.flights.model.FlightFilteredStopsModel;

import java.util.ArrayList;

public class SelectBusFilterHolderModel implements Parcelable {
    /**
     * Unlike the seat lists, these three lists start null after the no-argument constructor.
     * writeTypedList writes a null list as a -1 count, and createTypedArrayList turns that back
     * into null, so null survives a round trip.
     */
    public ArrayList<FlightFilteredStopsModel> mBusDepartureList;
    public ArrayList<BusNameModel> mSelectedBusType;
    public ArrayList<BusNameModel> mSelectedBusOperator;
    public double mMinSeekPrice;
    public double mMaxSeekPrice;
    public boolean isMTicket;
    /**
     * The seat lists start empty in a new instance, but the Parcel constructor replaces them with
     * whatever was written, which is null if a null list was set before parceling.
     */
    public ArrayList<String> mLowerSelectedSeats = new ArrayList<>();
    /**
     * The counts are stored apart from the lists, and nothing here keeps them equal to the list
     * sizes; code that adds or removes seats has to update the matching count too.
     */
    public int lowerseatCount = 0;
    public ArrayList<String> mUpperSelectedSeats = new ArrayList<>();
    public int upperseatCount = 0;
    public ArrayList<BusSeatsAvailModel> SeatsList = new ArrayList<>();


    public SelectBusFilterHolderModel() {
    }

    /**
     * Reads in the same order writeToParcel writes, including the ints that sit between the two
     * string lists. Swapping lowerseatCount and mUpperSelectedSeats on only one side would make
     * the read misinterpret the stream.
     */
    protected SelectBusFilterHolderModel(Parcel in) {
        mBusDepartureList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mSelectedBusType = in.createTypedArrayList(BusNameModel.CREATOR);
        mSelectedBusOperator = in.createTypedArrayList(BusNameModel.CREATOR);
        mMinSeekPrice = in.readDouble();
        mMaxSeekPrice = in.readDouble();
        // The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        isMTicket = in.readByte() != 0;
        mLowerSelectedSeats = in.createStringArrayList();
        lowerseatCount = in.readInt();
        mUpperSelectedSeats = in.createStringArrayList();
        upperseatCount = in.readInt();
        SeatsList = in.createTypedArrayList(BusSeatsAvailModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mBusDepartureList);
        dest.writeTypedList(mSelectedBusType);
        dest.writeTypedList(mSelectedBusOperator);
        dest.writeDouble(mMinSeekPrice);
        dest.writeDouble(mMaxSeekPrice);
        dest.writeByte((byte) (isMTicket ? 1 : 0));
        dest.writeStringList(mLowerSelectedSeats);
        dest.writeInt(lowerseatCount);
        dest.writeStringList(mUpperSelectedSeats);
        dest.writeInt(upperseatCount);
        dest.writeTypedList(SeatsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectBusFilterHolderModel> CREATOR = new Creator<SelectBusFilterHolderModel>() {
        @Override
        public SelectBusFilterHolderModel createFromParcel(Parcel in) {
            return new SelectBusFilterHolderModel(in);
        }

        @Override
        public SelectBusFilterHolderModel[] newArray(int size) {
            return new SelectBusFilterHolderModel[size];
        }
    };

    public ArrayList<FlightFilteredStopsModel> getmBusDepartureList() {
        return mBusDepartureList;
    }

    public void setmBusDepartureList(ArrayList<FlightFilteredStopsModel> mBusDepartureList) {
        this.mBusDepartureList = mBusDepartureList;
    }

    public ArrayList<BusNameModel> getmSelectedBusType() {
        return mSelectedBusType;
    }

    public void setmSelectedBusType(ArrayList<BusNameModel> mSelectedBusType) {
        this.mSelectedBusType = mSelectedBusType;
    }

    public ArrayList<BusNameModel> getmSelectedBusOperator() {
        return mSelectedBusOperator;
    }

    public void setmSelectedBusOperator(ArrayList<BusNameModel> mSelectedBusOperator) {
        this.mSelectedBusOperator = mSelectedBusOperator;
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

    public boolean isMTicket() {
        return isMTicket;
    }

    public void setMTicket(boolean MTicket) {
        isMTicket = MTicket;
    }

    /**
     * Returns the live list, so adding a seat through it changes this holder directly without
     * going through the setter.
     */
    public ArrayList<String> getmLowerSelectedSeats() {
        return mLowerSelectedSeats;
    }

    public void setmLowerSelectedSeats(ArrayList<String> mLowerSelectedSeats) {
        this.mLowerSelectedSeats = mLowerSelectedSeats;
    }

    public int getLowerseatCount() {
        return lowerseatCount;
    }

    public void setLowerseatCount(int lowerseatCount) {
        this.lowerseatCount = lowerseatCount;
    }

    public ArrayList<String> getmUpperSelectedSeats() {
        return mUpperSelectedSeats;
    }

    public void setmUpperSelectedSeats(ArrayList<String> mUpperSelectedSeats) {
        this.mUpperSelectedSeats = mUpperSelectedSeats;
    }

    public int getUpperseatCount() {
        return upperseatCount;
    }

    public void setUpperseatCount(int upperseatCount) {
        this.upperseatCount = upperseatCount;
    }

    public ArrayList<BusSeatsAvailModel> getSeatsList() {
        return SeatsList;
    }

    public void setSeatsList(ArrayList<BusSeatsAvailModel> seatsList) {
        SeatsList = seatsList;
    }

    public static Creator<SelectBusFilterHolderModel> getCREATOR() {
        return CREATOR;
    }
}

package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Seat chart of the chosen bus, the "Departure" of the seat availability answer: deck sizes in
 * ChartInfo and every seat with its deck, row, column, status and fare in Seats.
 */
public class BusSeatsAvailDepartureModel implements Parcelable {

    @SerializedName("ChartInfo")
    ChartInfoModel ChartInfo;
    @SerializedName("Seats")
    ArrayList<BusSeatsAvailModel> Seats;

    /**
     * Reads must mirror writeToParcel: ChartInfo first, then the seat list.
     */
    protected BusSeatsAvailDepartureModel(Parcel in) {
        ChartInfo = in.readParcelable(ChartInfoModel.class.getClassLoader());
        // Pairs with writeTypedList; a null list written there reads back as null, not empty.
        Seats = in.createTypedArrayList(BusSeatsAvailModel.CREATOR);
    }

    public static final Creator<BusSeatsAvailDepartureModel> CREATOR = new Creator<BusSeatsAvailDepartureModel>() {
        @Override
        public BusSeatsAvailDepartureModel createFromParcel(Parcel in) {
            return new BusSeatsAvailDepartureModel(in);
        }

        @Override
        public BusSeatsAvailDepartureModel[] newArray(int size) {
            return new BusSeatsAvailDepartureModel[size];
        }
    };

    public ChartInfoModel getChartInfo() {
        return ChartInfo;
    }

    /**
     * Returns the live list, not a copy; null when the answer had no "Seats".
     */
    public ArrayList<BusSeatsAvailModel> getSeats() {
        return Seats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ChartInfo may be null; writeParcelable records that, and readParcelable restores null.
        dest.writeParcelable(ChartInfo, flags);
        dest.writeTypedList(Seats);
    }
}

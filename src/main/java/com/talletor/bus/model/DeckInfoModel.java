/*
 * Describes one seat deck by an id, maximum rows, maximum columns and an available seat count, and
 * moves it through a Parcel. The three numbers are doubles on both sides of the parcel, so callers
 * that need whole row or column counts convert them themselves.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeckInfoModel implements Parcelable {

    String Id;
    double MaxRows;
    double MaxCols;
    double AvailSeats;

    /**
     * The only declared constructor reads from a Parcel in the order Id, MaxRows, MaxCols,
     * AvailSeats, which is the order writeToParcel uses.
     */
    protected DeckInfoModel(Parcel in) {
        Id = in.readString();
        MaxRows = in.readDouble();
        MaxCols = in.readDouble();
        AvailSeats = in.readDouble();
    }

    public static final Creator<DeckInfoModel> CREATOR = new Creator<DeckInfoModel>() {
        @Override
        public DeckInfoModel createFromParcel(Parcel in) {
            return new DeckInfoModel(in);
        }

        @Override
        public DeckInfoModel[] newArray(int size) {
            return new DeckInfoModel[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public double getMaxRows() {
        return MaxRows;
    }

    public void setMaxRows(double maxRows) {
        MaxRows = maxRows;
    }

    public double getMaxCols() {
        return MaxCols;
    }

    public void setMaxCols(double maxCols) {
        MaxCols = maxCols;
    }

    public double getAvailSeats() {
        return AvailSeats;
    }

    public void setAvailSeats(double availSeats) {
        AvailSeats = availSeats;
    }

    public static Creator<DeckInfoModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Id);
        parcel.writeDouble(MaxRows);
        parcel.writeDouble(MaxCols);
        parcel.writeDouble(AvailSeats);

    }
}

/*
 * Represents one seat row with its number, id and list of Seat objects. @Expose marks the fields
 * for Gson, and Parcelable support nests the seats through Seat.CREATOR.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Row implements Parcelable {

    @Expose
    private List<Seat> Seats = null;
    @Expose
    private String RowNo;
    @Expose
    private String RowId;

    /**
     * Reads RowNo, RowId and then the seat list, matching writeToParcel. The list reads back as
     * null if it was null when written.
     */
    protected Row(Parcel in) {
        RowNo = in.readString();
        RowId = in.readString();
        Seats = in.createTypedArrayList(Seat.CREATOR);
    }

    public static final Creator<Row> CREATOR = new Creator<Row>() {
        @Override
        public Row createFromParcel(Parcel in) {
            return new Row(in);
        }

        @Override
        public Row[] newArray(int size) {
            return new Row[size];
        }
    };

    public String getRowNo() {
        return RowNo;
    }

    public String getRowId() {
        return RowId;
    }

    public List<Seat> getSeats() {
        return Seats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(RowNo);
        parcel.writeString(RowId);
        parcel.writeTypedList(Seats);
    }
}

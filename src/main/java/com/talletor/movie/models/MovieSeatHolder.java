/*
 * Pairs a seat's status text, its area index and a selected flag with the CheckBox view that shows
 * it. Only the status, index and flag go through a Parcel; the CheckBox reference is left out, so
 * after unparcelling getSeat returns null until setSeat is called again.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.CheckBox;

public class MovieSeatHolder implements Parcelable {
    private String seatStatus;
    private int areaIndex;
    /**
     * A View is not Parcelable, so this field is never written or read by the parcel code.
     */
    private CheckBox seat;
    private boolean isSelected;

    public MovieSeatHolder() {
    }

    protected MovieSeatHolder(Parcel in) {
        seatStatus = in.readString();
        areaIndex = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<MovieSeatHolder> CREATOR = new Creator<MovieSeatHolder>() {
        @Override
        public MovieSeatHolder createFromParcel(Parcel in) {
            return new MovieSeatHolder(in);
        }

        @Override
        public MovieSeatHolder[] newArray(int size) {
            return new MovieSeatHolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(seatStatus);
        parcel.writeInt(areaIndex);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    public CheckBox getSeat() {
        return seat;
    }

    public void setSeat(CheckBox seat) {
        this.seat = seat;
    }

    public String getSeatStatus() {
        return seatStatus;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }

    public int getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    public static Creator<MovieSeatHolder> getCREATOR() {
        return CREATOR;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

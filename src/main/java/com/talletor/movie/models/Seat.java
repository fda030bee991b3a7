/*
 * Holds one seat's number, code, status and id, marked for Gson and made Parcelable. Status is the
 * only field with a setter, so it is the only value callers can change after the seat is built.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Seat implements Parcelable {

    @Expose
    private Integer Number;
    @Expose
    private String Code;
    @Expose
    private String Status;
    @Expose
    private String SeatId;

    protected Seat(Parcel in) {
        // Presence byte 0 means no int follows and Number stays null; byte 1 followed by 12 gives
        // Number 12.
        if (in.readByte() == 0) {
            Number = null;
        } else {
            Number = in.readInt();
        }
        Code = in.readString();
        Status = in.readString();
        SeatId = in.readString();
    }

    public static final Creator<Seat> CREATOR = new Creator<Seat>() {
        @Override
        public Seat createFromParcel(Parcel in) {
            return new Seat(in);
        }

        @Override
        public Seat[] newArray(int size) {
            return new Seat[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Number == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Number);
        }
        dest.writeString(Code);
        dest.writeString(Status);
        dest.writeString(SeatId);
    }

    public Integer getNumber() {
        return Number;
    }

    public String getCode() {
        return Code;
    }

    public String getStatus() {
        return Status;
    }

    public String getSeatId() {
        return SeatId;
    }

    public void setStatus(String status){
        Status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Pairs an airline code with a program name as a leaf entry that FFPDetailsModel nests in its
 * list. It is filled by Gson and parcelled as two strings, airline code first.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FFPListModel implements Parcelable {

    @Expose
    String AirlineCode;
    @Expose
    String ProgramName;

    /**
     * Reads in the same order writeToParcel writes. Because both values are strings, swapping the
     * two reads would silently exchange them rather than fail.
     */
    protected FFPListModel(Parcel in) {
        AirlineCode = in.readString();
        ProgramName = in.readString();
    }

    public static final Creator<FFPListModel> CREATOR = new Creator<FFPListModel>() {
        @Override
        public FFPListModel createFromParcel(Parcel in) {
            return new FFPListModel(in);
        }

        @Override
        public FFPListModel[] newArray(int size) {
            return new FFPListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AirlineCode);
        dest.writeString(ProgramName);
    }

    public String getAirlineCode() {
        return AirlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        AirlineCode = airlineCode;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }

    /**
     * Returns the same shared CREATOR instance that FFPDetailsModel passes to
     * createTypedArrayList.
     */
    public static Creator<FFPListModel> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Holds frequent-flyer details for one PaxInfoIndex, filled from JSON by Gson and passed between
 * Android components as a Parcelable. The parcel constructor and writeToParcel must stay in
 * lockstep: an int, a typed list of FFPListModel, another int, then two strings. Adding or
 * reordering a field means changing both. Each nested entry is written and rebuilt by
 * FFPListModel's own Parcelable code.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FFPDetailsModel implements Parcelable {

    @Expose
    int PaxInfoIndex;
    @SerializedName("FFPList")
    @Expose
    ArrayList<FFPListModel> FFPList;
    @Expose
    int FFPNumber;
    @Expose
    String AirlineCode;
    @Expose
    String ProgramName;

    protected FFPDetailsModel(Parcel in) {
        PaxInfoIndex = in.readInt();
        // createTypedArrayList reads back what writeTypedList wrote, including a null list, so a
        // missing FFPList stays null rather than becoming empty.
        FFPList = in.createTypedArrayList(FFPListModel.CREATOR);
        FFPNumber = in.readInt();
        AirlineCode = in.readString();
        ProgramName = in.readString();
    }

    public static final Creator<FFPDetailsModel> CREATOR = new Creator<FFPDetailsModel>() {
        @Override
        public FFPDetailsModel createFromParcel(Parcel in) {
            return new FFPDetailsModel(in);
        }

        @Override
        public FFPDetailsModel[] newArray(int size) {
            return new FFPDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PaxInfoIndex);
        dest.writeTypedList(FFPList);
        dest.writeInt(FFPNumber);
        dest.writeString(AirlineCode);
        dest.writeString(ProgramName);
    }

    public int getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public void setPaxInfoIndex(int paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
    }

    public ArrayList<FFPListModel> getFFPList() {
        return FFPList;
    }

    public void setFFPList(ArrayList<FFPListModel> FFPList) {
        this.FFPList = FFPList;
    }

    public int getFFPNumber() {
        return FFPNumber;
    }

    public void setFFPNumber(int FFPNumber) {
        this.FFPNumber = FFPNumber;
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

    public static Creator<FFPDetailsModel> getCREATOR() {
        return CREATOR;
    }
}

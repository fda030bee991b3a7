/*
 * Describes a seat selection as an area id, an area description and a list of seat ids, both as a
 * Request with @Expose fields for Gson and as a Parcelable. Callers build it with the empty
 * constructor and the setters. writeToParcel pairs with the protected Parcel constructor in the
 * order id, description, seat list. SummaryDataModel nests it as SeatInfo.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class SelectSeatRequestModel extends Request implements Parcelable {

    @Expose
    String AreaId;
    @Expose
    String AreaDescription;
    @Expose
    ArrayList<String> SeatIds;

    public SelectSeatRequestModel() {
    }

    protected SelectSeatRequestModel(Parcel in) {
        AreaId = in.readString();
        AreaDescription = in.readString();
        // createStringArrayList builds a new list, so the rebuilt object does not share the
        // sender's list; a null written by writeStringList reads back as null.
        SeatIds = in.createStringArrayList();
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public void setAreaDescription(String areaDescription) {
        AreaDescription = areaDescription;
    }

    /**
     * Stores the caller's list itself, with no copy, so later changes to that list show up in this
     * request.
     */
    public void setSeatIds(ArrayList<String> seatIds) {
        SeatIds = seatIds;
    }

    public String getAreaId() {
        return AreaId;
    }

    public String getAreaDescription() {
        return AreaDescription;
    }

    public ArrayList<String> getSeatIds() {
        return SeatIds;
    }

    public static Creator<SelectSeatRequestModel> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<SelectSeatRequestModel> CREATOR = new Creator<SelectSeatRequestModel>() {
        @Override
        public SelectSeatRequestModel createFromParcel(Parcel in) {
            return new SelectSeatRequestModel(in);
        }

        @Override
        public SelectSeatRequestModel[] newArray(int size) {
            return new SelectSeatRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(AreaId);
        parcel.writeString(AreaDescription);
        parcel.writeStringList(SeatIds);
    }
}

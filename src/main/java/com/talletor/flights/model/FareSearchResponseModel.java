/*
 * Pairs a route name with an ordered list of FareSectionModel text sections and carries them
 * through Parcels. It has no Gson annotations. The layout is the route string followed by the
 * typed section list, and both the constructor and writeToParcel follow that order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FareSearchResponseModel implements Parcelable {

    String RouteName;
    ArrayList<FareSectionModel> FareSections;

    protected FareSearchResponseModel(Parcel in) {
        RouteName = in.readString();
        // The sections are rebuilt with FareSectionModel's CREATOR in the order writeTypedList
        // wrote them, right after the route name. A list written as null comes back as null.
        FareSections = in.createTypedArrayList(FareSectionModel.CREATOR);
    }

    public static final Creator<FareSearchResponseModel> CREATOR = new Creator<FareSearchResponseModel>() {
        @Override
        public FareSearchResponseModel createFromParcel(Parcel in) {
            return new FareSearchResponseModel(in);
        }

        @Override
        public FareSearchResponseModel[] newArray(int size) {
            return new FareSearchResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RouteName);
        dest.writeTypedList(FareSections);
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public ArrayList<FareSectionModel> getFareSections() {
        return FareSections;
    }

    public void setFareSections(ArrayList<FareSectionModel> fareSections) {
        FareSections = fareSections;
    }

    public static Creator<FareSearchResponseModel> getCREATOR() {
        return CREATOR;
    }
}

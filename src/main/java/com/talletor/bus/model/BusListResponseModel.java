/*
 * Wraps the departure section of a bus search response. Gson fills mDepartureModel from the JSON
 * key "Departure", and the getter and setter read and replace that single field.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusListResponseModel implements Parcelable {

    @SerializedName(value = "Departure")
    private DepartureModel mDepartureModel;

    protected BusListResponseModel(Parcel in) {
    }

    /**
     * The creator builds instances through the protected Parcel constructor, the only constructor
     * declared in this class.
     */
    public static final Creator<BusListResponseModel> CREATOR = new Creator<BusListResponseModel>() {
        @Override
        public BusListResponseModel createFromParcel(Parcel in) {
            return new BusListResponseModel(in);
        }

        @Override
        public BusListResponseModel[] newArray(int size) {
            return new BusListResponseModel[size];
        }
    };

    public DepartureModel getmDepartureModel() {
        return mDepartureModel;
    }

    public void setmDepartureModel(DepartureModel mDepartureModel) {
        this.mDepartureModel = mDepartureModel;
    }

    public static Creator<BusListResponseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}

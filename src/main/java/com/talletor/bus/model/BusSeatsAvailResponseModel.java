/*
 * Wraps the departure part of a seat-availability answer and makes it parcelable. Because of
 * @SerializedName, Gson fills departureModel from the JSON key Departure even though the Java
 * field name differs. The nested object is parceled through its own Parcelable implementation.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusSeatsAvailResponseModel implements Parcelable
{

    @SerializedName(value="Departure")
    BusSeatsAvailDepartureModel departureModel;

    public BusSeatsAvailResponseModel()
    {
    }

    protected BusSeatsAvailResponseModel(Parcel in)
    {
        // Passes the nested class's loader so Android can find its CREATOR; if a null was written,
        // readParcelable returns null.
        departureModel = in.readParcelable(BusSeatsAvailDepartureModel.class.getClassLoader());
    }

    public static final Creator<BusSeatsAvailResponseModel> CREATOR = new Creator<BusSeatsAvailResponseModel>() {
        @Override
        public BusSeatsAvailResponseModel createFromParcel(Parcel in) {
            return new BusSeatsAvailResponseModel(in);
        }

        @Override
        public BusSeatsAvailResponseModel[] newArray(int size) {
            return new BusSeatsAvailResponseModel[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the nested object's class name and then its fields, passing flags down to it; a
        // null value is written as a null marker.
        dest.writeParcelable(departureModel, flags);
    }

    public BusSeatsAvailDepartureModel getDepartureModel()
    {
        return departureModel;
    }

    public void setDepartureModel(BusSeatsAvailDepartureModel departureModel)
    {
        this.departureModel = departureModel;
    }

    public static Creator<BusSeatsAvailResponseModel> getCREATOR()
    {
        return CREATOR;
    }


}

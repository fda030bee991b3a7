/*
 * Holds the bus search result for one route and date: the from and to city ids, the journey date,
 * the buses listed under the JSON key "Buses" and a list of amenity strings. writeToParcel and the
 * Parcel constructor exchange the three strings and the amenity list in one fixed order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepartureModel implements Parcelable {

    private String FromCityId,ToCityId,JourneyDate;

    /**
     * SerializedName ties the JSON key to "Buses" whatever the field is called.
     */
    @SerializedName("Buses") private ArrayList<BusModel> Buses;

    private ArrayList<String> Amenities;

    protected DepartureModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        JourneyDate = in.readString();
        // createStringArrayList returns null when writeStringList was given a null list, so
        // Amenities can be null after a round trip.
        Amenities = in.createStringArrayList();
    }

    public static final Creator<DepartureModel> CREATOR = new Creator<DepartureModel>() {
        @Override
        public DepartureModel createFromParcel(Parcel in) {
            return new DepartureModel(in);
        }

        @Override
        public DepartureModel[] newArray(int size) {
            return new DepartureModel[size];
        }
    };

    public String getFromCityId() {
        return FromCityId;
    }

    public void setFromCityId(String fromCityId) {
        FromCityId = fromCityId;
    }

    public String getToCityId() {
        return ToCityId;
    }

    public void setToCityId(String toCityId) {
        ToCityId = toCityId;
    }

    public String getJourneyDate() {
        return JourneyDate;
    }

    public void setJourneyDate(String journeyDate) {
        JourneyDate = journeyDate;
    }

    public ArrayList<BusModel> getBuses() {
        return Buses;
    }

    public void setBuses(ArrayList<BusModel> buses) {
        Buses = buses;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it affect this object.
     */
    public ArrayList<String> getAmenities() {
        return Amenities;
    }

    public void setAmenities(ArrayList<String> amenities) {
        Amenities = amenities;
    }

    public static Creator<DepartureModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(FromCityId);
        parcel.writeString(ToCityId);
        parcel.writeString(JourneyDate);
        parcel.writeStringList(Amenities);
    }
}

/*
 * Carries the departure leg of a bus booking: source and destination city ids, journey date, bus
 * id, pick-up and drop-off codes, and a list of PassengerDetailModel entries. The fields carry
 * @Expose, so a Gson instance set to keep only exposed fields still reads and writes them. To pass
 * between Android components, writeToParcel writes the six strings and then the passenger list in
 * one fixed order, and CREATOR rebuilds an instance from that stream. Each passenger is flattened
 * by PassengerDetailModel's own Parcelable code.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PassengerDepartureModel implements Parcelable {

    @Expose
    @SerializedName("Passengers")
    ArrayList<PassengerDetailModel> Passengers;
    @Expose
    String FromCityId;
    @Expose
    String ToCityId;
    @Expose
    String JourneyDate;
    @Expose
    String BusId;
    @Expose
    String PickUpCode;
    @Expose
    String DropOffCode;

    public PassengerDepartureModel() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; moving a field in one method without
     * the other shifts every later value. A passenger list that was null when written comes back
     * null, not empty.
     */
    protected PassengerDepartureModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        JourneyDate = in.readString();
        BusId = in.readString();
        PickUpCode = in.readString();
        DropOffCode = in.readString();
        Passengers = in.createTypedArrayList(PassengerDetailModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FromCityId);
        dest.writeString(ToCityId);
        dest.writeString(JourneyDate);
        dest.writeString(BusId);
        dest.writeString(PickUpCode);
        dest.writeString(DropOffCode);
        dest.writeTypedList(Passengers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel; newArray only
     * allocates arrays of the requested size.
     */
    public static final Creator<PassengerDepartureModel> CREATOR = new Creator<PassengerDepartureModel>() {
        @Override
        public PassengerDepartureModel createFromParcel(Parcel in) {
            return new PassengerDepartureModel(in);
        }

        @Override
        public PassengerDepartureModel[] newArray(int size) {
            return new PassengerDepartureModel[size];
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

    public String getBusId() {
        return BusId;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public String getPickUpCode() {
        return PickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        PickUpCode = pickUpCode;
    }

    public String getDropOffCode() {
        return DropOffCode;
    }

    public void setDropOffCode(String dropOffCode) {
        DropOffCode = dropOffCode;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this model and in any
     * later parcel or JSON.
     */
    public ArrayList<PassengerDetailModel> getPassengers() {
        return Passengers;
    }

    public void setPassengers(ArrayList<PassengerDetailModel> passengers) {
        Passengers = passengers;
    }

    public static Creator<PassengerDepartureModel> getCREATOR() {
        return CREATOR;
    }
}

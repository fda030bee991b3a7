/*
 * Builds the parameters of a seat-availability request, and can also be passed between components
 * as a Parcel. It extends Request parameterized with itself. Every field carries @Expose, so Gson
 * set to honour that annotation includes all seven fields when serializing, and it would drop any
 * new field without it. Callers create an instance with the no-argument constructor and fill it
 * through setters, while the Parcel constructor and writeToParcel keep the same field order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class BusSeatsAvailRequestModel extends Request<BusSeatsAvailRequestModel> implements Parcelable {

    @Expose
    private    String FromCityId;
    @Expose
    private    String ToCityId;
    @Expose
    private    String DepartureDate;
    @Expose
    private    String ReturnDate;
    @Expose
    private    String DepartureBusId;
    @Expose
    private    String ReturnBusId;
    /**
     * Stored in the Parcel as one byte, 1 for true and 0 for false; a new instance starts as
     * false.
     */
    @Expose
    private    boolean IsRoundTrip;

    /**
     * Leaves every string null and IsRoundTrip false until setters are called.
     */
    public BusSeatsAvailRequestModel(){

    }

    /**
     * Reads the six strings and then the flag byte in writeToParcel's order; if ReturnDate and
     * ReturnBusId were never set, they are written as null and come back null.
     */
    protected BusSeatsAvailRequestModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        DepartureDate = in.readString();
        ReturnDate = in.readString();
        DepartureBusId = in.readString();
        ReturnBusId = in.readString();
        IsRoundTrip = in.readByte() != 0;
    }

    public static final Creator<BusSeatsAvailRequestModel> CREATOR = new Creator<BusSeatsAvailRequestModel>() {
        @Override
        public BusSeatsAvailRequestModel createFromParcel(Parcel in) {
            return new BusSeatsAvailRequestModel(in);
        }

        @Override
        public BusSeatsAvailRequestModel[] newArray(int size) {
            return new BusSeatsAvailRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FromCityId);
        dest.writeString(ToCityId);
        dest.writeString(DepartureDate);
        dest.writeString(ReturnDate);
        dest.writeString(DepartureBusId);
        dest.writeString(ReturnBusId);
        dest.writeByte((byte) (IsRoundTrip ? 1 : 0));
    }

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

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public void setReturnDate(String returnDate) {
        ReturnDate = returnDate;
    }

    public String getDepartureBusId() {
        return DepartureBusId;
    }

    public void setDepartureBusId(String departureBusId) {
        DepartureBusId = departureBusId;
    }

    public String getReturnBusId() {
        return ReturnBusId;
    }

    public void setReturnBusId(String returnBusId) {
        ReturnBusId = returnBusId;
    }

    public boolean isRoundTrip() {
        return IsRoundTrip;
    }

    /**
     * The setter name drops the Is prefix that the field keeps; the value is assigned directly.
     */
    public void setRoundTrip(boolean roundTrip) {
        IsRoundTrip = roundTrip;
    }

    public static Creator<BusSeatsAvailRequestModel> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Holds a bus search request: origin and destination city ids, departure and return dates as
 * strings, and a round-trip flag. It extends the networking Request type parameterised on itself
 * and marks each field with @Expose for Gson. It can also be passed between Android components as
 * a Parcel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class BusListRequestModel extends Request<BusListRequestModel> implements Parcelable {

    @Expose
    String FromCityId;

    @Expose
    String ToCityId;

    @Expose
    String DepartureDate;

    @Expose
    String ReturnDate;

    @Expose
    boolean IsRoundTrip;

    public BusListRequestModel() {
    }

    /**
     * Must read the five fields in exactly the order writeToParcel writes them. Changing one side
     * alone shifts every later value.
     */
    protected BusListRequestModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        DepartureDate = in.readString();
        ReturnDate = in.readString();
        IsRoundTrip = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FromCityId);
        dest.writeString(ToCityId);
        dest.writeString(DepartureDate);
        dest.writeString(ReturnDate);
        // Written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte((byte) (IsRoundTrip ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusListRequestModel> CREATOR = new Creator<BusListRequestModel>() {
        @Override
        public BusListRequestModel createFromParcel(Parcel in) {
            return new BusListRequestModel(in);
        }

        @Override
        public BusListRequestModel[] newArray(int size) {
            return new BusListRequestModel[size];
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

    public boolean isRoundTrip() {
        return IsRoundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        IsRoundTrip = roundTrip;
    }

    public static Creator<BusListRequestModel> getCREATOR() {
        return CREATOR;
    }
}

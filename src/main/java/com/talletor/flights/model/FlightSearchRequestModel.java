/*
 * Models a flight search request. The @Expose fields are the parameters meant for serialization,
 * while the unannotated fields hold display text and city names and codes that stay on the device.
 * It extends Request and is also Parcelable, so one object can be passed between Android
 * components and also used as a request. The Parcel constructor and writeToParcel share one field
 * order, and the four Integer fields are preceded by a presence byte so that null survives the
 * round trip.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class FlightSearchRequestModel extends Request implements Parcelable {

    // All the ids are in string
    @Expose
     String RequestId;
    @Expose
     String RequestNo;
    @Expose
     String Origin;
    @Expose
     String Destination;
    @Expose
     String OnwardDate;
    @Expose
     String ReturnDate;
    @Expose
     String CabinType;
    @Expose
     String Airlines;

    /**
     * Passenger counts and stops are boxed Integers, so each can be left unset as null instead of
     * 0.
     */
    @Expose
    Integer AdultPax;
    @Expose
    Integer ChildPax;
    @Expose
    Integer InfantPax;
    @Expose
    Integer Stops;

    // Local extras, not exposed in the request
    private String cabinName;
    private String mPassenger;
    private String mDisplayDepDate;
    private String mDisplayReturnDate;
    private String mOriginCityCode;
    private String mDestCityCode;
    private String mDestCityName;
    private String mOriginCityName;

    /**
     * Leaves every field null, including the four counts, until the setters fill them.
     */
    public FlightSearchRequestModel() {
    }

    /**
     * Reads eight request strings, then four optional ints, then eight local strings, in the order
     * writeToParcel writes them.
     */
    protected FlightSearchRequestModel(Parcel in) {
        RequestId = in.readString();
        RequestNo = in.readString();
        Origin = in.readString();
        Destination = in.readString();
        OnwardDate = in.readString();
        ReturnDate = in.readString();
        CabinType = in.readString();
        Airlines = in.readString();
        // A 0 byte means the value was null and no int follows, and any other byte means an int
        // comes next. For AdultPax 2 the Parcel holds byte 1 and then int 2, and for null it holds
        // only byte 0.
        if (in.readByte() == 0) {
            AdultPax = null;
        } else {
            AdultPax = in.readInt();
        }
        if (in.readByte() == 0) {
            ChildPax = null;
        } else {
            ChildPax = in.readInt();
        }
        if (in.readByte() == 0) {
            InfantPax = null;
        } else {
            InfantPax = in.readInt();
        }
        if (in.readByte() == 0) {
            Stops = null;
        } else {
            Stops = in.readInt();
        }
        // The local extras are parcelled as well, so the display text survives when the model
        // moves between components even though it is not marked for the request.
        cabinName = in.readString();
        mPassenger = in.readString();
        mDisplayDepDate = in.readString();
        mDisplayReturnDate = in.readString();
        mOriginCityCode = in.readString();
        mDestCityCode = in.readString();
        mDestCityName = in.readString();
        mOriginCityName = in.readString();
    }

    public static final Creator<FlightSearchRequestModel> CREATOR = new Creator<FlightSearchRequestModel>() {
        @Override
        public FlightSearchRequestModel createFromParcel(Parcel in) {
            return new FlightSearchRequestModel(in);
        }

        @Override
        public FlightSearchRequestModel[] newArray(int size) {
            return new FlightSearchRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field, so a new field has to be added at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeString(RequestNo);
        dest.writeString(Origin);
        dest.writeString(Destination);
        dest.writeString(OnwardDate);
        dest.writeString(ReturnDate);
        dest.writeString(CabinType);
        dest.writeString(Airlines);
        // A null count writes only a 0 byte, and a set count writes 1 and then the value, so the
        // reader knows whether to read an int. Writing the int alone would make null impossible to
        // restore, and unboxing a null Integer here would throw.
        if (AdultPax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(AdultPax);
        }
        if (ChildPax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ChildPax);
        }
        if (InfantPax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(InfantPax);
        }
        // Stops follows the same presence-byte rule, so zero stops (bytes 1, 0) stays distinct
        // from unset (byte 0).
        if (Stops == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Stops);
        }
        dest.writeString(cabinName);
        dest.writeString(mPassenger);
        dest.writeString(mDisplayDepDate);
        dest.writeString(mDisplayReturnDate);
        dest.writeString(mOriginCityCode);
        dest.writeString(mDestCityCode);
        dest.writeString(mDestCityName);
        dest.writeString(mOriginCityName);
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getRequestNo() {
        return RequestNo;
    }

    public void setRequestNo(String requestNo) {
        RequestNo = requestNo;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public String getOnwardDate() {
        return OnwardDate;
    }

    public void setOnwardDate(String onwardDate) {
        OnwardDate = onwardDate;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public void setReturnDate(String returnDate) {
        ReturnDate = returnDate;
    }

    public String getCabinType() {
        return CabinType;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public String getAirlines() {
        return Airlines;
    }

    public void setAirlines(String airlines) {
        Airlines = airlines;
    }

    /**
     * Returns null when no adult count was set, so a caller that unboxes the result to int must
     * check for null first.
     */
    public Integer getAdultPax() {
        return AdultPax;
    }

    public void setAdultPax(Integer adultPax) {
        AdultPax = adultPax;
    }

    public Integer getChildPax() {
        return ChildPax;
    }

    public void setChildPax(Integer childPax) {
        ChildPax = childPax;
    }

    public Integer getInfantPax() {
        return InfantPax;
    }

    public void setInfantPax(Integer infantPax) {
        InfantPax = infantPax;
    }

    public Integer getStops() {
        return Stops;
    }

    public void setStops(Integer stops) {
        Stops = stops;
    }

    public String getCabinName() {
        return cabinName;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public String getmPassenger() {
        return mPassenger;
    }

    public void setmPassenger(String mPassenger) {
        this.mPassenger = mPassenger;
    }

    public String getmDisplayDepDate() {
        return mDisplayDepDate;
    }

    public void setmDisplayDepDate(String mDisplayDepDate) {
        this.mDisplayDepDate = mDisplayDepDate;
    }

    public String getmDisplayReturnDate() {
        return mDisplayReturnDate;
    }

    public void setmDisplayReturnDate(String mDisplayReturnDate) {
        this.mDisplayReturnDate = mDisplayReturnDate;
    }

    public String getmOriginCityCode() {
        return mOriginCityCode;
    }

    public void setmOriginCityCode(String mOriginCityCode) {
        this.mOriginCityCode = mOriginCityCode;
    }

    public String getmDestCityCode() {
        return mDestCityCode;
    }

    public void setmDestCityCode(String mDestCityCode) {
        this.mDestCityCode = mDestCityCode;
    }

    public String getmDestCityName() {
        return mDestCityName;
    }

    public void setmDestCityName(String mDestCityName) {
        this.mDestCityName = mDestCityName;
    }

    public String getmOriginCityName() {
        return mOriginCityName;
    }

    public void setmOriginCityName(String mOriginCityName) {
        this.mOriginCityName = mOriginCityName;
    }

    /**
     * Returns the same static CREATOR that Android uses to rebuild instances from a Parcel.
     */
    public static Creator<FlightSearchRequestModel> getCREATOR() {
        return CREATOR;
    }
}

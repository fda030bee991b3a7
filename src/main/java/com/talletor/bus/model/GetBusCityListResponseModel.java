/*
 * Holds one city entry from a city list (id, name and state) plus an isFromCity flag, and carries
 * all four through a Parcel. isFromCity has no @Expose, so when Gson is set to honour only exposed
 * fields it is neither read from nor written to JSON. In that case it stays false until
 * setFromCity is called.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GetBusCityListResponseModel implements Parcelable {

    @Expose private String Id,Name;
    @Expose private String State;
    /**
     * In this class it changes only through setFromCity or the Parcel constructor.
     */
    private boolean isFromCity;

    public GetBusCityListResponseModel() {
    }

    protected GetBusCityListResponseModel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        State = in.readString();
        // Read as a byte, where nonzero means true, matching the 1 or 0 that writeToParcel writes.
        isFromCity = in.readByte() != 0;
    }

    public static final Creator<GetBusCityListResponseModel> CREATOR = new Creator<GetBusCityListResponseModel>() {
        @Override
        public GetBusCityListResponseModel createFromParcel(Parcel in) {
            return new GetBusCityListResponseModel(in);
        }

        @Override
        public GetBusCityListResponseModel[] newArray(int size) {
            return new GetBusCityListResponseModel[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public boolean isFromCity() {
        return isFromCity;
    }

    public void setFromCity(boolean fromCity) {
        isFromCity = fromCity;
    }

    public static Creator<GetBusCityListResponseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Id);
        parcel.writeString(Name);
        parcel.writeString(State);
        parcel.writeByte((byte) (isFromCity ? 1 : 0));
    }
}

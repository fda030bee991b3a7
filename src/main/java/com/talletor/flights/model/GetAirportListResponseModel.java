/*
 * Describes one airport entry read from a list response: its code, short and long names, alias
 * names and display text, plus a local boolean, isFromCity, that is not marked with @Expose. It
 * passes between Android components as a Parcel, with the five strings first and the flag last in
 * both directions.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GetAirportListResponseModel implements Parcelable {
    @Expose
    private String Code;
    @Expose
    private String Name;
    @Expose
    private String AirportNameLong;
    @Expose
    private String AliasNames;
    @Expose
    private String DisplyText;

    private boolean isFromCity;

    /**
     * The only declared constructor reads a Parcel, so code outside this package and its
     * subclasses cannot create an instance with new. It reads the five strings first and then the
     * flag byte, matching writeToParcel.
     */
    protected GetAirportListResponseModel(Parcel in) {
        Code = in.readString();
        Name = in.readString();
        AirportNameLong = in.readString();
        AliasNames = in.readString();
        DisplyText = in.readString();
        isFromCity = in.readByte() != 0;
    }

    public static final Creator<GetAirportListResponseModel> CREATOR = new Creator<GetAirportListResponseModel>() {
        @Override
        public GetAirportListResponseModel createFromParcel(Parcel in) {
            return new GetAirportListResponseModel(in);
        }

        @Override
        public GetAirportListResponseModel[] newArray(int size) {
            return new GetAirportListResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Name);
        dest.writeString(AirportNameLong);
        dest.writeString(AliasNames);
        dest.writeString(DisplyText);
        // The flag is written last as 1 or 0, and the constructor turns any nonzero byte back into
        // true.
        dest.writeByte((byte) (isFromCity ? 1 : 0));
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAirportNameLong() {
        return AirportNameLong;
    }

    public void setAirportNameLong(String airportNameLong) {
        AirportNameLong = airportNameLong;
    }

    public String getAliasNames() {
        return AliasNames;
    }

    public void setAliasNames(String aliasNames) {
        AliasNames = aliasNames;
    }

    public String getDisplyText() {
        return DisplyText;
    }

    public void setDisplyText(String displyText) {
        DisplyText = displyText;
    }

    public boolean isFromCity() {
        return isFromCity;
    }

    public void setFromCity(boolean fromCity) {
        isFromCity = fromCity;
    }

    public static Creator<GetAirportListResponseModel> getCREATOR() {
        return CREATOR;
    }
}

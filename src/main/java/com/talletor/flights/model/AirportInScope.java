/*
 * Holds an airport's code, names, alias and country as strings, which Gson parses from capitalised
 * JSON keys, and passes them between Android components as a Parcelable. All six fields go through
 * Parcel.writeValue and readValue, which put a type tag before each value, so nulls survive the
 * round trip. The no-argument constructor lets callers build an instance with setters, while
 * CREATOR uses the Parcel constructor.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirportInScope implements Parcelable {

    @Expose
    @SerializedName("AirportCode")
    private String airportCode;
    @Expose
    @SerializedName("AirportName")
    private String airportName;
    @Expose
    @SerializedName("AliasName")
    private String aliasName;
    @Expose
    @SerializedName("LongAirportName")
    private String longAirportName;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;
    @Expose
    @SerializedName("CountryName")
    private String countryName;

    protected AirportInScope(Parcel in) {
        // Reads in the same order that writeToParcel writes: code, name, alias, long name, country
        // code, country name. Every entry has the same type, so swapping two lines would silently
        // exchange string values without raising any error.
        airportCode = (String) in.readValue(String.class.getClassLoader());
        airportName = (String) in.readValue(String.class.getClassLoader());
        aliasName = (String) in.readValue(String.class.getClassLoader());
        longAirportName = (String) in.readValue(String.class.getClassLoader());
        countryCode = (String) in.readValue(String.class.getClassLoader());
        countryName = (String) in.readValue(String.class.getClassLoader());
    }

    public AirportInScope() {}

    public static final Creator<AirportInScope> CREATOR = new Creator<AirportInScope>() {
        @Override
        public AirportInScope createFromParcel(Parcel in) {
            return new AirportInScope(in);
        }

        @Override
        public AirportInScope[] newArray(int size) {
            return new AirportInScope[size];
        }
    };

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getLongAirportName() {
        return longAirportName;
    }

    public void setLongAirportName(String longAirportName) {
        this.longAirportName = longAirportName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue puts a type tag before the string. This costs a few more bytes than
        // writeString, but it matches the readValue calls and the String casts in the constructor.
        dest.writeValue(airportCode);
        dest.writeValue(airportName);
        dest.writeValue(aliasName);
        dest.writeValue(longAirportName);
        dest.writeValue(countryCode);
        dest.writeValue(countryName);
    }
}

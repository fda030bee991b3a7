/*
 * Describes one flight option: a name and full name, a list of Segment objects, a stop count, a
 * fare key and a flying class, mapped from JSON by Gson and parcelled between components. The
 * parcel layout puts the segment list third, between fullName and stops, and the constructor
 * mirrors that order, so a new field must go in the same position on both sides. Scalars use
 * writeValue, so nulls survive, and stops can be null.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Flight implements Parcelable {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("Segments")
    @Expose
    private ArrayList<Segment> segments = null;
    /**
     * stops is stored as received; nothing here ties it to the size of the segments list.
     */
    @SerializedName("Stops")
    @Expose
    private Integer stops;
    @SerializedName("FareKey")
    @Expose
    private String fareKey;
    @SerializedName("FlyingClass")
    @Expose
    private String flyingClass;

    public Flight() {
    }

    protected Flight(Parcel in) {
        name = ((String) in.readValue((String.class.getClassLoader())));
        fullName = ((String) in.readValue((String.class.getClassLoader())));
        // The list is allocated first so readList can append into it, which means segments is
        // never null after unparcelling. An instance built by Gson from JSON without a "Segments"
        // key can still hold null.
        this.segments = new ArrayList<>();
        in.readList(this.segments, (Segment.class.getClassLoader()));
        stops = ((Integer) in.readValue((Integer.class.getClassLoader())));
        fareKey = ((String) in.readValue((String.class.getClassLoader())));
        flyingClass = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public ArrayList<Segment> getSegments() {
        return segments;
    }

    public void setSegments(ArrayList<Segment> segments) {
        this.segments = segments;
    }

    public Integer getStops() {
        return stops;
    }

    public void setStops(Integer stops) {
        this.stops = stops;
    }

    public String getFareKey() {
        return fareKey;
    }

    public void setFareKey(String fareKey) {
        this.fareKey = fareKey;
    }

    public String getFlyingClass() {
        return flyingClass;
    }

    public void setFlyingClass(String flyingClass) {
        this.flyingClass = flyingClass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(fullName);
        dest.writeList(segments);
        dest.writeValue(stops);
        dest.writeValue(fareKey);
        dest.writeValue(flyingClass);
    }

    public static final Creator<Flight> CREATOR = new Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel in) {
            return new Flight(in);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };
}

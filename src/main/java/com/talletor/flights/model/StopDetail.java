/*
 * Describes one stop within a route: the route and segment it belongs to, the layover airport,
 * arrival and departure times, and the layover duration. Gson binds it from JSON through explicit
 * key names. It travels as a Parcel using writeValue and readValue, which keep nulls for its boxed
 * Integer fields.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StopDetail implements Parcelable {

    /**
     * Integer rather than int lets a missing JSON key stay null instead of becoming 0.
     */
    @SerializedName("RouteIndex")
    @Expose
    private Integer routeIndex;
    @SerializedName("SegmentIndex")
    @Expose
    private Integer segmentIndex;
    @SerializedName("LayoverAirport")
    @Expose
    private String layoverAirport;
    @SerializedName("ArrivalDateTime")
    @Expose
    private String arrivalDateTime;
    @SerializedName("DepartureDateTime")
    @Expose
    private String departureDateTime;
    @SerializedName("LayoverDuration")
    @Expose
    private Integer layoverDuration;

    /**
     * Reads the six values in the order writeToParcel writes them. Each readValue returns the
     * object tagged by writeValue, so a null routeIndex comes back as null rather than 0.
     */
    protected StopDetail(Parcel in) {
        routeIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        segmentIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        layoverAirport = (String) in.readValue(String.class.getClassLoader());
        arrivalDateTime = (String) in.readValue(String.class.getClassLoader());
        departureDateTime = (String) in.readValue(String.class.getClassLoader());
        layoverDuration = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Gson can use this no-argument constructor when building from JSON.
     */
    public StopDetail() {
    }

    public Integer getRouteIndex() {
        return routeIndex;
    }

    public void setRouteIndex(Integer routeIndex) {
        this.routeIndex = routeIndex;
    }

    public Integer getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public String getLayoverAirport() {
        return layoverAirport;
    }

    public void setLayoverAirport(String layoverAirport) {
        this.layoverAirport = layoverAirport;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public Integer getLayoverDuration() {
        return layoverDuration;
    }

    public void setLayoverDuration(Integer layoverDuration) {
        this.layoverDuration = layoverDuration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type before the data, so a null here writes only a
        // null tag and readValue restores null.
        dest.writeValue(routeIndex);
        dest.writeValue(segmentIndex);
        dest.writeValue(layoverAirport);
        dest.writeValue(arrivalDateTime);
        dest.writeValue(departureDateTime);
        dest.writeValue(layoverDuration);
    }

    /**
     * Android looks up this static field by name when unparcelling a StopDetail.
     */
    public static final Parcelable.Creator<StopDetail> CREATOR = new Parcelable.Creator<StopDetail>() {
        public StopDetail createFromParcel(Parcel source) {
            return new StopDetail(source);
        }

        public StopDetail[] newArray(int size) {
            return new StopDetail[size];
        }
    };

}

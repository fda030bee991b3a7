/*
 * Holds one segment as read from JSON by Gson, with each field mapped by its SerializedName, and
 * lets it pass between components as a Parcelable. The Parcel constructor and writeToParcel walk
 * all seventeen fields in the same order, fifteen single values and then two lists, so adding or
 * reordering a field means changing both. Every field has a getter; the airport names, available
 * class, stops and both lists have no setter.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One leg flown by one aircraft: airports, times (yyyy-MM-dd'T'HH:mm:ss), carrier, flight number,
 * duration in seconds, stops with their details and the baggage allowance.
 */
public class Segment implements Parcelable {
    @SerializedName("DepartureAirport")
    @Expose
    private String departureAirport;
    @SerializedName("DepartureAirportName")
    @Expose
    private String departureAirportName;
    /**
     * The JSON key is DepartureTerminal, while the field and its accessors are named
     * departureTermianl, so callers must use getDepartureTermianl.
     */
    @SerializedName("DepartureTerminal")
    @Expose
    private String departureTermianl;
    /**
     * Stored as text; InternationalReturnWayAdapter parses it with FlightUtils.dateTimeFormat and
     * extracts the time part for display.
     */
    @SerializedName("DepartureDateTime")
    @Expose
    private String departureDateTime;
    @SerializedName("ArrivalAirport")
    @Expose
    private String arrivalAirport;
    @SerializedName("ArrivalAirportName")
    @Expose
    private String arrivalAirportName;
    @SerializedName("ArrivalTerminal")
    @Expose
    private String arrivalTerminal;
    @SerializedName("ArrivalDateTime")
    @Expose
    private String arrivalDateTime;
    /**
     * Airline is the code used to build the logo address; airlineName is the text that is
     * displayed and compared.
     */
    @SerializedName("Airline")
    @Expose
    private String airline;
    @SerializedName("AirlineName")
    @Expose
    private String airlineName;
    @SerializedName("OperatingAirline")
    @Expose
    private String operatingAirline;
    @SerializedName("FlightNumber")
    @Expose
    private String flightNumber;
    @SerializedName("AvailClass")
    @Expose
    private String availClass;
    /**
     * Boxed, so a value missing from the JSON stays null rather than zero; stops works the same
     * way.
     */
    @SerializedName("Duration")
    @Expose
    private Integer duration;
    /**
     * InternationalReturnWayAdapter reads the stop count from Flight, not from this field.
     */
    @SerializedName("Stops")
    @Expose
    private Integer stops;
    @SerializedName("StopDetails")
    @Expose
    private ArrayList<StopDetail> stopDetails;
    @SerializedName("BaggageAllowance")
    @Expose
    private ArrayList<BaggageAllowance> baggageAllowance;

    /**
     * Used by Gson, which creates the object and then sets the fields directly.
     */
    public Segment() {
    }

    /**
     * readValue returns null where writeValue wrote null, so absent strings and integers come back
     * as null. Each list is created empty first because readList appends into an existing list.
     */
    protected Segment(Parcel in) {
        departureAirport = (String) in.readValue(String.class.getClassLoader());
        departureAirportName = (String) in.readValue(String.class.getClassLoader());
        departureTermianl = (String) in.readValue(String.class.getClassLoader());
        departureDateTime = (String) in.readValue(String.class.getClassLoader());
        arrivalAirport = (String) in.readValue(String.class.getClassLoader());
        arrivalAirportName = (String) in.readValue(String.class.getClassLoader());
        arrivalTerminal = (String) in.readValue(String.class.getClassLoader());
        arrivalDateTime = (String) in.readValue(String.class.getClassLoader());
        airline = (String) in.readValue(String.class.getClassLoader());
        airlineName = (String) in.readValue(String.class.getClassLoader());
        operatingAirline = (String) in.readValue(String.class.getClassLoader());
        flightNumber = (String) in.readValue(String.class.getClassLoader());
        availClass = (String) in.readValue(String.class.getClassLoader());
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        stops = (Integer) in.readValue(Integer.class.getClassLoader());
        stopDetails = new ArrayList<>();
        in.readList(stopDetails, StopDetail.class.getClassLoader());
        baggageAllowance = new ArrayList<>();
        in.readList(baggageAllowance, BaggageAllowance.class.getClassLoader());
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public String getDepartureAirportName() {
        return departureAirportName;
    }

    public String getDepartureTermianl() {
        return departureTermianl;
    }

    public void setDepartureTermianl(String departureTermianl) {
        this.departureTermianl = departureTermianl;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public String getArrivalAirportName() {
        return arrivalAirportName;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public String getOperatingAirline() {
        return operatingAirline;
    }

    public void setOperatingAirline(String operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getAvailClass() {
        return availClass;
    }

    /**
     * Seconds as sent by the server; InternationalReturnWayAdapter computes the displayed duration
     * from the date-times instead.
     */
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getStops() {
        return stops;
    }

    public ArrayList<StopDetail> getStopDetails() {
        return stopDetails;
    }

    public ArrayList<BaggageAllowance> getBaggageAllowance() {
        return baggageAllowance;
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in exactly the order the Parcel constructor reads. writeValue tags each entry with
     * its type, which lets the constructor read it back with readValue and cast it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(departureAirport);
        dest.writeValue(departureAirportName);
        dest.writeValue(departureTermianl);
        dest.writeValue(departureDateTime);
        dest.writeValue(arrivalAirport);
        dest.writeValue(arrivalAirportName);
        dest.writeValue(arrivalTerminal);
        dest.writeValue(arrivalDateTime);
        dest.writeValue(airline);
        dest.writeValue(airlineName);
        dest.writeValue(operatingAirline);
        dest.writeValue(flightNumber);
        dest.writeValue(availClass);
        dest.writeValue(duration);
        dest.writeValue(stops);
        dest.writeList(stopDetails);
        dest.writeList(baggageAllowance);
    }

    public static final Creator<Segment> CREATOR = new Creator<Segment>() {
        @Override
        public Segment createFromParcel(Parcel in) {
            return new Segment(in);
        }

        @Override
        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };
}

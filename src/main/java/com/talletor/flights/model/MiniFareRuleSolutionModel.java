/*
 * Describes one flight segment inside a mini fare rule request: airports, departure date, flight
 * number, airline, fare basis code, booking class and supplier. All eight values are plain strings
 * with no parsing or checks. Instances sit in MiniFareRuleRequestModel's departure and arrival
 * lists and are parcelled as part of it through writeTypedList and createTypedArrayList. The
 * Parcel constructor reads the eight strings in the order writeToParcel writes them.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class MiniFareRuleSolutionModel extends Request implements Parcelable {

    public MiniFareRuleSolutionModel(){

    }

    @Expose
    String DepartureAirport;
    @Expose
    String ArrivalAirport;
    /**
     * The date is kept as a string, so its format is whatever the caller supplies.
     */
    @Expose
    String DepartureDate;
    @Expose
    String FlightNumber;
    @Expose
    String Airline;
    /**
     * The JSON key is literally FareBasicCode, taken from the field name, so renaming the field
     * changes the key the server receives.
     */
    @Expose
    String FareBasicCode;
    @Expose
    String bookingClass;
    @Expose
    String Supplier;

    /**
     * Strings are read back in write order; a null written by writeString comes back as null.
     */
    protected MiniFareRuleSolutionModel(Parcel in) {
        DepartureAirport = in.readString();
        ArrivalAirport = in.readString();
        DepartureDate = in.readString();
        FlightNumber = in.readString();
        Airline = in.readString();
        FareBasicCode = in.readString();
        bookingClass = in.readString();
        Supplier = in.readString();
    }

    /**
     * The parent's createTypedArrayList calls this to build each list element, so it must stay
     * public static final and named CREATOR.
     */
    public static final Creator<MiniFareRuleSolutionModel> CREATOR = new Creator<MiniFareRuleSolutionModel>() {
        @Override
        public MiniFareRuleSolutionModel createFromParcel(Parcel in) {
            return new MiniFareRuleSolutionModel(in);
        }

        @Override
        public MiniFareRuleSolutionModel[] newArray(int size) {
            return new MiniFareRuleSolutionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must also be read at the matching position in the Parcel
        // constructor, or every later string shifts by one.
        dest.writeString(DepartureAirport);
        dest.writeString(ArrivalAirport);
        dest.writeString(DepartureDate);
        dest.writeString(FlightNumber);
        dest.writeString(Airline);
        dest.writeString(FareBasicCode);
        dest.writeString(bookingClass);
        dest.writeString(Supplier);
    }

    public String getDepartureAirport() {
        return DepartureAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        DepartureAirport = departureAirport;
    }

    public String getArrivalAirport() {
        return ArrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        ArrivalAirport = arrivalAirport;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getFlightNumber() {
        return FlightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        FlightNumber = flightNumber;
    }

    public String getAirline() {
        return Airline;
    }

    public void setAirline(String airline) {
        Airline = airline;
    }

    public String getFareBasicCode() {
        return FareBasicCode;
    }

    public void setFareBasicCode(String fareBasicCode) {
        FareBasicCode = fareBasicCode;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public String getSupplier() {
        return Supplier;
    }

    public void setSupplier(String supplier) {
        Supplier = supplier;
    }

    public static Creator<MiniFareRuleSolutionModel> getCREATOR() {
        return CREATOR;
    }
}

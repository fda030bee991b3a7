/*
 * Holds one booking record from a review response: airline, GDS and vendor PNRs, booking class and
 * status, ticket number, and four numeric indexes. Gson fills the @Expose fields from JSON. The
 * Parcelable methods copy all ten fields to and from a Parcel in one fixed order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespBookingInfoList implements Parcelable {

    /**
     * Parcel uses this both for a single object and for each element of a list written with
     * writeTypedList.
     */
    public static final Creator<ReviewRespBookingInfoList> CREATOR = new Creator<ReviewRespBookingInfoList>() {
        @Override
        public ReviewRespBookingInfoList createFromParcel(Parcel in) {
            return new ReviewRespBookingInfoList(in);
        }

        @Override
        public ReviewRespBookingInfoList[] newArray(int size) {
            return new ReviewRespBookingInfoList[size];
        }
    };
    @Expose
    String AirlinePNR;
    @Expose
    String BookingClass;
    /**
     * The index fields are doubles, so a JSON value such as 2 arrives as 2.0. Code that uses one
     * as a list position must cast it, and (int) 2.0 gives 2.
     */
    @Expose
    double BookingInfoIndex;
    @Expose
    String BookingStatus;
    @Expose
    String GdsPNR;
    @Expose
    double PaxInfoIndex;
    @Expose
    double RouteIndex;
    @Expose
    double SegmentIndex;
    @Expose
    String TicketNumber;
    @Expose
    String VendorPNR;

    /**
     * Reads strings and doubles in the same mixed order writeToParcel writes them. Swapping, say,
     * BookingClass and BookingInfoIndex on one side only would make readDouble consume string data
     * and misalign every later field.
     */
    protected ReviewRespBookingInfoList(Parcel in) {
        AirlinePNR = in.readString();
        BookingClass = in.readString();
        BookingInfoIndex = in.readDouble();
        BookingStatus = in.readString();
        GdsPNR = in.readString();
        PaxInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
        SegmentIndex = in.readDouble();
        TicketNumber = in.readString();
        VendorPNR = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AirlinePNR);
        dest.writeString(BookingClass);
        // Written between BookingClass and BookingStatus to match the read order, not grouped with
        // the other doubles.
        dest.writeDouble(BookingInfoIndex);
        dest.writeString(BookingStatus);
        dest.writeString(GdsPNR);
        dest.writeDouble(PaxInfoIndex);
        dest.writeDouble(RouteIndex);
        dest.writeDouble(SegmentIndex);
        dest.writeString(TicketNumber);
        dest.writeString(VendorPNR);
    }

    public String getAirlinePNR() {
        return AirlinePNR;
    }

    public void setAirlinePNR(String airlinePNR) {
        AirlinePNR = airlinePNR;
    }

    public String getBookingClass() {
        return BookingClass;
    }

    public void setBookingClass(String bookingClass) {
        BookingClass = bookingClass;
    }

    public double getBookingInfoIndex() {
        return BookingInfoIndex;
    }

    public void setBookingInfoIndex(double bookingInfoIndex) {
        BookingInfoIndex = bookingInfoIndex;
    }

    public String getBookingStatus() {
        return BookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        BookingStatus = bookingStatus;
    }

    public String getGdsPNR() {
        return GdsPNR;
    }

    public void setGdsPNR(String gdsPNR) {
        GdsPNR = gdsPNR;
    }

    public double getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public void setPaxInfoIndex(double paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
    }

    public double getRouteIndex() {
        return RouteIndex;
    }

    public void setRouteIndex(double routeIndex) {
        RouteIndex = routeIndex;
    }

    public double getSegmentIndex() {
        return SegmentIndex;
    }

    public void setSegmentIndex(double segmentIndex) {
        SegmentIndex = segmentIndex;
    }

    public String getTicketNumber() {
        return TicketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        TicketNumber = ticketNumber;
    }

    public String getVendorPNR() {
        return VendorPNR;
    }

    public void setVendorPNR(String vendorPNR) {
        VendorPNR = vendorPNR;
    }

    /**
     * Returns the same CREATOR object that Android locates by reflection.
     */
    public static Creator<ReviewRespBookingInfoList> getCREATOR() {
        return CREATOR;
    }

}

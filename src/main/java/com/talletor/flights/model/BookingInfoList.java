/*
 * Represents one booking record. Its integer indexes link a route, a passenger entry and a flight
 * segment, and it carries the booking class, status, airline, GDS and vendor PNRs and the ticket
 * number, all parsed by Gson from capitalised JSON keys. It is Parcelable so a booking can be
 * handed between Android components: writeValue writes every field and readValue reads them back,
 * in one fixed order. The indexes are boxed Integers, so absent indexes stay null.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingInfoList implements Parcelable {

    @Expose
    @SerializedName("BookingInfoIndex")
    private Integer bookingInfoIndex;
    @Expose
    @SerializedName("RouteIndex")
    private Integer routeIndex;
    @Expose
    @SerializedName("PaxInfoIndex")
    private Integer paxInfoIndex;
    @Expose
    @SerializedName("SegmentIndex")
    private Integer segmentIndex;
    @Expose
    @SerializedName("BookingClass")
    private String bookingClass;
    @Expose
    @SerializedName("BookingStatus")
    private String bookingStatus;
    @Expose
    @SerializedName("AirlinePNR")
    private String airlinePNR;
    @Expose
    @SerializedName("GdsPNR")
    private String gdsPNR;
    @Expose
    @SerializedName("VendorPNR")
    private String vendorPNR;
    @Expose
    @SerializedName("TicketNumber")
    private String ticketNumber;

    protected BookingInfoList(Parcel in) {
        // The four Integer indexes come first, then six strings. This sequence must mirror
        // writeToParcel exactly, because a Parcel stores values by position and records no field
        // names.
        bookingInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        routeIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        paxInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        segmentIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        // String fields are cast from the result of readValue. A null written at this position
        // reads back as null, and casting null succeeds.
        bookingClass = (String) in.readValue(String.class.getClassLoader());
        bookingStatus = (String) in.readValue(String.class.getClassLoader());
        airlinePNR = (String) in.readValue(String.class.getClassLoader());
        gdsPNR = (String) in.readValue(String.class.getClassLoader());
        vendorPNR = (String) in.readValue(String.class.getClassLoader());
        ticketNumber = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Plain constructor for building an instance by hand and filling it through the setters.
     */
    public BookingInfoList() {}

    public static final Creator<BookingInfoList> CREATOR = new Creator<BookingInfoList>() {
        @Override
        public BookingInfoList createFromParcel(Parcel in) {
            return new BookingInfoList(in);
        }

        @Override
        public BookingInfoList[] newArray(int size) {
            return new BookingInfoList[size];
        }
    };

    /**
     * The index getters return boxed Integers that may be null. Comparing two of them with ==
     * compares object identity for values outside the small Integer cache, so use equals, or unbox
     * after a null check.
     */
    public Integer getBookingInfoIndex() {
        return bookingInfoIndex;
    }

    public void setBookingInfoIndex(Integer bookingInfoIndex) {
        this.bookingInfoIndex = bookingInfoIndex;
    }

    public Integer getRouteIndex() {
        return routeIndex;
    }

    public void setRouteIndex(Integer routeIndex) {
        this.routeIndex = routeIndex;
    }

    public Integer getPaxInfoIndex() {
        return paxInfoIndex;
    }

    public void setPaxInfoIndex(Integer paxInfoIndex) {
        this.paxInfoIndex = paxInfoIndex;
    }

    public Integer getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getAirlinePNR() {
        return airlinePNR;
    }

    public void setAirlinePNR(String airlinePNR) {
        this.airlinePNR = airlinePNR;
    }

    public String getGdsPNR() {
        return gdsPNR;
    }

    public void setGdsPNR(String gdsPNR) {
        this.gdsPNR = gdsPNR;
    }

    public String getVendorPNR() {
        return vendorPNR;
    }

    public void setVendorPNR(String vendorPNR) {
        this.vendorPNR = vendorPNR;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order that the Parcel constructor reads. A new field must be added at
        // the same position in both methods.
        dest.writeValue(bookingInfoIndex);
        dest.writeValue(routeIndex);
        dest.writeValue(paxInfoIndex);
        dest.writeValue(segmentIndex);
        dest.writeValue(bookingClass);
        dest.writeValue(bookingStatus);
        dest.writeValue(airlinePNR);
        dest.writeValue(gdsPNR);
        dest.writeValue(vendorPNR);
        dest.writeValue(ticketNumber);
    }
}

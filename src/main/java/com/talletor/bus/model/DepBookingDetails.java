/*
 * Holds the details of one departure booking: total fare and seat count, pickup, passenger list,
 * contact info, cancellation entries, bus type, dates, cities, company name and provider booking
 * references. Gson fills it from JSON, with four fields given explicit keys and the rest matched
 * by field name. It travels between Android components through writeToParcel and the Parcel
 * constructor, which must keep one field order. Nested objects and lists go through their own
 * Parcelable code.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepBookingDetails implements Parcelable {

    /**
     * TotalSeats is a double like TotalFare, so callers that need a seat count convert it.
     */
    private double TotalFare;
    private double TotalSeats;
    /**
     * Each SerializedName value equals its field name, so the key matches Gson's default; the
     * annotation keeps the key fixed if the field is renamed.
     */
    @SerializedName("Pickup") private BusReviewPickUp Pickup;
    @SerializedName("Passengers") ArrayList<BusReviewPassenger> Passengers;
    @SerializedName("ContactInfo") BusReviewContactInfo ContactInfo;


    @SerializedName("Cancellation") ArrayList<BusReviewCancellation> Cancellation;
    /**
     * These fields have no annotation, so Gson maps them by their exact field names, capital first
     * letter included.
     */
    private String BusType;
    private String DepartureDate;
    private String ArrivalDate;
    private String JourneyDate;
    private String ToCity,FromCity;
    private String CompanyName;
    private String ProviderBookingId;
    private String  ProviderConfirmationNo;
    private String FromCityName;
    private String ToCityName;


    /**
     * The only declared constructor reads in the order writeToParcel writes: the two doubles, then
     * pickup, passengers, contact info and cancellation, then eleven strings. Any change on one
     * side has to be mirrored on the other, or later fields are read from the wrong bytes.
     */
    protected DepBookingDetails(Parcel in) {
        TotalFare = in.readDouble();
        TotalSeats = in.readDouble();
        // readParcelable looks up the nested class by name through the given class loader; a
        // pickup or contact info written as null comes back null.
        Pickup = in.readParcelable(BusReviewPickUp.class.getClassLoader());
        // createTypedArrayList builds each element with that type's CREATOR and returns null when
        // a null list was written.
        Passengers = in.createTypedArrayList(BusReviewPassenger.CREATOR);
        ContactInfo = in.readParcelable(BusReviewContactInfo.class.getClassLoader());
        Cancellation = in.createTypedArrayList(BusReviewCancellation.CREATOR);
        BusType = in.readString();
        DepartureDate = in.readString();
        ArrivalDate = in.readString();
        JourneyDate = in.readString();
        // ToCity is read before FromCity, following the write order rather than the order the
        // fields are declared in.
        ToCity = in.readString();
        FromCity = in.readString();
        CompanyName = in.readString();
        ProviderBookingId = in.readString();
        ProviderConfirmationNo = in.readString();
        FromCityName = in.readString();
        ToCityName = in.readString();
    }

    public static final Creator<DepBookingDetails> CREATOR = new Creator<DepBookingDetails>() {
        @Override
        public DepBookingDetails createFromParcel(Parcel in) {
            return new DepBookingDetails(in);
        }

        @Override
        public DepBookingDetails[] newArray(int size) {
            return new DepBookingDetails[size];
        }
    };

    public double getTotalFare() {
        return TotalFare;
    }

    public void setTotalFare(double totalFare) {
        TotalFare = totalFare;
    }

    public double getTotalSeats() {
        return TotalSeats;
    }

    public void setTotalSeats(double totalSeats) {
        TotalSeats = totalSeats;
    }

    public BusReviewPickUp getPickup() {
        return Pickup;
    }

    public void setPickup(BusReviewPickUp pickup) {
        Pickup = pickup;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this booking.
     */
    public ArrayList<BusReviewPassenger> getPassengers() {
        return Passengers;
    }

    public void setPassengers( ArrayList<BusReviewPassenger> passengers) {
        Passengers = passengers;
    }

    public BusReviewContactInfo getContactInfo() {
        return ContactInfo;
    }

    public void setContactInfo(BusReviewContactInfo contactInfo) {
        ContactInfo = contactInfo;
    }

    public ArrayList<BusReviewCancellation> getCancellation() {
        return Cancellation;
    }

    public void setCancellation(ArrayList<BusReviewCancellation> cancellation) {
        Cancellation = cancellation;
    }

    public String getBusType() {
        return BusType;
    }

    public void setBusType(String busType) {
        BusType = busType;
    }

    public String getDepartureDate() {
        return DepartureDate;
    }

    public void setDepartureDate(String departureDate) {
        DepartureDate = departureDate;
    }

    public String getArrivalDate() {
        return ArrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        ArrivalDate = arrivalDate;
    }

    public String getJourneyDate() {
        return JourneyDate;
    }

    public void setJourneyDate(String journeyDate) {
        JourneyDate = journeyDate;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public String getFromCity() {
        return FromCity;
    }

    public void setFromCity(String fromCity) {
        FromCity = fromCity;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getProviderBookingId() {
        return ProviderBookingId;
    }

    public void setProviderBookingId(String providerBookingId) {
        ProviderBookingId = providerBookingId;
    }

    public String getProviderConfirmationNo() {
        return ProviderConfirmationNo;
    }

    public void setProviderConfirmationNo(String providerConfirmationNo) {
        ProviderConfirmationNo = providerConfirmationNo;
    }

    public String getFromCityName() {
        return FromCityName;
    }

    public void setFromCityName(String fromCityName) {
        FromCityName = fromCityName;
    }

    public String getToCityName() {
        return ToCityName;
    }

    public void setToCityName(String toCityName) {
        ToCityName = toCityName;
    }

    public static Creator<DepBookingDetails> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(TotalFare);
        parcel.writeDouble(TotalSeats);
        parcel.writeParcelable(Pickup, i);
        parcel.writeTypedList(Passengers);
        parcel.writeParcelable(ContactInfo, i);
        parcel.writeTypedList(Cancellation);
        parcel.writeString(BusType);
        parcel.writeString(DepartureDate);
        parcel.writeString(ArrivalDate);
        parcel.writeString(JourneyDate);
        // ToCity is written before FromCity, and the Parcel constructor reads them in this same
        // order.
        parcel.writeString(ToCity);
        parcel.writeString(FromCity);
        parcel.writeString(CompanyName);
        parcel.writeString(ProviderBookingId);
        parcel.writeString(ProviderConfirmationNo);
        parcel.writeString(FromCityName);
        parcel.writeString(ToCityName);
    }
}

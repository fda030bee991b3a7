/*
 * Holds the booking details of a return bus journey: cities and dates, bus type, fare and seat
 * totals, provider booking and confirmation references, company name, and nested pick-up,
 * passenger, contact and cancellation objects. Its sole constructor takes a Parcel. Parceling
 * writes the two totals first, then the nested objects and lists, then the remaining strings, and
 * the constructor reads them back in that same sequence, which differs from the order the fields
 * are declared in.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetBookingDetails implements Parcelable{
    String BusType;
    String JourneyDate;
    String FromCity;
    String ToCity;
    String DepartureDate;
    String ArrivalDate;
    @SerializedName("Pickup")
    BusReviewPickUp Pickup;
    @SerializedName("Passengers")
    ArrayList<BusReviewPassenger> Passengers;
    String TotalFare;
    String TotalSeats;
    @SerializedName("ContactInfo")
    BusReviewContactInfo ContactInfo;
    String ProviderBookingId;
    String ProviderConfirmationNo;
    @SerializedName("Cancellation")
    ArrayList<BusReviewCancellation> Cancellation;
    String CompanyName;

    /**
     * Read order follows writeToParcel, not the field declarations, so a field added to one method
     * at a different position shifts all later reads. readParcelable uses the nested class's
     * loader to find its CREATOR, and a null written by writeParcelable comes back as null.
     */
    protected RetBookingDetails(Parcel in) {
        TotalFare = in.readString();
        TotalSeats = in.readString();
        Pickup = in.readParcelable(BusReviewPickUp.class.getClassLoader());
        Passengers = in.createTypedArrayList(BusReviewPassenger.CREATOR);
        ContactInfo = in.readParcelable(BusReviewContactInfo.class.getClassLoader());
        Cancellation = in.createTypedArrayList(BusReviewCancellation.CREATOR);
        BusType = in.readString();
        DepartureDate = in.readString();
        ArrivalDate = in.readString();
        JourneyDate = in.readString();
        ToCity = in.readString();
        FromCity = in.readString();
        CompanyName = in.readString();
        ProviderBookingId = in.readString();
        ProviderConfirmationNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TotalFare);
        dest.writeString(TotalSeats);
        // writeParcelable records the nested object's class name before its contents; flags is
        // passed through so the nested write sees the same context as this one.
        dest.writeParcelable(Pickup, flags);
        dest.writeTypedList(Passengers);
        dest.writeParcelable(ContactInfo, flags);
        dest.writeTypedList(Cancellation);
        dest.writeString(BusType);
        dest.writeString(DepartureDate);
        dest.writeString(ArrivalDate);
        dest.writeString(JourneyDate);
        dest.writeString(ToCity);
        dest.writeString(FromCity);
        dest.writeString(CompanyName);
        dest.writeString(ProviderBookingId);
        dest.writeString(ProviderConfirmationNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RetBookingDetails> CREATOR = new Creator<RetBookingDetails>() {
        @Override
        public RetBookingDetails createFromParcel(Parcel in) {
            return new RetBookingDetails(in);
        }

        @Override
        public RetBookingDetails[] newArray(int size) {
            return new RetBookingDetails[size];
        }
    };

    public static Creator<RetBookingDetails> getCREATOR() {
        return CREATOR;
    }
}

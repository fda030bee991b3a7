/*
 * Holds one pricing entry from a review response: fare identifiers, three numeric indices, and
 * nested lists of pricing elements and booking info. Gson fills it from JSON, and it moves between
 * Android components as a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. The two nested lists are rebuilt through their element types' CREATOR
 * objects.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRespPricingInfoList implements Parcelable {
    @Expose
    String FareBasisCode;
    @Expose
    String FareKey;
    @Expose
    String FareType;
    @Expose
    double PaxInfoIndex;
    @Expose
    double PricingInfoIndex;
    @Expose
    double RouteIndex;
    @Expose
    @SerializedName(value = "PricingElements")
    ArrayList<ReviewRespPricingElements> PricingElements;
    @Expose
    @SerializedName(value = "BookingInfoList")
    ArrayList<ReviewRespBookingInfoList> BookingInfoList;

    /**
     * Must read in the same sequence as writeToParcel, because the parcel carries no field names;
     * swapping two readString calls would silently put FareKey into FareBasisCode.
     */
    protected ReviewRespPricingInfoList(Parcel in) {
        FareBasisCode = in.readString();
        FareKey = in.readString();
        FareType = in.readString();
        PaxInfoIndex = in.readDouble();
        PricingInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        PricingElements = in.createTypedArrayList(ReviewRespPricingElements.CREATOR);
        BookingInfoList = in.createTypedArrayList(ReviewRespBookingInfoList.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild instances, and the typed lists in
     * other models use it the same way.
     */
    public static final Creator<ReviewRespPricingInfoList> CREATOR = new Creator<ReviewRespPricingInfoList>() {
        @Override
        public ReviewRespPricingInfoList createFromParcel(Parcel in) {
            return new ReviewRespPricingInfoList(in);
        }

        @Override
        public ReviewRespPricingInfoList[] newArray(int size) {
            return new ReviewRespPricingInfoList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FareBasisCode);
        dest.writeString(FareKey);
        dest.writeString(FareType);
        dest.writeDouble(PaxInfoIndex);
        dest.writeDouble(PricingInfoIndex);
        dest.writeDouble(RouteIndex);
        dest.writeTypedList(PricingElements);
        dest.writeTypedList(BookingInfoList);
    }

    public String getFareBasisCode() {
        return FareBasisCode;
    }

    public void setFareBasisCode(String fareBasisCode) {
        FareBasisCode = fareBasisCode;
    }

    public String getFareKey() {
        return FareKey;
    }

    public void setFareKey(String fareKey) {
        FareKey = fareKey;
    }

    public String getFareType() {
        return FareType;
    }

    public void setFareType(String fareType) {
        FareType = fareType;
    }

    public double getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public void setPaxInfoIndex(double paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
    }

    public double getPricingInfoIndex() {
        return PricingInfoIndex;
    }

    public void setPricingInfoIndex(double pricingInfoIndex) {
        PricingInfoIndex = pricingInfoIndex;
    }

    public double getRouteIndex() {
        return RouteIndex;
    }

    public void setRouteIndex(double routeIndex) {
        RouteIndex = routeIndex;
    }

    public ArrayList<ReviewRespPricingElements> getPricingElements() {
        return PricingElements;
    }

    public void setPricingElements(ArrayList<ReviewRespPricingElements> pricingElements) {
        PricingElements = pricingElements;
    }

    public ArrayList<ReviewRespBookingInfoList> getBookingInfoList() {
        return BookingInfoList;
    }

    public void setBookingInfoList(ArrayList<ReviewRespBookingInfoList> bookingInfoList) {
        BookingInfoList = bookingInfoList;
    }

    public static Creator<ReviewRespPricingInfoList> getCREATOR() {
        return CREATOR;
    }
}

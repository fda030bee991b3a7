/*
 * Holds one passenger-type entry of a fare breakup: the passenger index, the passenger type and
 * that passenger's list of pricing items. Gson fills it from JSON. writeToParcel and the
 * constructor copy the three fields in the same order, so the entry survives being parceled inside
 * ReviewRespFare.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRespFareBreakup implements Parcelable {

    public static final Creator<ReviewRespFareBreakup> CREATOR = new Creator<ReviewRespFareBreakup>() {
        @Override
        public ReviewRespFareBreakup createFromParcel(Parcel in) {
            return new ReviewRespFareBreakup(in);
        }

        @Override
        public ReviewRespFareBreakup[] newArray(int size) {
            return new ReviewRespFareBreakup[size];
        }
    };
    /**
     * A double, so an index 0 from JSON arrives as 0.0 and must be cast to int before use as a
     * position.
     */
    @Expose
    double PaxInfoIndex;
    @Expose
    String PaxType;
    @Expose
    @SerializedName(value = "PricingInfoList")
    ArrayList<ReviewRespPricingInfoList> PricingInfoList;

    protected ReviewRespFareBreakup(Parcel in) {
        PaxInfoIndex = in.readDouble();
        PaxType = in.readString();
        // Uses ReviewRespPricingInfoList.CREATOR to rebuild each element. A list written as null
        // comes back null.
        PricingInfoList = in.createTypedArrayList(ReviewRespPricingInfoList.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(PaxInfoIndex);
        dest.writeString(PaxType);
        dest.writeTypedList(PricingInfoList);
    }

    public double getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public void setPaxInfoIndex(double paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
    }

    public String getPaxType() {
        return PaxType;
    }

    public void setPaxType(String paxType) {
        PaxType = paxType;
    }

    public ArrayList<ReviewRespPricingInfoList> getPricingInfoList() {
        return PricingInfoList;
    }

    public void setPricingInfoList(ArrayList<ReviewRespPricingInfoList> pricingInfoList) {
        PricingInfoList = pricingInfoList;
    }

    public static Creator<ReviewRespFareBreakup> getCREATOR() {
        return CREATOR;
    }

}

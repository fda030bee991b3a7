/*
 * Holds the priced detail for one passenger entry: a passenger type, a passenger index, and lists
 * of pricing and booking records, built by Gson from JSON and carried in Parcels. The parcel
 * layout is type, index, pricing list, then booking list. The constructor must read the fields in
 * exactly that order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FareBreakUp implements Parcelable {

    @SerializedName("PaxType")
    @Expose
    private String paxType;
    @SerializedName("PaxInfoIndex")
    @Expose
    private Integer paxInfoIndex;
    @SerializedName("PricingInfoList")
    @Expose
    private ArrayList<PricingInfoList> pricingInfoList = null;
    @SerializedName("BookingInfoList")
    @Expose
    private ArrayList<BookingInfoList> bookingInfoList = null;

    public FareBreakUp() {
    }

    protected FareBreakUp(Parcel in) {
        paxType = ((String) in.readValue((String.class.getClassLoader())));
        paxInfoIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Both lists are allocated before readList fills them, so after unparcelling they are
        // empty rather than null. Objects built by Gson or by the no-arg constructor can still
        // hold null lists.
        pricingInfoList = new ArrayList<>();
        in.readList(pricingInfoList, (PricingInfoList.class.getClassLoader()));
        bookingInfoList = new ArrayList<>();
        in.readList(bookingInfoList, (BookingInfoList.class.getClassLoader()));
    }

    public String getPaxType() {
        return paxType;
    }

    public void setPaxType(String paxType) {
        this.paxType = paxType;
    }

    public Integer getPaxInfoIndex() {
        return paxInfoIndex;
    }

    public void setPaxInfoIndex(Integer paxInfoIndex) {
        this.paxInfoIndex = paxInfoIndex;
    }

    public ArrayList<PricingInfoList> getPricingInfoList() {
        return pricingInfoList;
    }

    public void setPricingInfoList(ArrayList<PricingInfoList> pricingInfoList) {
        this.pricingInfoList = pricingInfoList;
    }

    public ArrayList<BookingInfoList> getBookingInfoList() {
        return bookingInfoList;
    }

    public void setBookingInfoList(ArrayList<BookingInfoList> bookingInfoList) {
        this.bookingInfoList = bookingInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(paxType);
        dest.writeValue(paxInfoIndex);
        // writeList writes each element with writeValue, so PricingInfoList and BookingInfoList
        // elements must be types Parcel can write, such as Parcelables.
        dest.writeList(pricingInfoList);
        dest.writeList(bookingInfoList);
    }

    public static final Parcelable.Creator<FareBreakUp> CREATOR = new Parcelable.Creator<FareBreakUp>() {
        @Override
        public FareBreakUp createFromParcel(Parcel in) {
            return new FareBreakUp(in);
        }

        @Override
        public FareBreakUp[] newArray(int size) {
            return new FareBreakUp[size];
        }
    };
}

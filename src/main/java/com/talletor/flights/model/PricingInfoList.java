/*
 * Holds the pricing for one route and passenger-info pair: three Integer indexes, fare basis code,
 * fare key, fare type and a list of PricingElementModel entries. The scalar fields are written
 * with writeValue and read with readValue, which keeps nulls. The list goes through writeList and
 * readArrayList, which store each element with its class name and rebuild it through that class's
 * CREATOR. The Parcel constructor reads every value in the order writeToParcel writes it. The
 * getters and setters expose the fields directly.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PricingInfoList implements Parcelable {


    @Expose
    @SerializedName("RouteIndex")
    private Integer routeIndex;
    @Expose
    @SerializedName("PaxInfoIndex")
    private Integer paxInfoIndex;
    @Expose
    @SerializedName("PricingInfoIndex")
    private Integer pricingInfoIndex;
    @Expose
    @SerializedName("FareBasisCode")
    private String fareBasisCode;
    @Expose
    @SerializedName("FareKey")
    private String fareKey;
    @Expose
    @SerializedName("FareType")
    private String fareType;
    private ArrayList<PricingElementModel> pricingElement = null;

    public final static Parcelable.Creator<PricingInfoList> CREATOR = new Creator<PricingInfoList>() {

        @SuppressWarnings({
                "unchecked"
        })
        public PricingInfoList createFromParcel(Parcel in) {
            return new PricingInfoList(in);
        }

        public PricingInfoList[] newArray(int size) {
            return (new PricingInfoList[size]);
        }

    }
            ;

    /**
     * No-arg constructor for code and for Gson; the element list starts null.
     */
    public PricingInfoList() {
    }

    /**
     * The class loader passed to readArrayList lets Parcel find PricingElementModel by the class
     * name writeList stored with each element.
     */
    protected PricingInfoList(Parcel in) {
        this.routeIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.paxInfoIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.pricingInfoIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.fareBasisCode = ((String) in.readValue((String.class.getClassLoader())));
        this.fareKey = ((String) in.readValue((String.class.getClassLoader())));
        this.fareType = ((String) in.readValue((String.class.getClassLoader())));
        // readArrayList creates the list itself (null when none was written)
        this.pricingElement = in.readArrayList((com.talletor.flights.model.PricingElementModel.class.getClassLoader()));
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

    public Integer getPricingInfoIndex() {
        return pricingInfoIndex;
    }

    public void setPricingInfoIndex(Integer pricingInfoIndex) {
        this.pricingInfoIndex = pricingInfoIndex;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public String getFareKey() {
        return fareKey;
    }

    public void setFareKey(String fareKey) {
        this.fareKey = fareKey;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this object and in its
     * next parcel.
     */
    public ArrayList<PricingElementModel> getPricingElementModels() {
        return pricingElement;
    }

    /**
     * Stores the caller's list itself, not a copy; a null list is parcelled as null.
     */
    public void setPricingElementModels(ArrayList<PricingElementModel> pricingElement) {
        this.pricingElement = pricingElement;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(routeIndex);
        parcel.writeValue(paxInfoIndex);
        parcel.writeValue(pricingInfoIndex);
        parcel.writeValue(fareBasisCode);
        parcel.writeValue(fareKey);
        parcel.writeValue(fareType);
        // writeList writes the size, or -1 for null, then writes each element through writeValue,
        // which records a Parcelable element's class name before its contents.
        parcel.writeList(pricingElement);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}

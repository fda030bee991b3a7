/*
 * Represents one priced component: an amount with a category and code, tagged with three Integer
 * indexes for route, passenger info and pricing info. @SerializedName maps each lower camel-case
 * field to its capitalised JSON key. Parcelling uses writeValue and readValue, which prefix each
 * value with a type tag, so the nullable Integer and String fields keep null across a round trip.
 * PricingInfoList holds a list of these and parcels it through writeList and readArrayList.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PricingElementModel implements Parcelable {


    /**
     * Boxed Integer rather than int, so an index absent from the JSON stays null instead of
     * becoming 0.
     */
    @Expose
    @SerializedName("RouteIndex")
    private Integer routeIndex;
    @Expose
    @SerializedName("PaxInfoIndex")
    private Integer paxInfoIndex;
    @Expose
    @SerializedName("PricingInfoIndex")
    private Integer pricingInfoIndex;
    /**
     * Primitive double: an amount missing from the JSON stays 0.0, and when parcelled it is boxed
     * to Double.
     */
    @Expose
    @SerializedName("Amount")
    private double amount;
    @Expose
    @SerializedName("Category")
    private String category;
    @Expose
    @SerializedName("Code")
    private String code;

    public final static Creator<PricingElementModel> CREATOR = new Creator<PricingElementModel>() {


        public PricingElementModel createFromParcel(Parcel in) {
            return new PricingElementModel(in);
        }

        public PricingElementModel[] newArray(int size) {
            return (new PricingElementModel[size]);
        }

    }
            ;

    protected PricingElementModel(Parcel in) {
        // readValue returns Object, so each value is cast to the type writeValue wrote at the same
        // position.
        this.routeIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.paxInfoIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.pricingInfoIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // The Double read here is unboxed into the primitive field; writeToParcel always writes a
        // boxed double at this position, so no null arrives here.
        this.amount = ((Double) in.readValue((Double.class.getClassLoader())));
        this.category = ((String) in.readValue((String.class.getClassLoader())));
        this.code = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No-arg constructor used when building elements in code; it also lets Gson instantiate the
     * class normally.
     */
    public PricingElementModel() {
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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public static Creator<PricingElementModel> getCREATOR() {
        return CREATOR;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same order the Parcel constructor reads: three indexes, amount, category, code.
        parcel.writeValue(routeIndex);
        parcel.writeValue(paxInfoIndex);
        parcel.writeValue(pricingInfoIndex);
        parcel.writeValue(amount);
        parcel.writeValue(category);
        parcel.writeValue(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

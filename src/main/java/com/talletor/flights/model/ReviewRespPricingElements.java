/*
 * Holds one priced item of a fare: an amount with its category and code, plus passenger,
 * pricing-info and route indexes. Gson fills the @Expose fields from JSON. The Parcelable methods
 * copy the six fields in one fixed order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespPricingElements implements Parcelable {

    public static final Creator<ReviewRespPricingElements> CREATOR = new Creator<ReviewRespPricingElements>() {
        @Override
        public ReviewRespPricingElements createFromParcel(Parcel in) {
            return new ReviewRespPricingElements(in);
        }

        @Override
        public ReviewRespPricingElements[] newArray(int size) {
            return new ReviewRespPricingElements[size];
        }
    };
    @Expose
    double Amount;
    @Expose
    String Category;
    @Expose
    String Code;
    /**
     * The three indexes are doubles, so a JSON 1 arrives as 1.0 and must be cast to int before
     * serving as a list position.
     */
    @Expose
    double PaxInfoIndex;
    @Expose
    double PricingInfoIndex;
    @Expose
    double RouteIndex;

    /**
     * Reads in writeToParcel's order: one double, two strings, then three doubles. A mismatch on
     * either side makes later reads take bytes meant for another field.
     */
    protected ReviewRespPricingElements(Parcel in) {
        Amount = in.readDouble();
        Category = in.readString();
        Code = in.readString();
        PaxInfoIndex = in.readDouble();
        PricingInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Amount);
        dest.writeString(Category);
        dest.writeString(Code);
        dest.writeDouble(PaxInfoIndex);
        dest.writeDouble(PricingInfoIndex);
        dest.writeDouble(RouteIndex);
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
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

    /**
     * Returns the same CREATOR that Parcel uses for typed lists of this class.
     */
    public static Creator<ReviewRespPricingElements> getCREATOR() {
        return CREATOR;
    }

}

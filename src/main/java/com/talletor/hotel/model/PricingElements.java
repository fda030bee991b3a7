/*
 * One price component: a category, a code and an amount. It is parcelled as two strings then a
 * double and rebuilt through CREATOR via the private Parcel constructor.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PricingElements implements Parcelable {
    private String Category;
    private String Code;
    /**
     * Stored as a double, with no currency or rounding applied in this class.
     */
    private double Amount;

    /**
     * Private, so a parcel can be turned into an instance only through CREATOR. The reads follow
     * writeToParcel's order exactly.
     */
    private PricingElements(Parcel in) {
        Category = in.readString();
        Code = in.readString();
        Amount = in.readDouble();
    }

    public static final Creator<PricingElements> CREATOR = new Creator<PricingElements>() {
        @Override
        public PricingElements createFromParcel(Parcel in) {
            return new PricingElements(in);
        }

        @Override
        public PricingElements[] newArray(int size) {
            return new PricingElements[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Category);
        dest.writeString(Code);
        dest.writeDouble(Amount);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }
}

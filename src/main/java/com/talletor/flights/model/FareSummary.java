/*
 * Holds the money and miles figures for a fare: base fare, discount, taxes, total, markup, total
 * miles and a loyalty convenience fee. Gson maps them from JSON keys, and Fare nests this object.
 * All seven are primitive doubles, so keys absent from the JSON leave them at 0.0, and the parcel
 * form is seven untagged doubles in declaration order. totalFare is stored as received; nothing
 * here checks it against the other parts.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareSummary implements Parcelable {

    @SerializedName("BaseFare")
    @Expose
    private double baseFare;
    @SerializedName("Discount")
    @Expose
    private double discount;
    @SerializedName("Taxes")
    @Expose
    private double taxes;
    @SerializedName("TotalFare")
    @Expose
    private double totalFare;
    @SerializedName("Markup")
    @Expose
    private double markup;
    @SerializedName("TotalMiles")
    @Expose
    private double totalMiles;
    /**
     * Gson reads this value only from the key spelled "LoyltyConvenienceFee" exactly as written. A
     * payload spelled any other way leaves the value at 0.0.
     */
    @SerializedName("LoyltyConvenienceFee")
    @Expose
    private double loyltyConvenienceFee;

    public FareSummary() {
    }

    /**
     * Doubles are read by position with no tags, so this order must match writeToParcel exactly. A
     * mismatch gives wrong numbers rather than an error; for example, swapping taxes and totalFare
     * would show the tax amount as the total.
     */
    protected FareSummary(Parcel in) {
        baseFare = in.readDouble();
        discount = in.readDouble();
        taxes = in.readDouble();
        totalFare = in.readDouble();
        markup = in.readDouble();
        totalMiles = in.readDouble();
        loyltyConvenienceFee = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(baseFare);
        dest.writeDouble(discount);
        dest.writeDouble(taxes);
        dest.writeDouble(totalFare);
        dest.writeDouble(markup);
        dest.writeDouble(totalMiles);
        dest.writeDouble(loyltyConvenienceFee);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getTaxes() {
        return taxes;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public double getMarkup() {
        return markup;
    }

    public void setMarkup(double markup) {
        this.markup = markup;
    }

    public double getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(double totalMiles) {
        this.totalMiles = totalMiles;
    }

    public double getLoyltyConvenienceFee() {
        return loyltyConvenienceFee;
    }

    public void setLoyltyConvenienceFee(double loyltyConvenienceFee) {
        this.loyltyConvenienceFee = loyltyConvenienceFee;
    }

    public static Parcelable.Creator<FareSummary> getCREATOR() {
        return CREATOR;
    }

    /**
     * This is declared after getCREATOR, which still works because static field initialization
     * finishes before any static method can be called from outside the class.
     */
    public static final Parcelable.Creator<FareSummary> CREATOR = new Parcelable.Creator<FareSummary>() {
        @Override
        public FareSummary createFromParcel(Parcel in) {
            return new FareSummary(in);
        }

        @Override
        public FareSummary[] newArray(int size) {
            return new FareSummary[size];
        }
    };
}

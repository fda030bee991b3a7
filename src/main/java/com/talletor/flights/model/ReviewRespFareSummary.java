/*
 * Holds fare totals: base fare, discount, markup, taxes, total fare and total miles. The
 * Parcelable methods copy all six doubles in one fixed order. Nothing here computes TotalFare from
 * the other parts; the class only carries the values it is given.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespFareSummary implements Parcelable {

    public static final Creator<ReviewRespFareSummary> CREATOR = new Creator<ReviewRespFareSummary>() {
        @Override
        public ReviewRespFareSummary createFromParcel(Parcel in) {
            return new ReviewRespFareSummary(in);
        }

        @Override
        public ReviewRespFareSummary[] newArray(int size) {
            return new ReviewRespFareSummary[size];
        }
    };
    @Expose
    double BaseFare;
    @Expose
    double Discount;
    @Expose
    double Markup;
    @Expose
    double Taxes;
    double TotalFare;
    double TotalMiles;

    /**
     * All six values are doubles, so only the order keeps them apart. Swapping two reads would
     * silently exchange, for example, Discount and Markup without any error.
     */
    protected ReviewRespFareSummary(Parcel in) {
        BaseFare = in.readDouble();
        Discount = in.readDouble();
        Markup = in.readDouble();
        Taxes = in.readDouble();
        TotalFare = in.readDouble();
        TotalMiles = in.readDouble();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(BaseFare);
        dest.writeDouble(Discount);
        dest.writeDouble(Markup);
        dest.writeDouble(Taxes);
        dest.writeDouble(TotalFare);
        dest.writeDouble(TotalMiles);
    }

    public double getBaseFare() {
        return BaseFare;
    }

    public void setBaseFare(double baseFare) {
        BaseFare = baseFare;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public double getMarkup() {
        return Markup;
    }

    public void setMarkup(double markup) {
        Markup = markup;
    }

    public double getTaxes() {
        return Taxes;
    }

    public void setTaxes(double taxes) {
        Taxes = taxes;
    }

    public double getTotalFare() {
        return TotalFare;
    }

    public void setTotalFare(double totalFare) {
        TotalFare = totalFare;
    }

    public double getTotalMiles() {
        return TotalMiles;
    }

    public void setTotalMiles(double totalMiles) {
        TotalMiles = totalMiles;
    }

    public static Creator<ReviewRespFareSummary> getCREATOR() {
        return CREATOR;
    }
}

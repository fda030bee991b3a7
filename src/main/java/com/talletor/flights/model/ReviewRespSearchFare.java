/*
 * Carries the fare breakdown of a route (base, discount, taxes, total, markup and miles) as
 * strings, parsed by Gson and passed between components as a Parcel. Amounts stay strings, so any
 * arithmetic must parse them first.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespSearchFare implements Parcelable {
    @Expose
    String BaseFare;
    @Expose
    String Discount;
    @Expose
    String Taxes;
    @Expose
    String TotalFare;
    @Expose
    String Markup;
    @Expose
    String TotalMiles;

    /**
     * Reads the six strings in the order writeToParcel writes them, and a null string written
     * there comes back as null.
     */
    protected ReviewRespSearchFare(Parcel in) {
        BaseFare = in.readString();
        Discount = in.readString();
        Taxes = in.readString();
        TotalFare = in.readString();
        Markup = in.readString();
        TotalMiles = in.readString();
    }

    public static final Creator<ReviewRespSearchFare> CREATOR = new Creator<ReviewRespSearchFare>() {
        @Override
        public ReviewRespSearchFare createFromParcel(Parcel in) {
            return new ReviewRespSearchFare(in);
        }

        @Override
        public ReviewRespSearchFare[] newArray(int size) {
            return new ReviewRespSearchFare[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a write here and a read at the same position in the
        // constructor.
        dest.writeString(BaseFare);
        dest.writeString(Discount);
        dest.writeString(Taxes);
        dest.writeString(TotalFare);
        dest.writeString(Markup);
        dest.writeString(TotalMiles);
    }

    public String getBaseFare() {
        return BaseFare;
    }

    public void setBaseFare(String baseFare) {
        BaseFare = baseFare;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getTaxes() {
        return Taxes;
    }

    public void setTaxes(String taxes) {
        Taxes = taxes;
    }

    public String getTotalFare() {
        return TotalFare;
    }

    public void setTotalFare(String totalFare) {
        TotalFare = totalFare;
    }

    public String getMarkup() {
        return Markup;
    }

    public void setMarkup(String markup) {
        Markup = markup;
    }

    public String getTotalMiles() {
        return TotalMiles;
    }

    public void setTotalMiles(String totalMiles) {
        TotalMiles = totalMiles;
    }

    public static Creator<ReviewRespSearchFare> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Holds the fare of one route in a review response: combo code, combo flight numbers, fare
 * category, one summary of totals and a per-passenger-type breakup list. Gson maps the JSON onto
 * these fields. The Parcelable code writes and reads the five fields in matching order, so the
 * fare can pass between Android components.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRespFare implements Parcelable {

    public static final Creator<ReviewRespFare> CREATOR = new Creator<ReviewRespFare>() {
        @Override
        public ReviewRespFare createFromParcel(Parcel in) {
            return new ReviewRespFare(in);
        }

        @Override
        public ReviewRespFare[] newArray(int size) {
            return new ReviewRespFare[size];
        }
    };
    @Expose
    String ComboCode;
    @Expose
    String ComboFlightNumbers;
    @Expose
    String FareCategory;
    @Expose
    @SerializedName(value = "FareSummary")
    ReviewRespFareSummary FareSummary;

    @Expose
    @SerializedName(value = "FareBreakUp")
    ArrayList<ReviewRespFareBreakup> FareBreakUp;

    /**
     * The nested summary is read with its class's loader because writeParcelable stores its class
     * name. The breakup list is rebuilt element by element with ReviewRespFareBreakup.CREATOR.
     */
    protected ReviewRespFare(Parcel in) {
        ComboCode = in.readString();
        ComboFlightNumbers = in.readString();
        FareCategory = in.readString();
        FareSummary = in.readParcelable(ReviewRespFareSummary.class.getClassLoader());
        FareBreakUp = in.createTypedArrayList(ReviewRespFareBreakup.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ComboCode);
        dest.writeString(ComboFlightNumbers);
        dest.writeString(FareCategory);
        dest.writeParcelable(FareSummary, flags);
        dest.writeTypedList(FareBreakUp);
    }

    public String getComboCode() {
        return ComboCode;
    }

    public void setComboCode(String comboCode) {
        ComboCode = comboCode;
    }

    public String getComboFlightNumbers() {
        return ComboFlightNumbers;
    }

    public void setComboFlightNumbers(String comboFlightNumbers) {
        ComboFlightNumbers = comboFlightNumbers;
    }

    public String getFareCategory() {
        return FareCategory;
    }

    public void setFareCategory(String fareCategory) {
        FareCategory = fareCategory;
    }

    public ReviewRespFareSummary getFareSummary() {
        return FareSummary;
    }

    public void setFareSummary(ReviewRespFareSummary fareSummary) {
        FareSummary = fareSummary;
    }

    public ArrayList<ReviewRespFareBreakup> getFareBreakUp() {
        return FareBreakUp;
    }

    public void setFareBreakUp(ArrayList<ReviewRespFareBreakup> fareBreakUp) {
        FareBreakUp = fareBreakUp;
    }

    public static Creator<ReviewRespFare> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Describes one priced fare option: a category, combo identifiers, a FareSummary of totals and a
 * FareBreakUp list, read from JSON by Gson and passed between components as a Parcelable. Every
 * scalar and the summary go through writeValue/readValue, which tag each value with its type, so
 * null strings and a null summary survive the round trip. The list uses writeList/readList, which
 * record each element's class, so FareBreakUp must stay a Parcelable that its class loader can
 * find.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Fare implements Parcelable {

    @SerializedName("FareCategory")
    @Expose
    private String fareCategory;
    @SerializedName("ComboCode")
    @Expose
    private String comboCode;
    @SerializedName("ComboFlightNumbers")
    @Expose
    private String comboFlightNumbers;
    @SerializedName("FareSummary")
    @Expose
    private FareSummary fareSummary;
    @SerializedName("FareBreakUp")
    @Expose
    private ArrayList<FareBreakUp> fareBreakUp = null;

    /**
     * Gson can build instances through this no-arg constructor, leaving fareBreakUp null when the
     * JSON has no "FareBreakUp" key.
     */
    public Fare() {
    }

    protected Fare(Parcel in) {
        this.fareCategory = ((String) in.readValue((String.class.getClassLoader())));
        this.comboCode = ((String) in.readValue((String.class.getClassLoader())));
        this.comboFlightNumbers = ((String) in.readValue((String.class.getClassLoader())));
        this.fareSummary = ((FareSummary) in.readValue((FareSummary.class.getClassLoader())));
        // A fresh list is created before readList appends into it, so fareBreakUp is never null
        // after unparcelling, even if it was null when written.
        this.fareBreakUp = new ArrayList<>();
        in.readList(this.fareBreakUp, (FareBreakUp.class.getClassLoader()));
    }

    public String getFareCategory() {
        return fareCategory;
    }

    public void setFareCategory(String fareCategory) {
        this.fareCategory = fareCategory;
    }

    public String getComboCode() {
        return comboCode;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public String getComboFlightNumbers() {
        return comboFlightNumbers;
    }

    public void setComboFlightNumbers(String comboFlightNumbers) {
        this.comboFlightNumbers = comboFlightNumbers;
    }

    public FareSummary getFareSummary() {
        return fareSummary;
    }

    public void setFareSummary(FareSummary fareSummary) {
        this.fareSummary = fareSummary;
    }

    public ArrayList<FareBreakUp> getFareBreakUp() {
        return fareBreakUp;
    }

    public void setFareBreakUp(ArrayList<FareBreakUp> fareBreakUp) {
        this.fareBreakUp = fareBreakUp;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fareCategory);
        dest.writeValue(comboCode);
        dest.writeValue(comboFlightNumbers);
        // writeValue stores the summary's class name before its fields, so readValue can find
        // FareSummary's CREATOR through the given class loader.
        dest.writeValue(fareSummary);
        dest.writeList(fareBreakUp);
    }

    public static final Parcelable.Creator<Fare> CREATOR = new Creator<Fare>() {
        @Override
        public Fare createFromParcel(Parcel in) {
            return new Fare(in);
        }

        @Override
        public Fare[] newArray(int size) {
            return new Fare[size];
        }
    };

}

/*
 * Holds the before-departure fee rules for an adult passenger, which Gson fills from the
 * "beforeDepartureRules" key, and lets them pass between Android components as a Parcelable. The
 * one nested BeforeDepartureRuleModel is written and read as a Parcelable, so that class's own
 * CREATOR rebuilds it.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdultModel implements Parcelable {

    @SerializedName("beforeDepartureRules")
    @Expose
    BeforeDepartureRuleModel beforeDepartureRuleModel;

    protected AdultModel(Parcel in) {
        // Reads the nested model back with that class's own class loader. The read pairs with the
        // writeParcelable call in writeToParcel, so a null field comes back as null.
        beforeDepartureRuleModel = in.readParcelable(BeforeDepartureRuleModel.class.getClassLoader());
    }

    public static final Creator<AdultModel> CREATOR = new Creator<AdultModel>() {
        @Override
        public AdultModel createFromParcel(Parcel in) {
            return new AdultModel(in);
        }

        @Override
        public AdultModel[] newArray(int size) {
            return new AdultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(beforeDepartureRuleModel, i);
    }

    public BeforeDepartureRuleModel getBeforeDepartureRuleModel() {
        return beforeDepartureRuleModel;
    }

    public void setBeforeDepartureRuleModel(BeforeDepartureRuleModel beforeDepartureRuleModel) {
        this.beforeDepartureRuleModel = beforeDepartureRuleModel;
    }

    public static Creator<AdultModel> getCREATOR() {
        return CREATOR;
    }
}

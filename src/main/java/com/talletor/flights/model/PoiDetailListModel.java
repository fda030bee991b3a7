/*
 * Holds four strings: ID card number and type, passport number and visa type. Like
 * PassportDetailsModel it has only a protected Parcel constructor, plain getters and setters, and
 * no Request parent. writeToParcel emits the four strings in one fixed order, and the constructor
 * mirrors that order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PoiDetailListModel implements Parcelable {



    @Expose
    String IdCardNumber;
    @Expose
    String IdCardType;
    @Expose
    String PassportNumber;
    @Expose
    String VisaType;

    /**
     * Must read in writeToParcel's order: card number, card type, passport number, visa type; a
     * mismatch would put, for example, the card type into the card number.
     */
    protected PoiDetailListModel(Parcel in) {
        IdCardNumber = in.readString();
        IdCardType = in.readString();
        PassportNumber = in.readString();
        VisaType = in.readString();
    }

    /**
     * Parcelable requires this public static final CREATOR to rebuild instances and allocate typed
     * arrays.
     */
    public static final Creator<PoiDetailListModel> CREATOR = new Creator<PoiDetailListModel>() {
        @Override
        public PoiDetailListModel createFromParcel(Parcel in) {
            return new PoiDetailListModel(in);
        }

        @Override
        public PoiDetailListModel[] newArray(int size) {
            return new PoiDetailListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep in step with the constructor when adding or moving a field.
        dest.writeString(IdCardNumber);
        dest.writeString(IdCardType);
        dest.writeString(PassportNumber);
        dest.writeString(VisaType);
    }

    public String getIdCardNumber() {
        return IdCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        IdCardNumber = idCardNumber;
    }

    public String getIdCardType() {
        return IdCardType;
    }

    public void setIdCardType(String idCardType) {
        IdCardType = idCardType;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public String getVisaType() {
        return VisaType;
    }

    public void setVisaType(String visaType) {
        VisaType = visaType;
    }

    /**
     * Static accessor for the shared CREATOR.
     */
    public static Creator<PoiDetailListModel> getCREATOR() {
        return CREATOR;
    }
}

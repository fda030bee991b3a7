/*
 * Carries a passenger's passport data as five plain strings: number, issue and expiry dates, place
 * of issue and nationality. Dates are stored as given, with no parsing or range check. It
 * implements Parcelable but does not extend Request. It declares no no-arg constructor; the only
 * constructor is the protected one that reads from a Parcel. The five strings are written and read
 * in one fixed order, and the setters change fields in place afterwards.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PassportDetailsModel implements Parcelable {



    @Expose
    String PassportNumber;
    /**
     * Issue and expiry dates stay strings, so nothing here checks their format or that expiry
     * comes after issue.
     */
    @Expose
    String PassportIssueDate;
    @Expose
    String PassportExpiryDate;
    @Expose
    String PlaceOfIssue;
    @Expose
    String Nationality;

    /**
     * Reads the five strings in the order writeToParcel writes them: number, issue date, expiry
     * date, place of issue, nationality.
     */
    protected PassportDetailsModel(Parcel in) {
        PassportNumber = in.readString();
        PassportIssueDate = in.readString();
        PassportExpiryDate = in.readString();
        PlaceOfIssue = in.readString();
        Nationality = in.readString();
    }

    /**
     * Parcelable requires this public static final CREATOR to rebuild instances and allocate
     * arrays of them.
     */
    public static final Creator<PassportDetailsModel> CREATOR = new Creator<PassportDetailsModel>() {
        @Override
        public PassportDetailsModel createFromParcel(Parcel in) {
            return new PassportDetailsModel(in);
        }

        @Override
        public PassportDetailsModel[] newArray(int size) {
            return new PassportDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(PassportNumber);
        parcel.writeString(PassportIssueDate);
        parcel.writeString(PassportExpiryDate);
        parcel.writeString(PlaceOfIssue);
        parcel.writeString(Nationality);
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public String getPassportIssueDate() {
        return PassportIssueDate;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        PassportIssueDate = passportIssueDate;
    }

    public String getPassportExpiryDate() {
        return PassportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        PassportExpiryDate = passportExpiryDate;
    }

    public String getPlaceOfIssue() {
        return PlaceOfIssue;
    }



    public void setPlaceOfIssue(String placeOfIssue) {
        PlaceOfIssue = placeOfIssue;
    }



    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    /**
     * Static accessor that hands back the shared CREATOR.
     */
    public static Creator<PassportDetailsModel> getCREATOR() {
        return CREATOR;
    }
}

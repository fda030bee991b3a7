/*
 * Holds a contact's name parts, phone numbers, email and nationality as plain strings and makes
 * them Parcelable for passing between Android components. The fields have no @SerializedName, so
 * Gson maps them to JSON keys spelled exactly like the capitalised field names. The Parcel
 * constructor and writeToParcel both go through the nine strings in the same order, from Prefix to
 * Nationality.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ContactDetails implements Parcelable {

    @Expose
    String Prefix;
    @Expose
    String FullName;
    @Expose
    String FirstName;
    @Expose
    String MiddleName;
    @Expose
    String LastName;
    @Expose
    String Mobile;
    @Expose
    String Telephone;
    @Expose
    String Email;
    @Expose
    String Nationality;

    /**
     * Empty constructor, so an instance can be built by hand and filled through the setters before
     * it is sent or serialised.
     */
    public ContactDetails(){}

    protected ContactDetails(Parcel in) {
        // Reads nine strings by position. They all share one type, so a mismatch with the order in
        // writeToParcel would not fail; it would, for example, put the mobile number into
        // Telephone.
        Prefix = in.readString();
        FullName = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Mobile = in.readString();
        Telephone = in.readString();
        Email = in.readString();
        Nationality = in.readString();
    }

    public static final Creator<ContactDetails> CREATOR = new Creator<ContactDetails>() {
        @Override
        public ContactDetails createFromParcel(Parcel in) {
            return new ContactDetails(in);
        }

        @Override
        public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    /**
     * Returns the same CREATOR object held in the static field.
     */
    public static Creator<ContactDetails> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset fields come back
        // unchanged.
        dest.writeString(Prefix);
        dest.writeString(FullName);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeString(Mobile);
        dest.writeString(Telephone);
        dest.writeString(Email);
        dest.writeString(Nationality);
    }
}

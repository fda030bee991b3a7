/*
 * Holds one set of contact details as Strings that Gson can read or write and that can be passed
 * between Android components as a Parcelable: title, first, middle and last name, email, phone and
 * mobile. writeToParcel and the Parcel constructor handle the seven fields in one shared order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ContactInfoModel implements Parcelable {

    @Expose String Title;
    @Expose String FirstName;
    @Expose String MiddleName;
    @Expose String LastName;
    @Expose String Email;
    @Expose String Phone;
    @Expose String Mobile;

    /**
     * Leaves every field null until the setters fill it.
     */
    public ContactInfoModel() {
    }

    /**
     * Reads in the same order writeToParcel writes, and null strings come back null.
     */
    protected ContactInfoModel(Parcel in) {
        Title = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Email = in.readString();
        Phone = in.readString();
        Mobile = in.readString();
    }

    public static final Creator<ContactInfoModel> CREATOR = new Creator<ContactInfoModel>() {
        @Override
        public ContactInfoModel createFromParcel(Parcel in) {
            return new ContactInfoModel(in);
        }

        @Override
        public ContactInfoModel[] newArray(int size) {
            return new ContactInfoModel[size];
        }
    };

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public static Creator<ContactInfoModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Title);
        parcel.writeString(FirstName);
        parcel.writeString(MiddleName);
        parcel.writeString(LastName);
        parcel.writeString(Email);
        parcel.writeString(Phone);
        parcel.writeString(Mobile);

    }
}

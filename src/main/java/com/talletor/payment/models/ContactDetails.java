/*
 * Name and contact record with seven string fields: middle name, email, telephone, mobile, first
 * name, prefix and last name. It is filled through setters. CreateOrderRequestModel carries it as
 * a list, and writes and reads each element through this class's writeToParcel and CREATOR.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ContactDetails implements Parcelable {

    @Expose
    private String MiddleName;
    @Expose
    private String Email;
    @Expose
    private String Telephone;
    @Expose
    private String Mobile;
    @Expose
    private String FirstName;
    @Expose
    private String Prefix;
    @Expose
    private String LastName;

    /**
     * Field order is middle name, email, telephone, mobile, first name, prefix, last name.
     * writeToParcel must keep the same sequence, or, for example, Email would come back holding
     * the telephone value.
     */
    protected ContactDetails(Parcel in) {
        MiddleName = in.readString();
        Email = in.readString();
        Telephone = in.readString();
        Mobile = in.readString();
        FirstName = in.readString();
        Prefix = in.readString();
        LastName = in.readString();
    }

    public ContactDetails() {

    }

    /**
     * Called once for each list element when CreateOrderRequestModel writes its contact list with
     * writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MiddleName);
        dest.writeString(Email);
        dest.writeString(Telephone);
        dest.writeString(Mobile);
        dest.writeString(FirstName);
        dest.writeString(Prefix);
        dest.writeString(LastName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passed to createTypedArrayList by CreateOrderRequestModel, so each element of the contact
     * list is rebuilt through this constructor.
     */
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

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }
}

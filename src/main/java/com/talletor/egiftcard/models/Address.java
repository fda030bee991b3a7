/*
 * Holds one contact and postal address as eleven strings, filled through setters and carried
 * between Android components as a Parcelable. The Gson @Expose marks let it be written as JSON
 * when Gson is built to honour only exposed fields, and GiftCardRequest embeds it for billing and
 * shipping. writeToParcel and the Parcel constructor are a pair that must keep the same field
 * order.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Address implements Parcelable {

    @Expose
    String Type;
    @Expose
    String FirstName;
    @Expose
    String LastName;
    @Expose
    String ContactNo;
    @Expose
    String Email;
    @Expose
    String Address1;
    @Expose
    String Address2;
    @Expose
    String Landmark;
    @Expose
    String City;
    @Expose
    String State;
    @Expose
    String Pincode;

    public Address() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Parcel values carry no
     * names, so reordering, adding or removing a field on one side only shifts every later value
     * into the wrong field. A null field round-trips as null.
     */
    protected Address(Parcel in) {
        Type = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        ContactNo = in.readString();
        Email = in.readString();
        Address1 = in.readString();
        Address2 = in.readString();
        Landmark = in.readString();
        City = in.readString();
        State = in.readString();
        Pincode = in.readString();
    }

    public void setType(String type) {
        Type = type;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setState(String state) {
        State = state;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    /**
     * Used by Android to rebuild instances, including when an Address is read back as a nested
     * Parcelable inside GiftCardRequest.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(ContactNo);
        dest.writeString(Email);
        dest.writeString(Address1);
        dest.writeString(Address2);
        dest.writeString(Landmark);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(Pincode);
    }
}

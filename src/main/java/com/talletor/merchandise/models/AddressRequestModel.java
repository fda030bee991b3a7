/*
 * Request body for saving an address, carrying eight @Expose string fields: full name, contact
 * number, two address lines, landmark, city, state and pincode. It has setters only, so callers
 * fill it and hand it on, and it can also travel in a Parcel. Unlike AddressModel it has no Type,
 * Id or Email.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class AddressRequestModel extends Request implements Parcelable {

    @Expose
    String ContactNo;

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

    @Expose
    String FullName;

    /**
     * Reads in the order writeToParcel writes, with ContactNo first and FullName last. This
     * differs from AddressModel's order, so the two classes' parcels are not interchangeable, and
     * these two methods must change together.
     */
    protected AddressRequestModel(Parcel in) {
        ContactNo = in.readString();
        Address1 = in.readString();
        Address2 = in.readString();
        Landmark = in.readString();
        City = in.readString();
        State = in.readString();
        Pincode = in.readString();
        FullName = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ContactNo);
        dest.writeString(Address1);
        dest.writeString(Address2);
        dest.writeString(Landmark);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(Pincode);
        dest.writeString(FullName);
    }

    /**
     * No-argument constructor for building a request and filling it through the setters.
     */
    public AddressRequestModel() {

    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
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

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor; it must stay public static final and
     * named CREATOR for the platform to find it.
     */
    public static final Creator<AddressRequestModel> CREATOR = new Creator<AddressRequestModel>() {
        @Override
        public AddressRequestModel createFromParcel(Parcel in) {
            return new AddressRequestModel(in);
        }

        @Override
        public AddressRequestModel[] newArray(int size) {
            return new AddressRequestModel[size];
        }
    };
}

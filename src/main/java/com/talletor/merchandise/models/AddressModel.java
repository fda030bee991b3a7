/*
 * Holds one address record as strings: contact details, the address lines, an id and a type. It
 * moves between components through a Parcel. writeToParcel writes the eleven fields in a fixed
 * order and the Parcel constructor reads them back in that same order, so adding or moving a field
 * means changing both together. The getters and setters give plain access to each field, and none
 * checks or formats its value.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressModel implements Parcelable {

    String Type;
    String FullName;
    String ContactNo;
    String Address1;
    String Address2;
    String Landmark;
    String City;
    String State;
    /**
     * Pincode and ContactNo are strings, so leading zeros are kept as entered.
     */
    String Pincode;
    String Id;
    String Email;

    public AddressModel() {
    }

    /**
     * Eleven readString calls in the order writeToParcel writes them. A null field comes back as
     * null, because writeString accepts null and readString returns it.
     */
    protected AddressModel(Parcel in) {
        Type = in.readString();
        FullName = in.readString();
        ContactNo = in.readString();
        Address1 = in.readString();
        Address2 = in.readString();
        Landmark = in.readString();
        City = in.readString();
        State = in.readString();
        Pincode = in.readString();
        Id = in.readString();
        Email = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(FullName);
        dest.writeString(ContactNo);
        dest.writeString(Address1);
        dest.writeString(Address2);
        dest.writeString(Landmark);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(Pincode);
        dest.writeString(Id);
        dest.writeString(Email);
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public static Creator<AddressModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * The platform finds this Creator by name to rebuild AddressModel instances; newArray supplies
     * a typed array of the requested size.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }
}

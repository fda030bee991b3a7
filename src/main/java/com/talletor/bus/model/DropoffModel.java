/*
 * Describes one drop-off point as a Parcelable that Gson can also fill. Seven Strings hold the
 * code, contact, landmark, address, time, area and name, and a boolean isChecked is changed
 * through setChecked. The Parcel constructor and writeToParcel move the seven strings in one
 * order, followed by the flag packed into a byte.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class DropoffModel implements Parcelable {

    @Expose private String Code,Contact,Landmark,Address;
    @Expose private String Time,Area,Name;
    /**
     * Gson maps this field by its name, so its JSON key is isChecked.
     */
    @Expose private boolean isChecked;

    /**
     * Leaves every string null and isChecked false.
     */
    public DropoffModel() {
    }

    /**
     * Reads the seven strings and then the flag byte, in write order.
     */
    protected DropoffModel(Parcel in) {
        Code = in.readString();
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<DropoffModel> CREATOR = new Creator<DropoffModel>() {
        @Override
        public DropoffModel createFromParcel(Parcel in) {
            return new DropoffModel(in);
        }

        @Override
        public DropoffModel[] newArray(int size) {
            return new DropoffModel[size];
        }
    };

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public static Creator<DropoffModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Code);
        parcel.writeString(Contact);
        parcel.writeString(Landmark);
        parcel.writeString(Address);
        parcel.writeString(Time);
        parcel.writeString(Area);
        parcel.writeString(Name);
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }
}

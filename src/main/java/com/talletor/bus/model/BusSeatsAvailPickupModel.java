/*
 * Carries a pickup point's contact, landmark, address, time, area, name and code as seven strings,
 * so it can cross Android component boundaries as a Parcel. The protected constructor reads the
 * strings in exactly the order writeToParcel writes them. Because all seven share one type,
 * reordering one side would raise no error but would silently swap values, for example Time
 * landing in Address. The accessors simply get and set the fields.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusSeatsAvailPickupModel implements Parcelable
{
    String Contact;
    String Landmark;
    String Address;
    /**
     * Time is kept as a String, so no parsing or format check happens here.
     */
    String Time;
    String Area;
    String Name;
    String Code;

    /**
     * Instances can only be built from a Parcel, since there is no no-argument constructor.
     */
    protected BusSeatsAvailPickupModel(Parcel in)
    {
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        Code = in.readString();
    }

    /**
     * Framework entry point for unparceling single objects and arrays; newArray returns an array
     * of nulls of the given size.
     */
    public static final Creator<BusSeatsAvailPickupModel> CREATOR = new Creator<BusSeatsAvailPickupModel>() {
        @Override
        public BusSeatsAvailPickupModel createFromParcel(Parcel in) {
            return new BusSeatsAvailPickupModel(in);
        }

        @Override
        public BusSeatsAvailPickupModel[] newArray(int size) {
            return new BusSeatsAvailPickupModel[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order is Contact, Landmark, Address, Time, Area, Name, Code, and each null string
        // is written as null and read back as null.
        dest.writeString(Contact);
        dest.writeString(Landmark);
        dest.writeString(Address);
        dest.writeString(Time);
        dest.writeString(Area);
        dest.writeString(Name);
        dest.writeString(Code);
    }

    public String getContact()
    {
        return Contact;
    }

    public void setContact(String contact)
    {
        Contact = contact;
    }

    public String getLandmark()
    {
        return Landmark;
    }

    public void setLandmark(String landmark)
    {
        Landmark = landmark;
    }

    public String getAddress()
    {
        return Address;
    }

    public void setAddress(String address)
    {
        Address = address;
    }

    public String getTime()
    {
        return Time;
    }

    public void setTime(String time)
    {
        Time = time;
    }

    public String getArea()
    {
        return Area;
    }

    public void setArea(String area)
    {
        Area = area;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public String getCode()
    {
        return Code;
    }

    public void setCode(String code)
    {
        Code = code;
    }

    public static Creator<BusSeatsAvailPickupModel> getCREATOR()
    {
        return CREATOR;
    }


}

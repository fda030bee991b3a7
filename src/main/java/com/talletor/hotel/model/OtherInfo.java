/*
 * Extended hotel details: free-text description and facilities, four numeric counts, nested
 * location and policy objects, and lists of rooms, restaurants and images. writeToParcel emits
 * them in one long fixed sequence, and the Parcel constructor consumes them in the same sequence,
 * so the two methods must be edited together. The single nested objects travel as Parcelables with
 * their class names. The three lists travel as typed lists through each element class's CREATOR.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OtherInfo implements Parcelable {

    private String Description;
    private String Facilities;
    /**
     * The counts are held as doubles, so a value such as 120 is kept as 120.0. Callers that need a
     * whole number must convert it.
     */
    private double Number_Of_Rooms;
    private double Number_Of_Floors;
    private double Max_Adults;
    private double Max_Children;

    private LocationInfo Location_Info;
    private PolicyInfo Policy_Info;

    private ArrayList <Rooms> Rooms;
    private ArrayList<Restaurants> Restaurants;
    private ArrayList<Images> Images;

    /**
     * Reads six scalars, two nested objects and three lists, each with the reader that pairs with
     * its writer. readDouble pairs with writeDouble, readParcelable with writeParcelable, and
     * createTypedArrayList with writeTypedList.
     */
    protected OtherInfo(Parcel in) {
        Description = in.readString();
        Facilities = in.readString();
        Number_Of_Rooms = in.readDouble();
        Number_Of_Floors = in.readDouble();
        Max_Adults = in.readDouble();
        Max_Children = in.readDouble();
        // readParcelable needs a class loader that can find the class whose name writeParcelable
        // recorded. A null object that was written reads back as null.
        Location_Info = in.readParcelable(LocationInfo.class.getClassLoader());
        Policy_Info = in.readParcelable(PolicyInfo.class.getClassLoader());
        // The package-qualified class names are needed here. A bare Rooms, Restaurants or Images
        // would resolve to the fields of the same names, not to the classes that hold CREATOR.
        Rooms = in.createTypedArrayList(com.talletor.hotel.model.Rooms.CREATOR);
        Restaurants = in.createTypedArrayList(com.talletor.hotel.model.Restaurants.CREATOR);
        Images = in.createTypedArrayList(com.talletor.hotel.model.Images.CREATOR);
    }

    public static final Creator<OtherInfo> CREATOR = new Creator<OtherInfo>() {
        @Override
        public OtherInfo createFromParcel(Parcel in) {
            return new OtherInfo(in);
        }

        @Override
        public OtherInfo[] newArray(int size) {
            return new OtherInfo[size];
        }
    };

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getFacilities() {
        return Facilities;
    }

    public void setFacilities(String facilities) {
        Facilities = facilities;
    }

    public double getNumber_Of_Rooms() {
        return Number_Of_Rooms;
    }

    public void setNumber_Of_Rooms(double number_Of_Rooms) {
        Number_Of_Rooms = number_Of_Rooms;
    }

    public double getNumber_Of_Floors() {
        return Number_Of_Floors;
    }

    public void setNumber_Of_Floors(double number_Of_Floors) {
        Number_Of_Floors = number_Of_Floors;
    }

    public double getMax_Adults() {
        return Max_Adults;
    }

    public void setMax_Adults(double max_Adults) {
        Max_Adults = max_Adults;
    }

    public double getMax_Children() {
        return Max_Children;
    }

    public void setMax_Children(double max_Children) {
        Max_Children = max_Children;
    }

    public LocationInfo getLocation_Info() {
        return Location_Info;
    }

    public void setLocation_Info(LocationInfo location_Info) {
        Location_Info = location_Info;
    }

    public PolicyInfo getPolicy_Info() {
        return Policy_Info;
    }

    public void setPolicy_Info(PolicyInfo policy_Info) {
        Policy_Info = policy_Info;
    }

    public ArrayList<com.talletor.hotel.model.Rooms> getRooms() {
        return Rooms;
    }

    public void setRooms(ArrayList<com.talletor.hotel.model.Rooms> rooms) {
        Rooms = rooms;
    }

    public ArrayList<com.talletor.hotel.model.Restaurants> getRestaurants() {
        return Restaurants;
    }

    public void setRestaurants(ArrayList<com.talletor.hotel.model.Restaurants> restaurants) {
        Restaurants = restaurants;
    }

    public ArrayList<com.talletor.hotel.model.Images> getImages() {
        return Images;
    }

    public void setImages(ArrayList<com.talletor.hotel.model.Images> images) {
        Images = images;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Description);
        parcel.writeString(Facilities);
        parcel.writeDouble(Number_Of_Rooms);
        parcel.writeDouble(Number_Of_Floors);
        parcel.writeDouble(Max_Adults);
        parcel.writeDouble(Max_Children);
        // The flags value i is passed on unchanged to the nested objects.
        parcel.writeParcelable(Location_Info, i);
        parcel.writeParcelable(Policy_Info, i);
        parcel.writeTypedList(Rooms);
        parcel.writeTypedList(Restaurants);
        parcel.writeTypedList(Images);
    }

    @Override
    public int describeContents() { return 0;}
}

/*
 * Holds a restaurant's name and description and lets Android send it as a Parcel. The only
 * constructor is private and reads from a Parcel, so within this class new instances come only
 * through CREATOR. Fields are written and read in the order name, then description.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Restaurants implements Parcelable {
    private String Name ;
    private String Description ;

    public String getName(){ return Name; }
    public void setName(String Name){ this.Name=Name; }
    public String getDescription(){ return Description; } 
    public void setDescription(String Description){ this.Description=Description; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Description);
    }

    /**
     * Reads in the same order that writeToParcel writes.
     */
    private Restaurants(Parcel in) {
        Name = in.readString();
        Description = in.readString();
    }

    public static final Creator<Restaurants> CREATOR = new Creator<Restaurants>() {
        @Override
        public Restaurants createFromParcel(Parcel in) {
            return new Restaurants(in);
        }

        @Override
        public Restaurants[] newArray(int size) {
            return new Restaurants[size];
        }
    };
}

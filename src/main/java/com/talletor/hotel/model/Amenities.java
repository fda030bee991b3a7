/*
 * Groups the amenity names of one category, as a category string plus a list of names, and moves
 * them through a Parcel. Instances come from the private Parcel constructor via CREATOR, since no
 * public constructor is declared.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Amenities implements Parcelable {
    private String Category;
    private ArrayList<String> Amenity;

    public String getCategory ()
    {
        return Category;
    }

    public void setCategory (String Category)
    {
        this.Category = Category;
    }

    public ArrayList<String> getAmenity ()
    {
        return Amenity;
    }

    public void setAmenity (ArrayList<String> Amenity)
    {
        this.Amenity = Amenity;
    }

    /**
     * Reads the category and then the list, matching writeToParcel; a null list written there is
     * read back as null.
     */
    private Amenities(Parcel in) {
        Category = in.readString();
        Amenity = in.createStringArrayList();
    }

    public static final Creator<Amenities> CREATOR = new Creator<Amenities>() {
        @Override
        public Amenities createFromParcel(Parcel in) {
            return new Amenities(in);
        }

        @Override
        public Amenities[] newArray(int size) {
            return new Amenities[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Category);
        dest.writeStringList(Amenity);
    }
}

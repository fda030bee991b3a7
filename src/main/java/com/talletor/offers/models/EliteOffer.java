/*
 * Carries one offer's id, name, brand name and image list, and round-trips them through a Parcel
 * so that an offer can be handed between Android components.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EliteOffer implements Parcelable {

    String Id, Name, BrandName;
    ArrayList<Images> Images;

    /**
     * Reads values in the same order writeToParcel writes them: Id, Name, BrandName, Images.
     */
    protected EliteOffer(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        BrandName = in.readString();
        // readArrayList needs a class loader to rebuild the Parcelable Images elements that
        // writeList stored. It returns null if a null list was written.
        Images = in.readArrayList(Images.class.getClassLoader());
    }

    public static final Creator<EliteOffer> CREATOR = new Creator<EliteOffer>() {
        @Override
        public EliteOffer createFromParcel(Parcel in) {
            return new EliteOffer(in);
        }

        @Override
        public EliteOffer[] newArray(int size) {
            return new EliteOffer[size];
        }
    };

    public String getBrandName() {
        return BrandName;
    }

    public ArrayList<Images> getImages() {
        return Images;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // To add a field, put a write here and a read at the same position in the constructor.
        // Parcel data is positional, so a mismatch shifts every later value.
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(BrandName);
        dest.writeList(Images);
    }
}

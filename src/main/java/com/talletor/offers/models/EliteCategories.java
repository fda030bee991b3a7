/*
 * Holds a list of category entries, each with an id, a name and a display order, and lets the
 * entries sort by that order through compareTo. CREATOR builds instances through the Parcel
 * constructor, so instances can pass between Android components.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EliteCategories implements Parcelable {

    ArrayList<PageData> PageData;

    public ArrayList<PageData> getPageData() {
        return PageData;
    }

    protected EliteCategories(Parcel in) {
    }

    public static final Creator<EliteCategories> CREATOR = new Creator<EliteCategories>() {
        @Override
        public EliteCategories createFromParcel(Parcel in) {
            return new EliteCategories(in);
        }

        @Override
        public EliteCategories[] newArray(int size) {
            return new EliteCategories[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public class PageData implements Comparable {

        int DisplayOrder;
        String Id, Name;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public int getDisplayOrder() {
            return DisplayOrder;
        }

        @Override
        public int compareTo(Object o) {
            int DisplayOrder = ((PageData) o).getDisplayOrder();

            return (this.DisplayOrder - DisplayOrder);
        }
    }

}

/*
 * Holds one titled block of text for a route as three strings, written and read in the order route
 * name, title, text.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FareSectionModel implements Parcelable {

    String RouteName;
    String Title;
    String Text;

    /**
     * All three fields are strings, so a mismatch between this read order and writeToParcel would
     * not throw. It would silently put values into the wrong fields. readString gives back null
     * where writeString wrote null.
     */
    protected FareSectionModel(Parcel in) {
        RouteName = in.readString();
        Title = in.readString();
        Text = in.readString();
    }

    public static final Creator<FareSectionModel> CREATOR = new Creator<FareSectionModel>() {
        @Override
        public FareSectionModel createFromParcel(Parcel in) {
            return new FareSectionModel(in);
        }

        @Override
        public FareSectionModel[] newArray(int size) {
            return new FareSectionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RouteName);
        dest.writeString(Title);
        dest.writeString(Text);
    }

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String routeName) {
        RouteName = routeName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    /**
     * Returns the same CREATOR instance that FareSearchResponseModel passes to
     * createTypedArrayList.
     */
    public static Creator<FareSectionModel> getCREATOR() {
        return CREATOR;
    }
}

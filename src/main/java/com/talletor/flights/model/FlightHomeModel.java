/*
 * Pairs a Fragment with its tab title. Only the title goes into a Parcel, so a copy rebuilt
 * through CREATOR has a null fragment, and getFragment returns null until setFragment is called.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class FlightHomeModel implements Parcelable {

    Fragment fragment;
    String tabTitle;

    public FlightHomeModel(Fragment fragment, String tabTitle) {
        this.fragment = fragment;
        this.tabTitle = tabTitle;
    }

    protected FlightHomeModel(Parcel in) {
        tabTitle = in.readString();
    }

    public static final Creator<FlightHomeModel> CREATOR = new Creator<FlightHomeModel>() {
        @Override
        public FlightHomeModel createFromParcel(Parcel in) {
            return new FlightHomeModel(in);
        }

        @Override
        public FlightHomeModel[] newArray(int size) {
            return new FlightHomeModel[size];
        }
    };

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title is the only value written, which matches the single read in the Parcel
        // constructor. Fragment does not implement Parcelable, so it cannot be written here with
        // writeParcelable.
        dest.writeString(tabTitle);
    }
}

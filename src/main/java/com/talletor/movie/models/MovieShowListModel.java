/*
 * Groups one Cinema with the list of EventShow showings at it and parcels both. The cinema goes
 * through writeParcelable, which records its class name, and the showings go as a typed list
 * rebuilt through EventShow.CREATOR.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MovieShowListModel implements Parcelable {
    /**
     * The field has the same name as the Cinema type, so the class is written fully qualified
     * wherever the type is meant.
     */
    private Cinema Cinema;
    private ArrayList<EventShow> EventShows;

    protected MovieShowListModel(Parcel in) {
        // Passes Cinema's class loader so readParcelable can resolve the class name that
        // writeParcelable wrote.
        Cinema = in.readParcelable(com.talletor.movie.models.Cinema.class.getClassLoader());
        EventShows = in.createTypedArrayList(EventShow.CREATOR);
    }

    public static final Creator<MovieShowListModel> CREATOR = new Creator<MovieShowListModel>() {
        @Override
        public MovieShowListModel createFromParcel(Parcel in) {
            return new MovieShowListModel(in);
        }

        @Override
        public MovieShowListModel[] newArray(int size) {
            return new MovieShowListModel[size];
        }
    };

    public void setCinema(com.talletor.movie.models.Cinema cinema) {
        Cinema = cinema;
    }

    public com.talletor.movie.models.Cinema getCinema() {
        return Cinema;
    }

    public ArrayList<EventShow> getEventShow() {
        return EventShows;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(Cinema, i);
        parcel.writeTypedList(EventShows);
    }
}

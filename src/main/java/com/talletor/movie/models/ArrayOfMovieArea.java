/*
 * Holds a two-dimensional grid of MovieSeatHolder objects that the caller sets and reads back
 * through a plain getter and setter.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ArrayOfMovieArea implements Parcelable {

    private MovieSeatHolder[][] seatArray;

    protected ArrayOfMovieArea(Parcel in) {
    }

    public ArrayOfMovieArea() {
    }

    public static final Creator<ArrayOfMovieArea> CREATOR = new Creator<ArrayOfMovieArea>() {
        @Override
        public ArrayOfMovieArea createFromParcel(Parcel in) {
            return new ArrayOfMovieArea(in);
        }

        @Override
        public ArrayOfMovieArea[] newArray(int size) {
            return new ArrayOfMovieArea[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    /**
     * Returns the stored array itself, not a copy, so changes made through it are seen by everyone
     * holding this object.
     */
    public MovieSeatHolder[][] getSeatArray() {
        return seatArray;
    }

    public void setSeatArray(MovieSeatHolder[][] seatArray) {
        this.seatArray = seatArray;
    }
}

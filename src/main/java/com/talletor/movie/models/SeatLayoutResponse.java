/*
 * Wraps a list of SeatArea objects, marked with @Expose for Gson, and passes it between Android
 * components as a Parcelable. The only constructor reads from a Parcel, and getSeatAreas hands
 * back the stored list.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SeatLayoutResponse implements Parcelable {

    @Expose
    private List<SeatArea> SeatAreas;

    protected SeatLayoutResponse(Parcel in) {
        // Pairs with writeTypedList below, and a null list written there reads back as null here.
        SeatAreas = in.createTypedArrayList(SeatArea.CREATOR);
    }

    public static final Creator<SeatLayoutResponse> CREATOR = new Creator<SeatLayoutResponse>() {
        @Override
        public SeatLayoutResponse createFromParcel(Parcel in) {
            return new SeatLayoutResponse(in);
        }

        @Override
        public SeatLayoutResponse[] newArray(int size) {
            return new SeatLayoutResponse[size];
        }
    };

    public List<SeatArea> getSeatAreas() {
        return SeatAreas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(SeatAreas);
    }

}

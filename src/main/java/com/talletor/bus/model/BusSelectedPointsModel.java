/*
 * Declares a parcelable type with no fields, so a round trip carries no data and every rebuilt
 * instance is empty.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusSelectedPointsModel implements Parcelable
{



    /**
     * Reads nothing; any field added later must be read here in the same order writeToParcel
     * writes it.
     */
    protected BusSelectedPointsModel(Parcel in)
    {
    }

    public static final Creator<BusSelectedPointsModel> CREATOR = new Creator<BusSelectedPointsModel>() {
        @Override
        public BusSelectedPointsModel createFromParcel(Parcel in) {
            return new BusSelectedPointsModel(in);
        }

        @Override
        public BusSelectedPointsModel[] newArray(int size) {
            return new BusSelectedPointsModel[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes nothing, matching the constructor that reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

    }
}

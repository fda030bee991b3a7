/*
 * Carries a list of buses together with a flag telling whether a filter was applied, and can be
 * written to and restored from an Android Parcel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusFilterResultModel implements Parcelable {

    /**
     * Package-visible, so code in the same package can set it without the setter.
     */
    ArrayList<BusModel> busDetailsList;

    private boolean isFilterApply;

    public BusFilterResultModel() {
    }

    /**
     * Reads in the same order writeToParcel writes: the typed bus list first, then one byte where
     * any nonzero value means true.
     */
    protected BusFilterResultModel(Parcel in) {
        busDetailsList = in.createTypedArrayList(BusModel.CREATOR);
        isFilterApply = in.readByte() != 0;
    }

    public static final Creator<BusFilterResultModel> CREATOR = new Creator<BusFilterResultModel>() {
        @Override
        public BusFilterResultModel createFromParcel(Parcel in) {
            return new BusFilterResultModel(in);
        }

        @Override
        public BusFilterResultModel[] newArray(int size) {
            return new BusFilterResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(busDetailsList);
        // The boolean is stored as one byte, 1 for true and 0 for false, because it is read back
        // with readByte.
        dest.writeByte((byte) (isFilterApply ? 1 : 0));
    }

    public ArrayList<BusModel> getBusDetailsList() {
        return busDetailsList;
    }

    public void setBusDetailsList(ArrayList<BusModel> busDetailsList) {
        this.busDetailsList = busDetailsList;
    }

    public boolean isFilterApply() {
        return isFilterApply;
    }

    public void setFilterApply(boolean filterApply) {
        isFilterApply = filterApply;
    }

    public static Creator<BusFilterResultModel> getCREATOR() {
        return CREATOR;
    }
}

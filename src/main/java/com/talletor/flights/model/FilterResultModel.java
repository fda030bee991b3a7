/*
 * Bundles mainSolutionList and mainFlybackSolutionList with the isFilterApply flag, so a filtered
 * result can be handed between components as one Parcelable. Both lists are typed lists of
 * Solution, so Solution's CREATOR rebuilds each element and a null list stays null.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FilterResultModel implements Parcelable {

    ArrayList<Solution> mainSolutionList;
    ArrayList<Solution> mainFlybackSolutionList;
    private boolean isFilterApply;

    /**
     * The no-arg constructor leaves both lists null and the flag false until the setters are
     * called.
     */
    public FilterResultModel() {

    }

    protected FilterResultModel(Parcel in) {
        mainSolutionList = in.createTypedArrayList(Solution.CREATOR);
        mainFlybackSolutionList = in.createTypedArrayList(Solution.CREATOR);
        // The flag travels as a single byte after the two lists. writeToParcel stores 1 for true
        // and 0 for false, and any nonzero byte reads back as true.
        isFilterApply = in.readByte() != 0;
    }

    public static final Creator<FilterResultModel> CREATOR = new Creator<FilterResultModel>() {
        @Override
        public FilterResultModel createFromParcel(Parcel in) {
            return new FilterResultModel(in);
        }

        @Override
        public FilterResultModel[] newArray(int size) {
            return new FilterResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mainSolutionList);
        dest.writeTypedList(mainFlybackSolutionList);
        dest.writeByte((byte) (isFilterApply ? 1 : 0));
    }

    public ArrayList<Solution> getMainSolutionList() {
        return mainSolutionList;
    }

    public void setMainSolutionList(ArrayList<Solution> mainSolutionList) {
        this.mainSolutionList = mainSolutionList;
    }

    public ArrayList<Solution> getMainFlybackSolutionList() {
        return mainFlybackSolutionList;
    }

    public void setMainFlybackSolutionList(ArrayList<Solution> mainFlybackSolutionList) {
        this.mainFlybackSolutionList = mainFlybackSolutionList;
    }

    public boolean isFilterApply() {
        return isFilterApply;
    }

    public void setFilterApply(boolean filterApply) {
        isFilterApply = filterApply;
    }

    public static Creator<FilterResultModel> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Holds one route from a search result, made up of a name, its filter info and a list of
 * solutions. Gson binds it from JSON using explicit key names. It is passed around as a Parcel
 * through the generic writeValue and writeList calls, which tag each value with its type.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Route implements Parcelable {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("FilterInfo")
    @Expose
    private FilterInfo filterInfo;
    @SerializedName("Solutions")
    @Expose
    private ArrayList<Solution> solutions = null;

    /**
     * Gson can use this no-argument constructor when building from JSON.
     */
    public Route() {
    }

    protected Route(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        filterInfo = (FilterInfo) in.readValue(FilterInfo.class.getClassLoader());
        // readList fills the given list, so it must exist first
        solutions = new ArrayList<>();
        // If writeToParcel wrote a null list, readList adds nothing, so solutions comes back empty
        // rather than null.
        in.readList(solutions, (Solution.class.getClassLoader()));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public void setFilterInfo(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    public ArrayList<Solution> getSolutions() {
        return solutions;
    }

    public void setSolutions(ArrayList<Solution> solutions) {
        this.solutions = solutions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(filterInfo);
        // Order must match the constructor: name, then filterInfo, then solutions.
        dest.writeList(solutions);
    }

    public static final Parcelable.Creator<Route> CREATOR = new Parcelable.Creator<Route>() {
        public Route createFromParcel(Parcel source) {
            return new Route(source);
        }

        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

}

/*
 * Carries the bounds used to filter search results: a maximum stop count, price and duration
 * ranges, and the airlines in scope. Gson parses them, and they are passed in Parcels. Each bound
 * is a boxed Integer written with writeValue, so a bound missing from the JSON stays null through
 * parcelling, and callers must check for null before unboxing. The airline list uses
 * writeList/readList and comes last in the parcel layout.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterInfo implements Parcelable {

    @SerializedName("MaxStops")
    @Expose
    private Integer maxStops;
    @SerializedName("MinPrice")
    @Expose
    private Integer minPrice;
    @SerializedName("MaxPrice")
    @Expose
    private Integer maxPrice;
    @SerializedName("MinDuration")
    @Expose
    private Integer minDuration;
    @SerializedName("MaxDuration")
    @Expose
    private Integer maxDuration;
    /**
     * The JSON key is "AirlineInScopeModel" rather than the field's own name, so a payload must
     * use that key for the list to be filled.
     */
    @SerializedName("AirlineInScopeModel")
    @Expose
    private ArrayList<AirlineInScopeModel> airlineInScope = null;

    public FilterInfo() {
    }

    /**
     * Reads the five Integers in the order maxStops, minPrice, maxPrice, minDuration, maxDuration.
     * Swapping minPrice and maxPrice here would invert the price range with no error, since both
     * are Integers.
     */
    protected FilterInfo(Parcel in) {
        maxStops = ((Integer) in.readValue((Integer.class.getClassLoader())));
        minPrice = ((Integer) in.readValue((Integer.class.getClassLoader())));
        maxPrice = ((Integer) in.readValue((Integer.class.getClassLoader())));
        minDuration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        maxDuration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // The list is created before readList appends into it, so it is non-null after
        // unparcelling even when it was null on write.
        this.airlineInScope = new ArrayList<>();
        in.readList(this.airlineInScope, (AirlineInScopeModel.class.getClassLoader()));
    }

    public Integer getMaxStops() {
        return maxStops;
    }

    public void setMaxStops(Integer maxStops) {
        this.maxStops = maxStops;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Integer getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(Integer minDuration) {
        this.minDuration = minDuration;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(Integer maxDuration) {
        this.maxDuration = maxDuration;
    }

    public ArrayList<AirlineInScopeModel> getAirlineInScope() {
        return airlineInScope;
    }

    public void setAirlineInScope(ArrayList<AirlineInScopeModel> airlineInScope) {
        this.airlineInScope = airlineInScope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(maxStops);
        dest.writeValue(minPrice);
        dest.writeValue(maxPrice);
        dest.writeValue(minDuration);
        dest.writeValue(maxDuration);
        dest.writeList(airlineInScope);
    }

    public static final Creator<FilterInfo> CREATOR = new Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel in) {
            return new FilterInfo(in);
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };
}

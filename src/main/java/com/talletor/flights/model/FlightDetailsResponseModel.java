/*
 * Holds a flight-details response as Gson maps it, with @SerializedName tying each lower-case
 * field to its JSON key, and it can also travel as a Parcel. Two flags are nullable Boolean
 * values, three route and scope lists are typed lists, and the search request is a nested
 * Parcelable. The Parcel constructor reads the seven values in exactly the order writeToParcel
 * writes them. Adding or reordering a field in one method without the other shifts every later
 * read.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FlightDetailsResponseModel implements Parcelable {

    @SerializedName(value = "IsInternational")
    @Expose
    private Boolean isInternational;

    @SerializedName(value = "IsMulticity")
    @Expose
    private Boolean isMulticity;

    @SerializedName(value = "Routes")
    @Expose
    private ArrayList<Route> routes = null;

    /**
     * The JSON key here is AirlineInScopeModel, not a name matching the field, so the response
     * must use that key for this list to be filled.
     */
    @SerializedName(value = "AirlineInScopeModel")
    @Expose
    private ArrayList<AirlineInScopeModel> airlineInScope = null;

    @SerializedName(value = "AirportInScope")
    @Expose
    private ArrayList<AirportInScope> airportInScope = null;

    @SerializedName(value = "SearchRequest")
    @Expose
    private SearchRequest searchRequest;

    @Expose
    String ErrorMessage;

    protected FlightDetailsResponseModel(Parcel in) {
        // Reading reverses the three-state byte: 0 gives null, 1 gives true, and any other value,
        // such as 2, gives false.
        byte tmpIsInternational = in.readByte();
        isInternational = tmpIsInternational == 0 ? null : tmpIsInternational == 1;
        byte tmpIsMulticity = in.readByte();
        isMulticity = tmpIsMulticity == 0 ? null : tmpIsMulticity == 1;
        routes = in.createTypedArrayList(Route.CREATOR);
        airlineInScope = in.createTypedArrayList(AirlineInScopeModel.CREATOR);
        airportInScope = in.createTypedArrayList(AirportInScope.CREATOR);
        // readParcelable returns null when null was written, so a missing search request stays
        // null.
        searchRequest = in.readParcelable(SearchRequest.class.getClassLoader());
        ErrorMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested ternary keeps three states in one byte: null writes 0, true writes 1 and
        // false writes 2.
        dest.writeByte((byte) (isInternational == null ? 0 : isInternational ? 1 : 2));
        dest.writeByte((byte) (isMulticity == null ? 0 : isMulticity ? 1 : 2));
        // A null list is written as a length of -1 and read back as null, so unset lists survive
        // the round trip.
        dest.writeTypedList(routes);
        dest.writeTypedList(airlineInScope);
        dest.writeTypedList(airportInScope);
        dest.writeParcelable(searchRequest, flags);
        dest.writeString(ErrorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightDetailsResponseModel> CREATOR = new Creator<FlightDetailsResponseModel>() {
        @Override
        public FlightDetailsResponseModel createFromParcel(Parcel in) {
            return new FlightDetailsResponseModel(in);
        }

        @Override
        public FlightDetailsResponseModel[] newArray(int size) {
            return new FlightDetailsResponseModel[size];
        }
    };

    public Boolean getInternational() {
        return isInternational;
    }

    public void setInternational(Boolean international) {
        isInternational = international;
    }

    public Boolean getMulticity() {
        return isMulticity;
    }

    public void setMulticity(Boolean multicity) {
        isMulticity = multicity;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(ArrayList<Route> routes) {
        this.routes = routes;
    }

    public ArrayList<AirlineInScopeModel> getAirlineInScope() {
        return airlineInScope;
    }

    public void setAirlineInScope(ArrayList<AirlineInScopeModel> airlineInScope) {
        this.airlineInScope = airlineInScope;
    }

    public ArrayList<AirportInScope> getAirportInScope() {
        return airportInScope;
    }

    public void setAirportInScope(ArrayList<AirportInScope> airportInScope) {
        this.airportInScope = airportInScope;
    }

    public SearchRequest getSearchRequest() {
        return searchRequest;
    }

    public void setSearchRequest(SearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public static Creator<FlightDetailsResponseModel> getCREATOR() {
        return CREATOR;
    }
}

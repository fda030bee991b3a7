/*
 * Holds the server's answer to a flight review: request and itinerary ids, a repriced flag, an
 * error message, the search-time and itinerary prices, and lists of routes and travellers. Gson
 * fills it from JSON, and the Parcelable code passes it between Android components. The
 * constructor reads back exactly what writeToParcel wrote, in the same order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewFlightResponseModel implements Parcelable {

    public static final Creator<ReviewFlightResponseModel> CREATOR = new Creator<ReviewFlightResponseModel>() {
        @Override
        public ReviewFlightResponseModel createFromParcel(Parcel in) {
            return new ReviewFlightResponseModel(in);
        }

        @Override
        public ReviewFlightResponseModel[] newArray(int size) {
            return new ReviewFlightResponseModel[size];
        }
    };
    @Expose
    String RequestId;
    @Expose
    String ItineraryId;
    @Expose
    boolean IsRepriced;
    @Expose
    String ErrorMessage;
    @Expose
    double SearchPrice;
    @Expose
    double ItineraryPrice;
    @Expose
    @SerializedName(value = "Routes")
    ArrayList<ReviewRouteModel> Routes;
    @Expose
    @SerializedName(value = "Traveller")
    ArrayList<TravellerModel> Traveller;

    /**
     * The only constructor here, and it rebuilds from a Parcel. Its read order matches
     * writeToParcel field by field.
     */
    protected ReviewFlightResponseModel(Parcel in) {
        RequestId = in.readString();
        ItineraryId = in.readString();
        // The boolean travels as one byte: writeToParcel puts 1 for true and 0 for false. Any
        // non-zero byte reads back as true.
        IsRepriced = in.readByte() != 0;
        ErrorMessage = in.readString();
        // The prices are plain doubles, so a price absent from the JSON stays 0.0 rather than
        // null. A real 0.0 cannot be told apart from a missing one.
        SearchPrice = in.readDouble();
        ItineraryPrice = in.readDouble();
        // Each list is rebuilt with its element type's CREATOR. A list written as null by
        // writeTypedList reads back as null.
        Routes = in.createTypedArrayList(ReviewRouteModel.CREATOR);
        Traveller = in.createTypedArrayList(TravellerModel.CREATOR);
    }

    public static Creator<ReviewFlightResponseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeString(ItineraryId);
        dest.writeByte((byte) (IsRepriced ? 1 : 0));
        dest.writeString(ErrorMessage);
        dest.writeDouble(SearchPrice);
        dest.writeDouble(ItineraryPrice);
        dest.writeTypedList(Routes);
        dest.writeTypedList(Traveller);
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getItineraryId() {
        return ItineraryId;
    }

    public void setItineraryId(String itineraryId) {
        ItineraryId = itineraryId;
    }

    public boolean isRepriced() {
        return IsRepriced;
    }

    public void setRepriced(boolean repriced) {
        IsRepriced = repriced;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public double getSearchPrice() {
        return SearchPrice;
    }

    public void setSearchPrice(double searchPrice) {
        SearchPrice = searchPrice;
    }

    public double getItineraryPrice() {
        return ItineraryPrice;
    }

    public void setItineraryPrice(double itineraryPrice) {
        ItineraryPrice = itineraryPrice;
    }

    public ArrayList<ReviewRouteModel> getRoutes() {
        return Routes;
    }

    public void setRoutes(ArrayList<ReviewRouteModel> routes) {
        Routes = routes;
    }

    public ArrayList<TravellerModel> getTraveller() {
        return Traveller;
    }

    public void setTraveller(ArrayList<TravellerModel> traveller) {
        Traveller = traveller;
    }
}

/*
 * Describes one route on the review screen: its names, departure and arrival times as strings,
 * fare category and combo codes, its list of flights, and two nested fare objects. Gson fills it
 * from JSON, and writeToParcel and the Parcel constructor carry it between components. The nested
 * fares go through writeParcelable and the flights go as a typed list. The read order in the
 * constructor must match the write order exactly.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRouteModel implements Parcelable {
    @Expose
    String Name;
    @Expose
    String FullName;
    /**
     * Date-times are kept as the raw strings from JSON, and nothing here parses them.
     */
    @Expose
    String DepartureDateTime;
    @Expose
    String ArrivalDateTime;
    @Expose
    String FareCategory;
    @Expose
    String ComboCode;
    @Expose
    String ComboFlightNumbers;
    /**
     * Flights is bound to the JSON key "Flights" by its field name under Gson's default naming,
     * while Fare and SearchFare name their key explicitly.
     */
    @Expose
    ArrayList<Flight> Flights;
    @Expose
    @SerializedName(value = "Fare")
    ReviewRespFare Fare;
    @Expose
    @SerializedName(value = "SearchFare")
    ReviewRespSearchFare SearchFare;

    protected ReviewRouteModel(Parcel in) {
        Name = in.readString();
        FullName = in.readString();
        DepartureDateTime = in.readString();
        ArrivalDateTime = in.readString();
        FareCategory = in.readString();
        ComboCode = in.readString();
        ComboFlightNumbers = in.readString();
        // Rebuilt with Flight.CREATOR, which pairs with writeTypedList; switching only one side to
        // writeList or readList would break the format.
        Flights = in.createTypedArrayList(Flight.CREATOR);
        // readParcelable needs a class loader that can find the class whose name writeParcelable
        // stored, and a null Fare written there is read back as null.
        Fare = in.readParcelable(ReviewRespFare.class.getClassLoader());
        SearchFare = in.readParcelable(ReviewRespSearchFare.class.getClassLoader());
    }

    public static final Creator<ReviewRouteModel> CREATOR = new Creator<ReviewRouteModel>() {
        @Override
        public ReviewRouteModel createFromParcel(Parcel in) {
            return new ReviewRouteModel(in);
        }

        @Override
        public ReviewRouteModel[] newArray(int size) {
            return new ReviewRouteModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each of the ten writes has a matching read at the same position in the constructor.
        dest.writeString(Name);
        dest.writeString(FullName);
        dest.writeString(DepartureDateTime);
        dest.writeString(ArrivalDateTime);
        dest.writeString(FareCategory);
        dest.writeString(ComboCode);
        dest.writeString(ComboFlightNumbers);
        dest.writeTypedList(Flights);
        // writeParcelable stores the object's class name before its contents, while writeTypedList
        // stores only contents; flags are passed on to the nested writes.
        dest.writeParcelable(Fare, flags);
        dest.writeParcelable(SearchFare, flags);
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getDepartureDateTime() {
        return DepartureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        DepartureDateTime = departureDateTime;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
    }

    public String getFareCategory() {
        return FareCategory;
    }

    public void setFareCategory(String fareCategory) {
        FareCategory = fareCategory;
    }

    public String getComboCode() {
        return ComboCode;
    }

    public void setComboCode(String comboCode) {
        ComboCode = comboCode;
    }

    public String getComboFlightNumbers() {
        return ComboFlightNumbers;
    }

    public void setComboFlightNumbers(String comboFlightNumbers) {
        ComboFlightNumbers = comboFlightNumbers;
    }

    public ArrayList<Flight> getFlights() {
        return Flights;
    }

    public void setFlights(ArrayList<Flight> flights) {
        Flights = flights;
    }

    public ReviewRespFare getFare() {
        return Fare;
    }

    public void setFare(ReviewRespFare fare) {
        Fare = fare;
    }

    public ReviewRespSearchFare getSearchFare() {
        return SearchFare;
    }

    public void setSearchFare(ReviewRespSearchFare searchFare) {
        SearchFare = searchFare;
    }

    public static Creator<ReviewRouteModel> getCREATOR() {
        return CREATOR;
    }
}

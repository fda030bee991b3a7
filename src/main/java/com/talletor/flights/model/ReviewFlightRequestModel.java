/*
 * Carries a flight review request: a request id, the chosen routes and the search parameters
 * behind them. Gson turns the @Expose fields into JSON, and the Parcelable code copies the same
 * fields into and out of a Parcel so the request can pass between Android components. Each route
 * is a nested RoutesRequestModel that parcels its own flights and fares. Inside each class, the
 * read order in the Parcel constructor and the write order in writeToParcel must stay the same.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class ReviewFlightRequestModel extends Request implements Parcelable {

    /**
     * Android finds this field by reflection when unparcelling, so it must stay public, static,
     * final and named CREATOR. createFromParcel hands the parcel to the protected constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Creator<ReviewFlightRequestModel> CREATOR = new Creator<ReviewFlightRequestModel>() {
        @Override
        public ReviewFlightRequestModel createFromParcel(Parcel in) {
            return new ReviewFlightRequestModel(in);
        }

        @Override
        public ReviewFlightRequestModel[] newArray(int size) {
            return new ReviewFlightRequestModel[size];
        }
    };
    @Expose
    String RequestId;
    @Expose
    ArrayList<RoutesRequestModel> Routes;
    @Expose
    FlightSearchRequestModel SearchParameters;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public ArrayList<RoutesRequestModel> getRoutes() {
        return Routes;
    }

    public void setRoutes(ArrayList<RoutesRequestModel> routes) {
        Routes = routes;
    }

    public FlightSearchRequestModel getSearchParameters() {
        return SearchParameters;
    }

    public void setSearchParameters(FlightSearchRequestModel searchParameters) {
        SearchParameters = searchParameters;
    }

    public static Creator<ReviewFlightRequestModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves every field null; callers fill them through the setters before serializing or
     * parceling.
     */
    public ReviewFlightRequestModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: string, typed list, parcelable. A Parcel
     * has no field names, so reordering only one side would shift every later read. A Routes list
     * written as null comes back as null, not as an empty list.
     */
    protected ReviewFlightRequestModel(Parcel in) {
        RequestId = in.readString();
        Routes = in.createTypedArrayList(RoutesRequestModel.CREATOR);
        SearchParameters = in.readParcelable(FlightSearchRequestModel.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        // Each route is flattened through RoutesRequestModel.writeToParcel and rebuilt on read
        // with RoutesRequestModel.CREATOR. Only the three fields declared here go into the parcel.
        dest.writeTypedList(Routes);
        // writeParcelable also records the class name, which is why the constructor passes
        // FlightSearchRequestModel's class loader to readParcelable.
        dest.writeParcelable(SearchParameters, flags);
    }

    /**
     * One route of the itinerary: names, times, fare codes, its flights and two fare objects. It
     * is static and nested, so the outer parcel code reaches its creator as
     * RoutesRequestModel.CREATOR.
     */
    public static class RoutesRequestModel implements Parcelable {
        public static final Creator<RoutesRequestModel> CREATOR = new Creator<RoutesRequestModel>() {
            @Override
            public RoutesRequestModel createFromParcel(Parcel in) {
                return new RoutesRequestModel(in);
            }

            @Override
            public RoutesRequestModel[] newArray(int size) {
                return new RoutesRequestModel[size];
            }
        };
        @Expose
        String Name;
        @Expose
        String FullName;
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
        @Expose
        ArrayList<Flight> Flights;
        /**
         * The field Fare has the same name as the type Fare, so inside this class the simple name
         * means the field. That is why the constructor spells out com.talletor.flights.model.Fare
         * when it asks for the class loader.
         */
        @Expose
        @SerializedName(value = "Fare")
        Fare Fare;
        /**
         * Serialized under the JSON key SearchFare, so the wire name differs from the field and
         * getter names.
         */
        @Expose
        @SerializedName(value = "SearchFare")
        FareSummary FareSummary;

        public RoutesRequestModel() {
        }

        /**
         * Ten reads in the same order as the ten writes in writeToParcel. A new field must go in
         * at the same position on both sides.
         */
        protected RoutesRequestModel(Parcel in) {
            Name = in.readString();
            FullName = in.readString();
            DepartureDateTime = in.readString();
            ArrivalDateTime = in.readString();
            FareCategory = in.readString();
            ComboCode = in.readString();
            ComboFlightNumbers = in.readString();
            Flights = in.createTypedArrayList(Flight.CREATOR);
            Fare = in.readParcelable(com.talletor.flights.model.Fare.class.getClassLoader());
            FareSummary = in.readParcelable(com.talletor.flights.model.FareSummary.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Name);
            dest.writeString(FullName);
            dest.writeString(DepartureDateTime);
            dest.writeString(ArrivalDateTime);
            dest.writeString(FareCategory);
            dest.writeString(ComboCode);
            dest.writeString(ComboFlightNumbers);
            dest.writeTypedList(Flights);
            dest.writeParcelable(Fare, flags);
            dest.writeParcelable(FareSummary, flags);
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

        public Fare getFare() {
            return Fare;
        }

        public void setFare(Fare fare) {
            Fare = fare;
        }

        public FareSummary getFareSummary() {
            return FareSummary;
        }

        public void setFareSummary(FareSummary fareSummary) {
            FareSummary = fareSummary;
        }

        public static Creator<RoutesRequestModel> getCREATOR() {
            return CREATOR;
        }

    }
}

/*
 * Carries a passenger text along with adult, child and infant counts, and passes them between
 * Android components as a Parcelable: writeToParcel writes the string and then the three ints, and
 * the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TravellerTempModel implements Parcelable {
    private String Passenger;
    /**
     * The counts have no range checks; a fresh instance starts with 0 for each count and null for
     * Passenger.
     */
    private int AdultCount, ChildrenCount, InfantCount;

    /**
     * Must read string, adults, children, infants in this order to match writeToParcel, or the
     * counts land in the wrong fields.
     */
    protected TravellerTempModel(Parcel in) {
        Passenger = in.readString();
        AdultCount = in.readInt();
        ChildrenCount = in.readInt();
        InfantCount = in.readInt();
    }

    /**
     * Builds an empty instance for filling through the setters.
     */
    public TravellerTempModel() {

    }

    public static final Creator<TravellerTempModel> CREATOR = new Creator<TravellerTempModel>() {
        @Override
        public TravellerTempModel createFromParcel(Parcel in) {
            return new TravellerTempModel(in);
        }

        @Override
        public TravellerTempModel[] newArray(int size) {
            return new TravellerTempModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Passenger);
        parcel.writeInt(AdultCount);
        parcel.writeInt(ChildrenCount);
        parcel.writeInt(InfantCount);
    }

    public String getPassenger() {
        return Passenger;
    }

    public void setPassenger(String passenger) {
        Passenger = passenger;
    }

    public int getAdultCount() {
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public int getChildrenCount() {
        return ChildrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        ChildrenCount = childrenCount;
    }

    public int getInfantCount() {
        return InfantCount;
    }

    public void setInfantCount(int infantCount) {
        InfantCount = infantCount;
    }

    public static Creator<TravellerTempModel> getCREATOR() {
        return CREATOR;
    }
}

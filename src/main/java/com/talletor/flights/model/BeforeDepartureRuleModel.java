/*
 * Holds two airline fees, one for amendment and one for cancellation, as primitive doubles and
 * makes them Parcelable so that AdultModel can embed them. The fields have no @SerializedName, so
 * Gson matches JSON keys to the field names exactly as written.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BeforeDepartureRuleModel implements Parcelable {

    double AirlineAmendmentFee;
    double AirlineCancellationFee;


    protected BeforeDepartureRuleModel(Parcel in) {
        // Reads the amendment fee and then the cancellation fee, the same order writeToParcel
        // uses. Because the fields are primitives, an absent value is 0.0, not null.
        AirlineAmendmentFee = in.readDouble();
        AirlineCancellationFee = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(AirlineAmendmentFee);
        parcel.writeDouble(AirlineCancellationFee);
    }

    public static final Creator<BeforeDepartureRuleModel> CREATOR = new Creator<BeforeDepartureRuleModel>() {
        @Override
        public BeforeDepartureRuleModel createFromParcel(Parcel in) {
            return new BeforeDepartureRuleModel(in);
        }

        @Override
        public BeforeDepartureRuleModel[] newArray(int size) {
            return new BeforeDepartureRuleModel[size];
        }
    };

    public double getAirlineAmendmentFee() {
        return AirlineAmendmentFee;
    }

    public void setAirlineAmendmentFee(double airlineAmendmentFee) {
        AirlineAmendmentFee = airlineAmendmentFee;
    }

    public double getAirlineCancellationFee() {
        return AirlineCancellationFee;
    }

    public void setAirlineCancellationFee(double airlineCancellationFee) {
        AirlineCancellationFee = airlineCancellationFee;
    }

    public static Creator<BeforeDepartureRuleModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

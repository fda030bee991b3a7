/*
 * Holds one passenger as a read-only record: id, prefix, first and last name, passenger type and a
 * list of FlightDetails. The fields have no @Expose and no setters. Values enter only through the
 * protected Parcel constructor and leave through the getters and writeToParcel. writeToParcel
 * writes them in the same order the constructor reads them.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaxDetails implements Parcelable {


    String PaxDetailId;
    String Prefix;
    String PaxFirstName;
    String PaxLastName;
    String PaxType;

    public ArrayList<FlightDetails> getFlightDetails() {
        return FlightDetails;
    }

    /**
     * The field shares its name with the FlightDetails type, so inside this class a bare
     * FlightDetails in an expression means this field.
     */
    ArrayList<FlightDetails> FlightDetails;

    protected PaxDetails(Parcel in) {
        PaxDetailId = in.readString();
        Prefix = in.readString();
        PaxFirstName = in.readString();
        PaxLastName = in.readString();
        PaxType = in.readString();
        // Java resolves a simple name to a variable before a type, so FlightDetails.CREATOR would
        // look for CREATOR on the ArrayList field; the fully qualified name reaches the type's
        // CREATOR instead.
        FlightDetails = in.createTypedArrayList(com.talletor.flights.model.FlightDetails.CREATOR);
    }

    /**
     * Parcelable requires this public static final CREATOR; it is the only way shown here to
     * obtain an instance.
     */
    public static final Creator<PaxDetails> CREATOR = new Creator<PaxDetails>() {
        @Override
        public PaxDetails createFromParcel(Parcel in) {
            return new PaxDetails(in);
        }

        @Override
        public PaxDetails[] newArray(int size) {
            return new PaxDetails[size];
        }
    };

    public String getPaxDetailId() {
        return PaxDetailId;
    }

    public String getPrefix() {
        return Prefix;
    }

    public String getPaxFirstName() {
        return PaxFirstName;
    }

    public String getPaxLastName() {
        return PaxLastName;
    }

    public String getPaxType() {
        return PaxType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PaxDetailId);
        dest.writeString(Prefix);
        dest.writeString(PaxFirstName);
        dest.writeString(PaxLastName);
        dest.writeString(PaxType);
        // Written last to match the constructor; a null list is written as a -1 length and comes
        // back as null.
        dest.writeTypedList(FlightDetails);
    }
}

/*
 * Holds the result of a cancellation check: whether the booking is international, whether it can
 * be cancelled, and its list of PaxDetails. The Parcel constructor reads two flag bytes and then
 * the typed list in the order writeToParcel writes them, so the two methods must change together.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FlightCancellationResponseModel implements Parcelable {
    boolean IsInternational;
    boolean IsCancellable;
    ArrayList<PaxDetails> PaxDetails;

    protected FlightCancellationResponseModel(Parcel in) {
        // Each flag is one byte, 1 for true and 0 for false; the first byte is the international
        // flag and the second the cancellable flag.
        IsInternational = in.readByte() != 0;
        IsCancellable = in.readByte() != 0;
        // Qualified because the field of the same name hides the type here
        PaxDetails = in.createTypedArrayList(com.talletor.flights.model.PaxDetails.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsInternational ? 1 : 0));
        dest.writeByte((byte) (IsCancellable ? 1 : 0));
        dest.writeTypedList(PaxDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightCancellationResponseModel> CREATOR = new Creator<FlightCancellationResponseModel>() {
        @Override
        public FlightCancellationResponseModel createFromParcel(Parcel in) {
            return new FlightCancellationResponseModel(in);
        }

        @Override
        public FlightCancellationResponseModel[] newArray(int size) {
            return new FlightCancellationResponseModel[size];
        }
    };

    public boolean isInternational() {
        return IsInternational;
    }

    public boolean isCancellable() {
        return IsCancellable;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show through this object.
     */
    public ArrayList<PaxDetails> getPaxDetails() {
        return PaxDetails;
    }
}

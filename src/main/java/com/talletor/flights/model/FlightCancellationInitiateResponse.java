/*
 * Carries the result of starting a cancellation, a cancellation id and a message. The only
 * constructor reads them from a Parcel in the order writeToParcel writes them, and only the id has
 * a public getter.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightCancellationInitiateResponse implements Parcelable {
    String CancellationId;
    String Message;

    /**
     * Because this is protected, classes in other packages that are not subclasses get instances
     * from a Parcel through CREATOR.
     */
    protected FlightCancellationInitiateResponse(Parcel in) {
        CancellationId = in.readString();
        Message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CancellationId);
        dest.writeString(Message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightCancellationInitiateResponse> CREATOR = new Creator<FlightCancellationInitiateResponse>() {
        @Override
        public FlightCancellationInitiateResponse createFromParcel(Parcel in) {
            return new FlightCancellationInitiateResponse(in);
        }

        @Override
        public FlightCancellationInitiateResponse[] newArray(int size) {
            return new FlightCancellationInitiateResponse[size];
        }
    };

    public String getCancellationId() {
        return CancellationId;
    }
}

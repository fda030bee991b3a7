/*
 * Builds the body of a request that starts a cancellation. Callers use the no-argument constructor
 * and the three setters to fill a request id, a reason and a list of CancellationInfoList entries,
 * all marked @Expose for Gson. It extends Request and is also Parcelable, rebuilding itself by
 * reading the same three fields in the order writeToParcel writes them.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class FlightCancellationInitiateRequest extends Request implements Parcelable {
    @Expose
    String RequestId;
    @Expose
    String CancellationReason;
    @Expose
    ArrayList<CancellationInfoList> CancellationInfoList;

    /**
     * Leaves all three fields null until the setters run.
     */
    public FlightCancellationInitiateRequest() {
    }

    protected FlightCancellationInitiateRequest(Parcel in) {
        RequestId = in.readString();
        CancellationReason = in.readString();
        // Qualified because the field of the same name hides the type here
        CancellationInfoList = in.createTypedArrayList(com.talletor.flights.model.CancellationInfoList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeString(CancellationReason);
        // A null list is written as a length of -1 and comes back as null from
        // createTypedArrayList, so an unset list stays null after a round trip.
        dest.writeTypedList(CancellationInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightCancellationInitiateRequest> CREATOR = new Creator<FlightCancellationInitiateRequest>() {
        @Override
        public FlightCancellationInitiateRequest createFromParcel(Parcel in) {
            return new FlightCancellationInitiateRequest(in);
        }

        @Override
        public FlightCancellationInitiateRequest[] newArray(int size) {
            return new FlightCancellationInitiateRequest[size];
        }
    };

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setCancellationReason(String cancellationReason) {
        CancellationReason = cancellationReason;
    }

    public void setCancellationInfoList(ArrayList<CancellationInfoList> cancellationInfoList) {
        CancellationInfoList = cancellationInfoList;
    }
}

/*
 * Wraps a request id and a list of TravellerModel passengers into one request body. Unlike the
 * mini fare rule models, it extends Request parameterised with its own type. It parcels the id
 * first and then the passenger list. The Parcel constructor reads them back in the same order and
 * lets TravellerModel.CREATOR rebuild each passenger.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class PassengerRequestModel extends Request<PassengerRequestModel> implements Parcelable {


    public PassengerRequestModel(){

    }
    @Expose
    String RequestId;
    @Expose
    @SerializedName("PaxDetail")
    ArrayList<TravellerModel> PaxDetail;

    protected PassengerRequestModel(Parcel in) {
        RequestId = in.readString();
        // Must come after the id, matching writeToParcel; a list written as null is read back as
        // null.
        PaxDetail = in.createTypedArrayList(TravellerModel.CREATOR);
    }

    public static final Creator<PassengerRequestModel> CREATOR = new Creator<PassengerRequestModel>() {
        @Override
        public PassengerRequestModel createFromParcel(Parcel in) {
            return new PassengerRequestModel(in);
        }

        @Override
        public PassengerRequestModel[] newArray(int size) {
            return new PassengerRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        // writeTypedList hands each traveller to its own writeToParcel and writes a -1 length when
        // the list is null.
        dest.writeTypedList(PaxDetail);
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public ArrayList<TravellerModel> getPaxDetail() {
        return PaxDetail;
    }

    public void setPaxDetail(ArrayList<TravellerModel> paxDetail) {
        PaxDetail = paxDetail;
    }

    public static Creator<PassengerRequestModel> getCREATOR() {
        return CREATOR;
    }
}

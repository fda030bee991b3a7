/*
 * Holds one request id string with a getter and setter, and passes it through an Android Parcel as
 * that single string.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusPassengerResponseModel implements Parcelable {

    private String RequestId;

    /**
     * Being protected and the only constructor, it leaves the creator as the way other packages
     * obtain instances from a Parcel.
     */
    protected BusPassengerResponseModel(Parcel in) {
        RequestId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written and read back as null.
        dest.writeString(RequestId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusPassengerResponseModel> CREATOR = new Creator<BusPassengerResponseModel>() {
        @Override
        public BusPassengerResponseModel createFromParcel(Parcel in) {
            return new BusPassengerResponseModel(in);
        }

        @Override
        public BusPassengerResponseModel[] newArray(int size) {
            return new BusPassengerResponseModel[size];
        }
    };

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public static Creator<BusPassengerResponseModel> getCREATOR() {
        return CREATOR;
    }
}

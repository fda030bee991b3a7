/*
 * Records which journeys, onward and return, are to be cancelled for one passenger detail ID, and
 * passes this between Android components as a Parcelable. The fields have no @SerializedName, so
 * Gson uses the field names themselves, such as PaxDetailId, as the JSON keys.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CancellationInfoList implements Parcelable {

    public static final Creator<CancellationInfoList> CREATOR = new Creator<CancellationInfoList>() {
        @Override
        public CancellationInfoList createFromParcel(Parcel in) {
            return new CancellationInfoList(in);
        }

        @Override
        public CancellationInfoList[] newArray(int size) {
            return new CancellationInfoList[size];
        }
    };
    @Expose
    String PaxDetailId;
    @Expose
    boolean IsOnwardJourneyCancell;
    @Expose
    boolean IsReturnJourneyCancell;

    /**
     * Starts with both flags false and no passenger ID until the setters are called.
     */
    public CancellationInfoList(){

    }

    protected CancellationInfoList(Parcel in) {
        PaxDetailId = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads as true. This matches
        // writeToParcel, which writes 1 for true and 0 for false.
        IsOnwardJourneyCancell = in.readByte() != 0;
        IsReturnJourneyCancell = in.readByte() != 0;
    }

    public void setPaxDetailId(String paxDetailId) {
        PaxDetailId = paxDetailId;
    }

    public void setOnwardJourneyCancell(boolean onwardJourneyCancell) {
        IsOnwardJourneyCancell = onwardJourneyCancell;
    }

    public void setReturnJourneyCancell(boolean returnJourneyCancell) {
        IsReturnJourneyCancell = returnJourneyCancell;
    }

    public boolean isOnwardJourneyCancell() {
        return IsOnwardJourneyCancell;
    }

    public boolean isReturnJourneyCancell() {
        return IsReturnJourneyCancell;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PaxDetailId);
        dest.writeByte((byte) (IsOnwardJourneyCancell ? 1 : 0));
        dest.writeByte((byte) (IsReturnJourneyCancell ? 1 : 0));
    }
}

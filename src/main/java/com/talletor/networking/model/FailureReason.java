/*
 * Parcelable holder for one failure entry, a numeric code and a message. Gson fills it from the
 * JSON keys Code and Message, and the Parcel constructor reads the values back in the same order
 * that writeToParcel writes them.
 */
package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of an envelope's FailureReasons: a numeric reason code and its message.
 */
public class FailureReason implements Parcelable {

    /**
     * Android uses this creator to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<FailureReason> CREATOR = new Parcelable.Creator<FailureReason>() {
        @Override
        public FailureReason createFromParcel(Parcel in) {
            return new FailureReason(in);
        }

        @Override
        public FailureReason[] newArray(int size) {
            return new FailureReason[size];
        }
    };

    @Expose
    @SerializedName(value = "Code")
    private int code;
    @Expose
    @SerializedName(value = "Message")
    private String message;

    /**
     * The int is read before the string to match writeToParcel, so a change to either order must
     * be made in both places.
     */
    protected FailureReason(Parcel in) {
        code = in.readInt();
        message = in.readString();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}

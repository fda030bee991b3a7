/*
 * Holds one cabin entry with a code and a name, both marked @Expose for Gson, plus an isChecked
 * flag that records selection and has no @Expose mark. It is Parcelable so entries can pass
 * between Android components, and the Parcel constructor reads the three values in exactly the
 * order writeToParcel writes them.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FlightCabinListModel implements Parcelable {

    @Expose
    private String Code;
    @Expose
    private String Name;

    private boolean isChecked;

    protected FlightCabinListModel(Parcel in) {
        Code = in.readString();
        Name = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Name);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightCabinListModel> CREATOR = new Creator<FlightCabinListModel>() {
        @Override
        public FlightCabinListModel createFromParcel(Parcel in) {
            return new FlightCabinListModel(in);
        }

        @Override
        public FlightCabinListModel[] newArray(int size) {
            return new FlightCabinListModel[size];
        }
    };

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns the same static CREATOR instance the Parcel framework uses, not a new one.
     */
    public static Creator<FlightCabinListModel> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Describes one flight leg by origin, destination and journey date, with flags for whether it is
 * cancelled and whether it is cancellable. A further flag, isSelectedForCancel, records a
 * selection. It moves between components as a Parcel of three strings followed by three flag
 * bytes, which the Parcel constructor reads back in the same order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightDetails implements Parcelable {
    String From;
    String To;
    String DateOfJourney;
    boolean IsCancelled;
    boolean IsCancellable;
    boolean isSelectedForCancel;

    protected FlightDetails(Parcel in) {
        From = in.readString();
        To = in.readString();
        DateOfJourney = in.readString();
        IsCancelled = in.readByte() != 0;
        IsCancellable = in.readByte() != 0;
        // The selection flag is parceled too, so a choice made before the object is passed on is
        // kept in the copy.
        isSelectedForCancel = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(From);
        dest.writeString(To);
        dest.writeString(DateOfJourney);
        dest.writeByte((byte) (IsCancelled ? 1 : 0));
        dest.writeByte((byte) (IsCancellable ? 1 : 0));
        dest.writeByte((byte) (isSelectedForCancel ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightDetails> CREATOR = new Creator<FlightDetails>() {
        @Override
        public FlightDetails createFromParcel(Parcel in) {
            return new FlightDetails(in);
        }

        @Override
        public FlightDetails[] newArray(int size) {
            return new FlightDetails[size];
        }
    };

    public String getFrom() {
        return From;
    }

    public String getTo() {
        return To;
    }

    public String getDateOfJourney() {
        return DateOfJourney;
    }

    public boolean isCancelled() {
        return IsCancelled;
    }

    public boolean isCancellable() {
        return IsCancellable;
    }

    public boolean isSelectedForCancel() {
        return isSelectedForCancel;
    }

    /**
     * This is the only setter in the class, so the selection flag is the only field callers can
     * change through a method after an instance exists.
     */
    public void setSelectedForCancel(boolean selectedForCancel) {
        isSelectedForCancel = selectedForCancel;
    }
}

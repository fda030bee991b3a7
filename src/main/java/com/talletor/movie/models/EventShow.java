/*
 * Describes one scheduled showing: session, event and provider ids, show time, cut-off, screen
 * name and a list of Area price entries. It is Parcelable and nests the Area list through
 * Area.CREATOR. MovieShowListModel in turn nests a list of these, so a cinema listing with its
 * showings and prices travels as one parcel.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventShow implements Parcelable {
    private String SessionId;
    private String EventId;
    /**
     * Show time and cut-off are kept as unparsed strings.
     */
    private String ShowTime;
    private String CutOff;
    private String ProviderMasterId;
    private String ProviderName;
    private String ScreenName;
    private ArrayList<Area> Areas;

    protected EventShow(Parcel in) {
        SessionId = in.readString();
        EventId = in.readString();
        ShowTime = in.readString();
        CutOff = in.readString();
        ProviderMasterId = in.readString();
        ProviderName = in.readString();
        ScreenName = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, and otherwise
        // builds a new list with Area.CREATOR. This read must stay last to match writeToParcel.
        Areas = in.createTypedArrayList(Area.CREATOR);
    }

    public static final Creator<EventShow> CREATOR = new Creator<EventShow>() {
        @Override
        public EventShow createFromParcel(Parcel in) {
            return new EventShow(in);
        }

        @Override
        public EventShow[] newArray(int size) {
            return new EventShow[size];
        }
    };

    public String getSessionId() {
        return SessionId;
    }

    public String getEventId() {
        return EventId;
    }

    public String getShowTime() {
        return ShowTime;
    }

    public String getCutOff() {
        return CutOff;
    }

    public String getProviderMasterId() {
        return ProviderMasterId;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public String getScreenName() {
        return ScreenName;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Area> getArea() {
        return Areas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(SessionId);
        parcel.writeString(EventId);
        parcel.writeString(ShowTime);
        parcel.writeString(CutOff);
        parcel.writeString(ProviderMasterId);
        parcel.writeString(ProviderName);
        parcel.writeString(ScreenName);
        parcel.writeTypedList(Areas);
    }
}

/*
 * Holds one show time: its date-time text, the session, event, cinema and provider ids, a cutoff
 * time, a theatre name and a list of Area objects. Each of these has a getter and a setter, so the
 * object can be filled after the no-argument constructor. As a Parcelable it writes the area list
 * first and then seven strings. The protected constructor reads them back in that same order,
 * which differs from the order the fields are declared in (theatreName before cutoffTime), so the
 * two methods must change together.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TimeModel implements Parcelable{
    private String actualDateTime;
    private String sessionID;
    private String eventId;
    private String cinemaId;
    private String providerMasterId;
    private String cutoffTime;
    private String theatreName;

    public String getTheatreName() {
        return theatreName;
    }

    public void setTheatreName(String theatreName) {
        this.theatreName = theatreName;
    }

    public ArrayList<Area> getArea() {
        return area;
    }

    public void setArea(ArrayList<Area> area) {
        this.area = area;
    }

    /**
     * The setter stores the caller's list itself and the getter returns that same list, so a
     * change made through either one affects this model.
     */
    private ArrayList<Area> area;

    public TimeModel() {
    }

    public String getCutoffTime() {
        return cutoffTime;
    }

    public void setCutoffTime(String cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getActualDateTime() {
        return actualDateTime;
    }

    public void setActualDateTime(String actualDateTime) {
        this.actualDateTime = actualDateTime;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getProviderMasterId() {
        return providerMasterId;
    }

    public void setProviderMasterId(String providerMasterId) {
        this.providerMasterId = providerMasterId;
    }

    protected TimeModel(Parcel in) {
        // createTypedArrayList rebuilds each element with Area.CREATOR and returns null when
        // writeTypedList was given null.
        area = in.createTypedArrayList(Area.CREATOR);
        actualDateTime = in.readString();
        sessionID = in.readString();
        eventId = in.readString();
        cinemaId = in.readString();
        providerMasterId = in.readString();
        theatreName = in.readString();
        cutoffTime = in.readString();
    }

    public static final Creator<TimeModel> CREATOR = new Creator<TimeModel>() {
        @Override
        public TimeModel createFromParcel(Parcel in) {
            return new TimeModel(in);
        }

        @Override
        public TimeModel[] newArray(int size) {
            return new TimeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before the strings and the constructor reads it first as well;
        // moving it on one side only would shift every later read.
        dest.writeTypedList(area);
        dest.writeString(actualDateTime);
        dest.writeString(sessionID);
        dest.writeString(eventId);
        dest.writeString(cinemaId);
        dest.writeString(providerMasterId);
        dest.writeString(theatreName);
        dest.writeString(cutoffTime);
    }
}

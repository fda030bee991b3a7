/*
 * Gathers event, cinema, session and provider ids, each set through its own setter, on a subclass
 * of the networking Request type. The @Expose marks select these fields for Gson serialisation
 * when exposure filtering is on. Parcelable support carries the same four values between
 * components.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CreateBookingRequest extends Request implements Parcelable {

    @Expose
    String EventId;
    @Expose String CinemaId;
    @Expose String SessionId;
    @Expose String ProviderMasterId;

    /**
     * The empty constructor leaves every field null until its setter is called.
     */
    public CreateBookingRequest(){}

    protected CreateBookingRequest(Parcel in) {
        EventId = in.readString();
        CinemaId = in.readString();
        SessionId = in.readString();
        ProviderMasterId = in.readString();
    }

    /**
     * Writes in the same order the parcel constructor reads; fields inherited from Request are not
     * written here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EventId);
        dest.writeString(CinemaId);
        dest.writeString(SessionId);
        dest.writeString(ProviderMasterId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateBookingRequest> CREATOR = new Creator<CreateBookingRequest>() {
        @Override
        public CreateBookingRequest createFromParcel(Parcel in) {
            return new CreateBookingRequest(in);
        }

        @Override
        public CreateBookingRequest[] newArray(int size) {
            return new CreateBookingRequest[size];
        }
    };

    public void setEventId(String eventId) {
        EventId = eventId;
    }

    public void setCinemaId(String cinemaId) {
        CinemaId = cinemaId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public void setProviderMasterId(String providerMasterId) {
        ProviderMasterId = providerMasterId;
    }
}

/*
 * Builds a price-check request from a request id, an itinerary id, a program id, contact details
 * and a provider code, all marked @Expose for Gson. It extends Request typed on itself and is
 * Parcelable. It writes four strings and a nested ContactDetails in a fixed order, and the
 * protected Parcel constructor reads them back the same way.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class FlightPriceCheckRequestModel extends Request<FlightPriceCheckRequestModel> implements Parcelable {
    @Expose
    String RequestId;

    @Expose
    String ItineraryId;

    @Expose
    String ProgramId;

    @Expose
    ContactDetails contactDetails;

    @Expose
    String ProviderDetailsCode;

    /**
     * Leaves every field null until the setters run.
     */
    public FlightPriceCheckRequestModel() {
    }

    protected FlightPriceCheckRequestModel(Parcel in) {
        RequestId = in.readString();
        ItineraryId = in.readString();
        ProgramId = in.readString();
        // ContactDetails's class loader lets the Parcel find its CREATOR, and a null written by
        // writeParcelable reads back as null.
        contactDetails = in.readParcelable(ContactDetails.class.getClassLoader());
        // This is read last because it is written last. Moving either line alone would hand the
        // nested object's bytes to a string read.
        ProviderDetailsCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeString(ItineraryId);
        dest.writeString(ProgramId);
        // The caller's flags pass on to the nested object's own writeToParcel.
        dest.writeParcelable(contactDetails, flags);
        dest.writeString(ProviderDetailsCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightPriceCheckRequestModel> CREATOR = new Creator<FlightPriceCheckRequestModel>() {
        @Override
        public FlightPriceCheckRequestModel createFromParcel(Parcel in) {
            return new FlightPriceCheckRequestModel(in);
        }

        @Override
        public FlightPriceCheckRequestModel[] newArray(int size) {
            return new FlightPriceCheckRequestModel[size];
        }
    };

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getItineraryId() {
        return ItineraryId;
    }

    public void setItineraryId(String itineraryId) {
        ItineraryId = itineraryId;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public ContactDetails getContactDetails() {
        return contactDetails;
    }

    public void setContactDetails(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public String getProviderDetailsCode() {
        return ProviderDetailsCode;
    }

    public void setProviderDetailsCode(String providerDetailsCode) {
        ProviderDetailsCode = providerDetailsCode;
    }

    public static Creator<FlightPriceCheckRequestModel> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Holds passenger data for a bus booking request: departure passenger details, optional return
 * passenger details and contact information, each a nested model. It extends the networking
 * Request type, and Gson maps each field to the JSON key named in its annotation. The object can
 * be parceled, writing and reading Departure, ContactInfo and Return in that order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.networking.request.Request;

public class BusPassengerModel extends Request<BusPassengerModel> implements Parcelable {

    /**
     * Starts as null and is package-visible, so only code in this package or the Parcel
     * constructor sets it.
     */
    @Expose
    @SerializedName(value = "Return")
    PassengerReturnModel Return = null;

    @Expose
    @SerializedName(value = "Departure")
    PassengerDepartureModel Departure;

    @Expose
    @SerializedName(value = "ContactInfo")
    ContactInfoModel ContactInfo;

    public BusPassengerModel() {
    }

    /**
     * Return is read last because writeToParcel writes it last. Each nested model is read with its
     * own class loader.
     */
    protected BusPassengerModel(Parcel in) {
        Departure = in.readParcelable(PassengerDepartureModel.class.getClassLoader());
        ContactInfo = in.readParcelable(ContactInfoModel.class.getClassLoader());
        Return = in.readParcelable(PassengerReturnModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is forwarded so each nested model writes itself with the flags this object
        // received.
        dest.writeParcelable(Departure, flags);
        dest.writeParcelable(ContactInfo, flags);
        dest.writeParcelable(Return, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusPassengerModel> CREATOR = new Creator<BusPassengerModel>() {
        @Override
        public BusPassengerModel createFromParcel(Parcel in) {
            return new BusPassengerModel(in);
        }

        @Override
        public BusPassengerModel[] newArray(int size) {
            return new BusPassengerModel[size];
        }
    };

    public PassengerDepartureModel getDeparture() {
        return Departure;
    }

    public void setDeparture(PassengerDepartureModel departure) {
        Departure = departure;
    }

    public ContactInfoModel getContactInfo() {
        return ContactInfo;
    }

    public void setContactInfo(ContactInfoModel contactInfo) {
        ContactInfo = contactInfo;
    }

    public static Creator<BusPassengerModel> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Carries three strings, uniqueCustomerId, type and CommunicationModuleId, as an @Expose-marked
 * request body and as a Parcel, filled through setters.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ResendOTPRequestModel extends Request implements Parcelable {


    public ResendOTPRequestModel() {
    }

    /**
     * Package-private, so classes in this package can read or set it directly without the setter.
     */
    @Expose
    String uniqueCustomerId;

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }

    @Expose
    String type;
    @Expose
    String CommunicationModuleId;

    /**
     * Reads the strings in the order writeToParcel writes them, uniqueCustomerId first; a null
     * written by writeString comes back as null.
     */
    protected ResendOTPRequestModel(Parcel in) {
        uniqueCustomerId = in.readString();
        type = in.readString();
        CommunicationModuleId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(type);
        dest.writeString(CommunicationModuleId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the request from a Parcel through the protected constructor.
     */
    public static final Creator<ResendOTPRequestModel> CREATOR = new Creator<ResendOTPRequestModel>() {
        @Override
        public ResendOTPRequestModel createFromParcel(Parcel in) {
            return new ResendOTPRequestModel(in);
        }

        @Override
        public ResendOTPRequestModel[] newArray(int size) {
            return new ResendOTPRequestModel[size];
        }
    };
}

/*
 * Request body that carries only the client's current version string, serializable by Gson and
 * passable between Android components as a Parcel. Only CurrentVersion is written to and read from
 * the parcel, so state inherited from Request is not part of a parcel round trip.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ProgramConfigurationRequest extends Request implements Parcelable {

    public static final Parcelable.Creator<ProgramConfigurationRequest> CREATOR = new Parcelable.Creator<ProgramConfigurationRequest>() {
        @Override
        public ProgramConfigurationRequest createFromParcel(Parcel in) {
            return new ProgramConfigurationRequest(in);
        }

        @Override
        public ProgramConfigurationRequest[] newArray(int size) {
            return new ProgramConfigurationRequest[size];
        }
    };
    @Expose
    String CurrentVersion;

    public ProgramConfigurationRequest() {
    }

    protected ProgramConfigurationRequest(Parcel in) {
        CurrentVersion = in.readString();
    }

    public String getCurrentVersion() {
        return CurrentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        CurrentVersion = currentVersion;
    }

    public static Creator<ProgramConfigurationRequest> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CurrentVersion);
    }
}

/*
 * Holds the three strings of a password-reset request: a customer id, a new password and its
 * confirmation. It can travel as an Android Parcelable and is also a Request subclass whose fields
 * carry @Expose for Gson. The parcel constructor reads the strings in the same order that
 * writeToParcel writes them, so the two must always change together.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ResetUserPasswordRequest extends Request<ResetUserPasswordRequest> implements Parcelable {

    public ResetUserPasswordRequest() {

    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. All three are strings, so
     * reordering one side would not fail; it would silently put, for example, the new password
     * into uniqueCustomerId.
     */
    protected ResetUserPasswordRequest(Parcel in) {
        uniqueCustomerId = in.readString();
        newPassword = in.readString();
        confirmPassword = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(newPassword);
        dest.writeString(confirmPassword);
    }

    public static final Creator<ResetUserPasswordRequest> CREATOR = new Creator<ResetUserPasswordRequest>() {
        @Override
        public ResetUserPasswordRequest createFromParcel(Parcel in) {
            return new ResetUserPasswordRequest(in);
        }

        @Override
        public ResetUserPasswordRequest[] newArray(int size) {
            return new ResetUserPasswordRequest[size];
        }
    };

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    /**
     * Static accessor that returns the same CREATOR instance the framework finds by field name.
     */
    public static Creator<ResetUserPasswordRequest> getCREATOR() {
        return CREATOR;
    }

    @Expose
    String uniqueCustomerId;

    @Expose
    String newPassword;

    @Expose
    String confirmPassword;


    @Override
    public int describeContents() {
        return 0;
    }
}

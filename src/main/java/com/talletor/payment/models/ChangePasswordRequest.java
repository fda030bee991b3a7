/*
 * Request body for changing a password: old, new and confirmation values plus a customer id, set
 * one by one through setters. The Parcel constructor and writeToParcel move the four strings in a
 * fixed order, and CREATOR rebuilds instances from that.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ChangePasswordRequest extends Request implements Parcelable {

    @Expose
    String OldPassword;
    @Expose
    String NewPassword;
    /**
     * Nothing in this class compares this value with NewPassword; it is sent exactly as set.
     */
    @Expose
    String ConfirmPassword;
    @Expose
    String uniqueCustomerId;

    /**
     * The order here (old, new, confirm, customer id) must match writeToParcel further down.
     * Reordering only one side would swap values between fields, with no error raised.
     */
    protected ChangePasswordRequest(Parcel in) {
        OldPassword = in.readString();
        NewPassword = in.readString();
        ConfirmPassword = in.readString();
        uniqueCustomerId = in.readString();
    }

    public ChangePasswordRequest() {
    }

    public static final Creator<ChangePasswordRequest> CREATOR = new Creator<ChangePasswordRequest>() {
        @Override
        public ChangePasswordRequest createFromParcel(Parcel in) {
            return new ChangePasswordRequest(in);
        }

        @Override
        public ChangePasswordRequest[] newArray(int size) {
            return new ChangePasswordRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same four strings in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OldPassword);
        dest.writeString(NewPassword);
        dest.writeString(ConfirmPassword);
        dest.writeString(uniqueCustomerId);
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }
}

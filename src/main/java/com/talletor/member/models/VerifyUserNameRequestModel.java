/*
 * Wraps one username for a username-check request. The username is set through setUsername and
 * written to and read from a Parcel as a single string.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class VerifyUserNameRequestModel extends Request implements Parcelable {
    public VerifyUserNameRequestModel(){

    }
    /**
     * Reads back the single string that writeToParcel writes.
     */
    protected VerifyUserNameRequestModel(Parcel in) {
        username = in.readString();
    }

    public static final Creator<VerifyUserNameRequestModel> CREATOR = new Creator<VerifyUserNameRequestModel>() {
        @Override
        public VerifyUserNameRequestModel createFromParcel(Parcel in) {
            return new VerifyUserNameRequestModel(in);
        }

        @Override
        public VerifyUserNameRequestModel[] newArray(int size) {
            return new VerifyUserNameRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Expose
    String username;


    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
    }
}

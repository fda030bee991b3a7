/*
 * Holds a username-check response made of a flag, a message and a login id, parcelled as one int
 * followed by two strings. It has no public constructor or accessors. Outside its package and
 * subclasses, instances come only from CREATOR, and the fields are reachable only from the same
 * package.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyUserNameResponseModel implements Parcelable {

    public static final Creator<VerifyUserNameResponseModel> CREATOR = new Creator<VerifyUserNameResponseModel>() {
        @Override
        public VerifyUserNameResponseModel createFromParcel(Parcel in) {
            return new VerifyUserNameResponseModel(in);
        }

        @Override
        public VerifyUserNameResponseModel[] newArray(int size) {
            return new VerifyUserNameResponseModel[size];
        }
    };

    int Flag;
    String Message;
    String LoginID;

    /**
     * Reads the int first and then the two strings, which is the order writeToParcel uses. Both
     * sides must keep this order.
     */
    protected VerifyUserNameResponseModel(Parcel in) {
        Flag = in.readInt();
        Message = in.readString();
        LoginID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Flag);
        dest.writeString(Message);
        dest.writeString(LoginID);
    }
}

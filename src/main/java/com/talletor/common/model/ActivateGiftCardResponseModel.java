/*
 * Holds the result of a gift card activation: a flag, a message and a status. It is moved between
 * components through a Parcel. Its only constructor is the protected Parcel one, so CREATOR is the
 * usual way to obtain an instance.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivateGiftCardResponseModel implements Parcelable {

    /**
     * Has no getter; its value is only carried through the Parcel.
     */
    boolean IsActivated;
    String Message;
    String Status;

    protected ActivateGiftCardResponseModel(Parcel in) {
        // Any non-zero byte reads back as true, which matches the 1 or 0 that writeToParcel
        // writes.
        IsActivated = in.readByte() != 0;
        Message = in.readString();
        Status = in.readString();
    }

    public static final Creator<ActivateGiftCardResponseModel> CREATOR = new Creator<ActivateGiftCardResponseModel>() {
        @Override
        public ActivateGiftCardResponseModel createFromParcel(Parcel in) {
            return new ActivateGiftCardResponseModel(in);
        }

        @Override
        public ActivateGiftCardResponseModel[] newArray(int size) {
            return new ActivateGiftCardResponseModel[size];
        }
    };

    public String getMessage() {
        return Message;
    }

    public String getStatus() {
        return Status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsActivated ? 1 : 0));
        dest.writeString(Message);
        dest.writeString(Status);
    }
}

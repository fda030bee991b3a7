/*
 * Holds a server response whose payload is a single object of type T, beside a code, a message, a
 * success flag and failure reasons. Unlike the list wrapper, Code is a String here and there is no
 * authorisation flag. Gson reads the JSON keys named in @SerializedName. Data is neither exposed
 * nor parcelled, so it survives neither an Expose-only Gson nor a Parcel round trip.
 */
package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonJsonObjModel<T> implements Parcelable {

    @Expose
    @SerializedName(value = "Code")
    private String Code;
    @Expose
    @SerializedName(value = "Message")
    private String Message;

    @Expose
    @SerializedName(value = "Success")
    private boolean Success;

    @SerializedName(value = "FailureReasons")
    @Expose
    private ArrayList<FailureReason> failureReasons = null;
    private T Data;

    /**
     * When a no-argument constructor exists, Gson uses it, and the fields start at their defaults.
     */
    public CommonJsonObjModel() {

    }

    /**
     * The read order string, string, byte, typed list must match writeToParcel. Data is left null.
     */
    public CommonJsonObjModel(Parcel in) {
        this.Code = in.readString();
        this.Message = in.readString();
        this.Success = in.readByte() != 0;
        this.failureReasons = in.createTypedArrayList(FailureReason.CREATOR);
    }

    /**
     * The raw type means rebuilt objects carry no type argument for Data.
     */
    public static final Creator<CommonJsonObjModel> CREATOR = new Creator<CommonJsonObjModel>() {

        @Override
        public CommonJsonObjModel createFromParcel(Parcel in) {
            return new CommonJsonObjModel(in);
        }

        @Override
        public CommonJsonObjModel[] newArray(int size) {
            return new CommonJsonObjModel[size];
        }

    };

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public ArrayList<FailureReason> getFailureReasons() {
        return failureReasons;
    }

    public void setFailureReasons(ArrayList<FailureReason> failureReasons) {
        this.failureReasons = failureReasons;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public static Parcelable.Creator<CommonJsonObjModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Code);
        dest.writeString(this.Message);
        dest.writeByte(this.Success ? (byte) 1 : (byte) 0);
        // A null failureReasons list comes back as null when read.
        dest.writeTypedList(this.failureReasons);
    }

}

/*
 * Holds a server response whose payload is a list: an authorisation flag, a numeric code, a
 * message, a success flag, failure reasons, and Data. Gson fills the @Expose fields, using the
 * field names as JSON keys, except failureReasons, which reads "FailureReasons". Data has no
 * @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation skips it. Parcelling writes
 * and reads five fields in one fixed order and leaves out Data.
 */
package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonJsonArrayModel<T> implements Parcelable {


    public static final Parcelable.Creator<CommonJsonArrayModel> CREATOR = new Parcelable.Creator<CommonJsonArrayModel>() {

        @Override
        public CommonJsonArrayModel createFromParcel(Parcel in) {
            return new CommonJsonArrayModel(in);
        }

        @Override
        public CommonJsonArrayModel[] newArray(int size) {
            return new CommonJsonArrayModel[size];
        }

    };

    /**
     * The read order must match writeToParcel exactly: int, int, string, byte, typed list. Any
     * change on one side must be made on the other too.
     */
    protected CommonJsonArrayModel(Parcel in) {
        this.isAuthorised = in.readInt();
        this.Code = in.readInt();
        this.Message = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 written.
        this.Success = in.readByte() != 0;
        this.failureReasons = in.createTypedArrayList(FailureReason.CREATOR);
    }

    @Expose
    private int isAuthorised;
    @Expose
    private int Code;
    @Expose
    private String Message;
    @Expose
    private boolean Success;
    @SerializedName(value = "FailureReasons")
    @Expose
    private List<FailureReason> failureReasons = null;

    /**
     * Neither exposed nor parcelled, so a copy rebuilt from a Parcel always has null Data.
     */
    private List<T> Data;

    public int getIsAuthorised() {
        return isAuthorised;
    }

    public void setIsAuthorised(int isAuthorised) {
        this.isAuthorised = isAuthorised;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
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

    public List<FailureReason> getFailureReasons() {
        return failureReasons;
    }

    public void setFailureReasons(List<FailureReason> failureReasons) {
        this.failureReasons = failureReasons;
    }

    public List<T> getData() {
        return Data;
    }

    public void setData(List<T> data) {
        Data = data;
    }

    public static Parcelable.Creator<CommonJsonArrayModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isAuthorised);
        dest.writeInt(this.Code);
        dest.writeString(this.Message);
        dest.writeByte(this.Success ? (byte) 1 : (byte) 0);
        // A null list is written as absent and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.failureReasons);
    }


}

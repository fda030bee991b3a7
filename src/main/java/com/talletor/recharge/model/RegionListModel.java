/*
 * Pairs a status, Message and Success, with the identity of a region: id, name, code and display
 * name. It is parcelled in a fixed order of Message, a byte for Success, then the four region
 * strings, and the Parcel constructor reads them back in that same order.
 * OperatorAndRegionResponse nests it with writeParcelable and reads it back through this class's
 * CREATOR. Success defaults to false and the strings to null when they are never set.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionListModel implements Parcelable
{
    /**
     * Message and Success are parcelled ahead of the region fields, so the Parcel starts with the
     * status.
     */
    private String Message;
    private boolean Success;
    private String RegionId;
    private String Name;
    private String Code;
    private String DisplayName;

    public RegionListModel()
    {
    }

    /**
     * The order must match writeToParcel, especially the byte for Success, which sits between two
     * strings.
     */
    protected RegionListModel(Parcel in)
    {
        Message = in.readString();
        // Any nonzero byte is read as true.
        Success = in.readByte() != 0;
        RegionId = in.readString();
        Name = in.readString();
        Code = in.readString();
        DisplayName = in.readString();
    }

    public String getMessage()
    {
        return Message;
    }

    public void setMessage(String message)
    {
        Message = message;
    }

    public boolean isSuccess()
    {
        return Success;
    }

    public void setSuccess(boolean success)
    {
        Success = success;
    }

    public String getRegionId()
    {
        return RegionId;
    }

    public void setRegionId(String regionId)
    {
        RegionId = regionId;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public String getCode()
    {
        return Code;
    }

    public void setCode(String code)
    {
        Code = code;
    }

    public String getDisplayName()
    {
        return DisplayName;
    }

    public void setDisplayName(String displayName)
    {
        DisplayName = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        // The boolean is written as 1 or 0 because it is stored in one byte.
        dest.writeByte((byte) (Success ? 1 : 0));
        dest.writeString(RegionId);
        dest.writeString(Name);
        dest.writeString(Code);
        dest.writeString(DisplayName);
    }

    public static final Creator<RegionListModel> CREATOR = new Creator<RegionListModel>()
    {
        @Override
        public RegionListModel createFromParcel(Parcel in) {
            return new RegionListModel(in);
        }

        @Override
        public RegionListModel[] newArray(int size) {
            return new RegionListModel[size];
        }
    };
}

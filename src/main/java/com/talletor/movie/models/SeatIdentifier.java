/*
 * Holds one seat's row, key, index and area details so a chosen seat can be passed between Android
 * components as a Parcelable. Values come from the eight-argument constructor or the setters and
 * are read back through the getters. writeToParcel and the protected Parcel constructor must list
 * all nine fields in the same order and with the same types, or the rebuilt object gets shifted
 * values.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatIdentifier implements Parcelable {
    public static final Creator<SeatIdentifier> CREATOR = new Creator<SeatIdentifier>() {
        @Override
        public SeatIdentifier createFromParcel(Parcel in) {
            return new SeatIdentifier(in);
        }

        @Override
        public SeatIdentifier[] newArray(int size) {
            return new SeatIdentifier[size];
        }
    };
    /**
     * Both constructors overwrite these empty-string and zero defaults, so a null passed to the
     * public constructor replaces the empty string with null.
     */
    String seatByRowId = "";
    String seatByRowName = "";
    String seatKeys = "";
    String AreaDesc = "";
    int AreaNum = 0;
    String AreaCode = "";
    String seatIndex;
    /**
     * The public constructor has no parameter for this field, so it stays 0 until setAreaIndex is
     * called, yet it is still written to and read from the parcel.
     */
    int areaIndex;
    String AreaId;


    protected SeatIdentifier(Parcel in) {
        seatByRowId = in.readString();
        seatByRowName = in.readString();
        seatKeys = in.readString();
        AreaDesc = in.readString();
        AreaNum = in.readInt();
        AreaCode = in.readString();
        seatIndex = in.readString();
        areaIndex = in.readInt();
        AreaId = in.readString();
    }

    /**
     * Each argument maps onto the field of the matching name in declaration order, with areaIndex
     * skipped.
     */
    public SeatIdentifier(String seatByRowId, String seatByRowName, String seatKeys, String areaDesc,
                          int areaNum, String areaCode, String seatIndex, String areaId) {
        this.seatByRowId = seatByRowId;
        this.seatByRowName = seatByRowName;
        this.seatKeys = seatKeys;
        AreaDesc = areaDesc;
        AreaNum = areaNum;
        AreaCode = areaCode;
        this.seatIndex = seatIndex;
        AreaId = areaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(seatByRowId);
        parcel.writeString(seatByRowName);
        parcel.writeString(seatKeys);
        parcel.writeString(AreaDesc);
        parcel.writeInt(AreaNum);
        parcel.writeString(AreaCode);
        parcel.writeString(seatIndex);
        parcel.writeInt(areaIndex);
        parcel.writeString(AreaId);
    }

    public int getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    public String getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(String seatIndex) {
        this.seatIndex = seatIndex;
    }

    public String getSeatByRowName() {
        return seatByRowName;
    }

    public String getSeatByRowId() {
        return seatByRowId;
    }

    public String getAreaDesc() {
        return AreaDesc;
    }

    public int getAreaNum() {
        return AreaNum;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public String getSeatKeys() {
        return seatKeys;
    }

    public void setSeatByRowId(String seatByRowId) {
        this.seatByRowId = seatByRowId;
    }

    public void setSeatByRowName(String seatByRowName) {
        this.seatByRowName = seatByRowName;
    }

    public void setSeatKeys(String seatKeys) {
        this.seatKeys = seatKeys;
    }

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

}

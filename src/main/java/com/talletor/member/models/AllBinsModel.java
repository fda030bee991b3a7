/*
 * Holds a set of card-related string attributes and lets the set travel between Android components
 * as a Parcelable. The attributes are bank name, card description, length, mode, type, network,
 * number, program, status and two ids. Every field is a plain String that is set through setters
 * or restored from a Parcel, and nothing is validated or converted. writeToParcel and the
 * protected Parcel constructor must stay in step, because a Parcel is read back by position.
 * CREATOR is the hook the Android framework uses to reach that constructor.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AllBinsModel implements Parcelable {
    String bankName;
    String cardDescription;
    String cardLength;
    String cardMode;
    String cardType;
    String corporateId;
    String id;
    String networkType;
    String number;
    String programId;
    String status;

    /**
     * Restores the fields in exactly the order writeToParcel wrote them: twelve readString calls
     * against twelve writeString calls. Parcel values carry no names, so inserting or reordering
     * one read shifts every later field. For example, moving the cardLength read above the first
     * number read would put the number string into cardLength.
     */
    protected AllBinsModel(Parcel in) {
        bankName = in.readString();
        cardDescription = in.readString();
        number = in.readString();
        cardLength = in.readString();
        cardMode = in.readString();
        cardType = in.readString();
        corporateId = in.readString();
        id = in.readString();
        networkType = in.readString();
        number = in.readString();
        programId = in.readString();
        status = in.readString();
    }

    /**
     * Unparcelling entry point. createFromParcel delegates to the protected constructor, and
     * newArray only allocates an array of the requested size in which every slot is null.
     */
    public static final Creator<AllBinsModel> CREATOR = new Creator<AllBinsModel>() {
        @Override
        public AllBinsModel createFromParcel(Parcel in) {
            return new AllBinsModel(in);
        }

        @Override
        public AllBinsModel[] newArray(int size) {
            return new AllBinsModel[size];
        }
    };

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardDescription() {
        return cardDescription;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the same static CREATOR instance every time.
     */
    public static Creator<AllBinsModel> getCREATOR() {
        return CREATOR;
    }

    public String getCardLength() {
        return cardLength;
    }

    public void setCardLength(String cardLength) {
        this.cardLength = cardLength;
    }

    public String getCardMode() {
        return cardMode;
    }

    public void setCardMode(String cardMode) {
        this.cardMode = cardMode;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public void setCorporateId(String corporateId) {
        this.corporateId = corporateId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }


    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the wire contract with the Parcel constructor. A null field is written
     * as a null string and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(cardDescription);
        dest.writeString(number);
        dest.writeString(cardLength);
        dest.writeString(cardMode);
        dest.writeString(cardType);
        dest.writeString(corporateId);
        dest.writeString(id);
        dest.writeString(networkType);
        dest.writeString(number);
        dest.writeString(programId);
        dest.writeString(status);
    }
}

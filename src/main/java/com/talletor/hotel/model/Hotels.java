/*
 * One hotel in a search result: its id, basic info and room rates, written to and read from a
 * Parcel in the same sequence. Unlike HotelDetailResponse, Basic_Info goes through writeValue and
 * readValue. These prefix a type tag so the reader knows a Parcelable follows.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Hotels implements Parcelable {

    String hotel_id;
    BasicInfo Basic_Info;
    ArrayList<RoomRates> Room_Rates;

    /**
     * Basic_Info is read here in the same order it is written in writeToParcel.
     */
    protected Hotels(Parcel in) {
        hotel_id = in.readString();
        // readValue returns Object, hence the cast. It needs BasicInfo's class loader to find the
        // class named in the parcel. A null stored by writeValue reads back as null.
        Basic_Info = (BasicInfo) in.readValue(BasicInfo.class.getClassLoader());
        Room_Rates = in.createTypedArrayList(com.talletor.hotel.model.RoomRates.CREATOR);
    }

    public static final Creator<Hotels> CREATOR = new Creator<Hotels>() {
        @Override
        public Hotels createFromParcel(Parcel in) {
            return new Hotels(in);
        }

        @Override
        public Hotels[] newArray(int size) {
            return new Hotels[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(hotel_id);
        parcel.writeValue(Basic_Info);
        parcel.writeTypedList(Room_Rates);
    }

    public String getHotel_id() {
        return hotel_id;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }

    public BasicInfo getBasic_Info() {
        return Basic_Info;
    }

    public void setBasic_Info(BasicInfo basic_Info) {
        Basic_Info = basic_Info;
    }

    public ArrayList<RoomRates> getRoom_Rates() {
        return Room_Rates;
    }

    public void setRoom_Rates(ArrayList<RoomRates> room_Rates) {
        Room_Rates = room_Rates;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

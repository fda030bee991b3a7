/*
 * Carries one hotel's detail result: basic info, other info and a list of room rates, parcelled in
 * a fixed order so the Parcel constructor can rebuild it. The two info objects go through
 * writeParcelable, which records their class name. The rate list goes through writeTypedList and
 * comes back through RoomRates.CREATOR with no class names stored.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotelDetailResponse implements Parcelable {
    private BasicInfo Basic_Info;
    private OtherInfo Other_Info;
    private ArrayList<RoomRates> Room_Rates;

    /**
     * Reads Basic_Info, then Other_Info, then Room_Rates, exactly as writeToParcel writes them.
     * Swapping any two reads would hand one type's bytes to another type's reader.
     */
    private HotelDetailResponse(Parcel in) {
        Basic_Info = in.readParcelable(BasicInfo.class.getClassLoader());
        Other_Info = in.readParcelable(OtherInfo.class.getClassLoader());
        Room_Rates = in.createTypedArrayList(RoomRates.CREATOR);
    }

    public static final Creator<HotelDetailResponse> CREATOR = new Creator<HotelDetailResponse>() {
        @Override
        public HotelDetailResponse createFromParcel(Parcel in) {
            return new HotelDetailResponse(in);
        }

        @Override
        public HotelDetailResponse[] newArray(int size) {
            return new HotelDetailResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Basic_Info, flags);
        dest.writeParcelable(Other_Info, flags);
        // A null list is written as a length of -1, and createTypedArrayList then returns null. A
        // missing list therefore stays null rather than becoming empty.
        dest.writeTypedList(Room_Rates);
    }

    public BasicInfo getBasic_Info() {
        return Basic_Info;
    }

    public void setBasic_Info(BasicInfo basic_Info) {
        Basic_Info = basic_Info;
    }

    public OtherInfo getOther_Info() {
        return Other_Info;
    }

    public void setOther_Info(OtherInfo other_Info) {
        Other_Info = other_Info;
    }

    public ArrayList<RoomRates> getRoom_Rates() {
        return Room_Rates;
    }

    public void setRoom_Rates(ArrayList<RoomRates> room_Rates) {
        Room_Rates = room_Rates;
    }
}

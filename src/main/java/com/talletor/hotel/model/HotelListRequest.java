/*
 * Hotel search request holding check-in and check-out strings, a location, a room count, adults
 * per room and children details. Callers fill it through setters only, since it has no getters.
 * The @Expose marks let Gson include the fields when it serialises only annotated ones. In a
 * Parcel the two lists travel as JSON text rather than as typed lists.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class HotelListRequest extends Request<HotelListRequest> implements Parcelable {

    @Expose
    private String CheckIn,CheckOut,Location;

    @Expose
    int Rooms;

    @Expose
    private ArrayList<Integer> AdultsPerRoom;

    @Expose
    private ArrayList<ChildrenDetailsModel> ChildrenDetails;

    public HotelListRequest() {
    }

    /**
     * AdultsPerRoom and ChildrenDetails are read back as JSON strings, in the order they are written.
     */
    private HotelListRequest(Parcel in) {
        CheckIn = in.readString();
        CheckOut = in.readString();
        Location = in.readString();
        Rooms = in.readInt();
        // A TypeToken is needed because the list element types are erased at runtime. Passing a
        // plain ArrayList.class would not give back Integer and ChildrenDetailsModel elements.
        Gson gson = new Gson();
        AdultsPerRoom = gson.fromJson(in.readString(), new TypeToken<ArrayList<Integer>>() {}.getType());
        ChildrenDetails = gson.fromJson(in.readString(), new TypeToken<ArrayList<ChildrenDetailsModel>>() {}.getType());
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setRooms(int rooms) {
        Rooms = rooms;
    }

    public void setAdultsPerRoom(ArrayList<Integer> adultsPerRoom) {
        AdultsPerRoom = adultsPerRoom;
    }

    public void setChildrenDetails(ArrayList<ChildrenDetailsModel> childrenDetails) {
        ChildrenDetails = childrenDetails;
    }

    public static final Creator<HotelListRequest> CREATOR = new Creator<HotelListRequest>() {
        @Override
        public HotelListRequest createFromParcel(Parcel in) {
            return new HotelListRequest(in);
        }

        @Override
        public HotelListRequest[] newArray(int size) {
            return new HotelListRequest[size];
        }
    };

    /**
     * Writes the same values in the same order the parcel constructor reads them; adding a
     * value here needs a matching read there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CheckIn);
        dest.writeString(CheckOut);
        dest.writeString(Location);
        dest.writeInt(Rooms);
        Gson gson = new Gson();
        // For example, adults per room [2, 1] are written as the text "[2,1]" and an empty list as
        // "[]". A null list becomes the text "null", which fromJson in the constructor turns back
        // into null.
        dest.writeString(gson.toJson(AdultsPerRoom));
        dest.writeString(gson.toJson(ChildrenDetails));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

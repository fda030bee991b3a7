/*
 * Result of a hotel search: a search id, base URL, currency, total hotel count and the list of
 * Hotels, written to and rebuilt from a Parcel in one fixed order. The Hotels list is parcelled
 * element by element through Hotels.CREATOR. Each hotel in turn parcels its own basic info and
 * room rates.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotelListResponseModel implements Parcelable {

    private String HotelSearchId;
    private String BaseURL;
    private String Currency;
    /**
     * Stored on its own; nothing in this class derives it from the size of the Hotels list.
     */
    private int TotalHotels;
    private ArrayList<Hotels> Hotels;


    public HotelListResponseModel(Parcel in) {
        HotelSearchId = in.readString();
        BaseURL = in.readString();
        Currency = in.readString();
        TotalHotels = in.readInt();
        // The package-qualified name is required here. Inside this class the field Hotels obscures
        // the class Hotels, so a bare Hotels.CREATOR would look for CREATOR on the ArrayList
        // field.
        Hotels = in.createTypedArrayList(com.talletor.hotel.model.Hotels.CREATOR);
    }

    public static final Creator<HotelListResponseModel> CREATOR = new Creator<HotelListResponseModel>() {
        @Override
        public HotelListResponseModel createFromParcel(Parcel in) {
            return new HotelListResponseModel(in);
        }

        @Override
        public HotelListResponseModel[] newArray(int size) {
            return new HotelListResponseModel[size];
        }
    };

    public String getHotelSearchId() {
        return HotelSearchId;
    }

    public void setHotelSearchId(String hotelSearchId) {
        HotelSearchId = hotelSearchId;
    }

    public String getBaseURL() {
        return BaseURL;
    }

    public void setBaseURL(String baseURL) {
        BaseURL = baseURL;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public int getTotalHotels() {
        return TotalHotels;
    }

    public void setTotalHotels(int totalHotels) {
        TotalHotels = totalHotels;
    }

    public ArrayList<com.talletor.hotel.model.Hotels> getHotels() {
        return Hotels;
    }

    public void setHotels(ArrayList<com.talletor.hotel.model.Hotels> hotels) {
        Hotels = hotels;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(HotelSearchId);
        parcel.writeString(BaseURL);
        parcel.writeString(Currency);
        parcel.writeInt(TotalHotels);
        parcel.writeTypedList(Hotels);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

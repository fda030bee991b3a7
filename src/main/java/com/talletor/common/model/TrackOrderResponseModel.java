/*
 * Parcelable result of an order lookup: a list of booking details and one shipping address, both
 * exposed only through getters. The outer type writes the booking list as a typed list and the
 * address as a class-tagged Parcelable, and its Parcel constructor reads them back in that order.
 * The nested address type parcels ten strings in a fixed order.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TrackOrderResponseModel implements Parcelable {

    public static final Parcelable.Creator<TrackOrderResponseModel> CREATOR = new Parcelable.Creator<TrackOrderResponseModel>() {
        @Override
        public TrackOrderResponseModel createFromParcel(Parcel source) {
            return new TrackOrderResponseModel(source);
        }

        @Override
        public TrackOrderResponseModel[] newArray(int size) {
            return new TrackOrderResponseModel[size];
        }
    };
    /**
     * Fields are package-private with no setters, and the only constructor takes a Parcel, so code
     * outside this package gets instances through CREATOR and can only read them.
     */
    ArrayList<com.talletor.common.model.BookingDetailsModel> BookingDetail;
    TrackShippingAddressModel ShippingAddress;

    protected TrackOrderResponseModel(Parcel in) {
        // createTypedArrayList must be paired with writeTypedList: the typed form stores no class
        // names, so the reader supplies BookingDetailsModel.CREATOR directly. A list that was null
        // when written reads back as null.
        this.BookingDetail = in.createTypedArrayList(com.talletor.common.model.BookingDetailsModel.CREATOR);
        // The address was written with writeParcelable, which records its class name, so
        // readParcelable needs a loader that can see the nested class.
        this.ShippingAddress = in.readParcelable(TrackShippingAddressModel.class.getClassLoader());
    }

    public ArrayList<com.talletor.common.model.BookingDetailsModel> getBookingDetail() {
        return BookingDetail;
    }

    public TrackShippingAddressModel getShippingAddress() {
        return ShippingAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booking list first, then the address: the same order the Parcel constructor reads them
        // in.
        dest.writeTypedList(this.BookingDetail);
        dest.writeParcelable(this.ShippingAddress, flags);
    }


    /**
     * Ten string fields for a delivery address. The constructor reads them in the same order
     * writeToParcel writes them, Id first and Pincode last, so a field added to one method must go
     * at the same place in the other.
     */
    public static class TrackShippingAddressModel implements Parcelable {

        String Id;
        String Type;
        String FullName;
        String ContactNo;
        String Address1;
        String Address2;
        String Landmark;
        String City;
        String State;
        String Pincode;
        /**
         * CREATOR is declared after the fields here; its position has no effect on parcelling,
         * since Android finds it only by its name.
         */
        public static final Creator<TrackShippingAddressModel> CREATOR = new Creator<TrackShippingAddressModel>() {
            @Override
            public TrackShippingAddressModel createFromParcel(Parcel in) {
                return new TrackShippingAddressModel(in);
            }

            @Override
            public TrackShippingAddressModel[] newArray(int size) {
                return new TrackShippingAddressModel[size];
            }
        };

        protected TrackShippingAddressModel(Parcel in) {
            Id = in.readString();
            Type = in.readString();
            FullName = in.readString();
            ContactNo = in.readString();
            Address1 = in.readString();
            Address2 = in.readString();
            Landmark = in.readString();
            City = in.readString();
            State = in.readString();
            Pincode = in.readString();
        }

        public String getId() {
            return Id;
        }

        public String getType() {
            return Type;
        }

        public String getFullName() {
            return FullName;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public String getAddress1() {
            return Address1;
        }

        public String getAddress2() {
            return Address2;
        }

        public String getLandmark() {
            return Landmark;
        }

        public String getCity() {
            return City;
        }

        public String getState() {
            return State;
        }

        public String getPincode() {
            return Pincode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(Type);
            dest.writeString(FullName);
            dest.writeString(ContactNo);
            dest.writeString(Address1);
            dest.writeString(Address2);
            dest.writeString(Landmark);
            dest.writeString(City);
            dest.writeString(State);
            dest.writeString(Pincode);
        }
    }
}

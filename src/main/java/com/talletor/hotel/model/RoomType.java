/*
 * Holds a room type code and description as read-only data sent between Android components as a
 * Parcel. Its only constructor is private and takes a Parcel, and the class has no setters. Within
 * this class, values therefore come only from a parcel through CREATOR, read in the order code,
 * then description.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomType implements Parcelable {

        private String Room_Type_Code;
        private String Room_Description;

        public String getRoom_Type_Code() {
            return Room_Type_Code;
        }

        private RoomType(Parcel in) {
            Room_Type_Code = in.readString();
            Room_Description = in.readString();
        }

        public static final Creator<RoomType> CREATOR = new Creator<RoomType>() {
            @Override
            public RoomType createFromParcel(Parcel in) {
                return new RoomType(in);
            }

            @Override
            public RoomType[] newArray(int size) {
                return new RoomType[size];
            }
        };

        public String getRoom_Description() {
            return Room_Description;
        }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Room_Type_Code);
        dest.writeString(Room_Description);
    }
}

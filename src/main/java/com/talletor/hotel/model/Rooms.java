/*
 * Holds a room's code, type, view and description as four strings and lets Android pass it as a
 * Parcel. The private Parcel constructor is the only constructor, so within this class new objects
 * come from CREATOR, and the setters can change them afterwards.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rooms implements Parcelable {
    private String Code ;
    private String Type ;
    private String View ;
    private String Description ;

    public String getCode(){ return Code; } 
    public void setCode(String Code){ this.Code=Code; } 
    public String getType(){ return Type; } 
    public void setType(String Type){ this.Type=Type; } 
    public String getView(){ return View; } 
    public void setView(String View){ this.View=View; } 
    public String getDescription(){ return Description; } 
    public void setDescription(String Description){ this.Description=Description; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Type);
        dest.writeString(View);
        dest.writeString(Description);
    }

    /**
     * Reads Code, Type, View and Description in the order writeToParcel writes them. All four are
     * strings, so a mismatch would not fail; it would put the values into the wrong fields.
     */
    private Rooms(Parcel in) {
        Code = in.readString();
        Type = in.readString();
        View = in.readString();
        Description = in.readString();
    }

    public static final Creator<Rooms> CREATOR = new Creator<Rooms>() {
        @Override
        public Rooms createFromParcel(Parcel in) {
            return new Rooms(in);
        }

        @Override
        public Rooms[] newArray(int size) {
            return new Rooms[size];
        }
    };
}

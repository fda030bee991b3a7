/*
 * Describes one pick-up point (contact, landmark, address, time, area, name and code) plus a
 * selection flag, isChecked. The seven strings carry @Expose; isChecked does not, so a Gson
 * instance that keeps only exposed fields skips it, and it stays false after such parsing.
 * writeToParcel and the Parcel constructor move the strings first and the flag last, in the same
 * order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PickupModel implements Parcelable {

    @Expose
    private String Contact;

    @Expose
    private String Landmark;

    @Expose
    private String Address;

    @Expose
    private String Time;

    @Expose
    private String Area;

    @Expose
    private String Name;

    @Expose
    private String Code;

    private boolean isChecked;

    public PickupModel() {
    }

    /**
     * Field order here must match writeToParcel one for one, because a Parcel is read back
     * positionally.
     */
    protected PickupModel(Parcel in) {
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        Code = in.readString();
        // The flag travels as a single byte, written as 1 for true and 0 for false; on reading,
        // any nonzero byte counts as true.
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Contact);
        dest.writeString(Landmark);
        dest.writeString(Address);
        dest.writeString(Time);
        dest.writeString(Area);
        dest.writeString(Name);
        dest.writeString(Code);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickupModel> CREATOR = new Creator<PickupModel>() {
        @Override
        public PickupModel createFromParcel(Parcel in) {
            return new PickupModel(in);
        }

        @Override
        public PickupModel[] newArray(int size) {
            return new PickupModel[size];
        }
    };

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public static Creator<PickupModel> getCREATOR() {
        return CREATOR;
    }
}

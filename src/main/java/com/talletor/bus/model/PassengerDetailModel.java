/*
 * Holds one passenger of a bus booking (title, names, age, gender and seat number) and is the
 * element type of PassengerDepartureModel's passenger list. Every field carries @Expose for Gson.
 * writeToParcel and the Parcel constructor move them in one fixed order, with age sent as an int
 * between the strings.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PassengerDetailModel implements Parcelable {

    @Expose
    String Title;
    @Expose
    int Age;

    /**
     * Builds a passenger from form-style strings and leaves Title and MiddleName null. Age is
     * parsed with Integer.parseInt, so "30" becomes 30, while an empty, null or non-numeric string
     * throws NumberFormatException before Gender is set.
     */
    public PassengerDetailModel(String seatNo, String firstName, String lastName, String gender, String age) {
        SeatNo = seatNo;
        FirstName = firstName;
        LastName = lastName;
        Age = Integer.parseInt(age);
        Gender = gender;
    }

    @Expose
    String FirstName;
    @Expose
    String MiddleName;
    @Expose
    String LastName;
    @Expose
    String Gender;
    @Expose
    String SeatNo;

    /**
     * Reads Title, FirstName, MiddleName, LastName, the int Age, Gender and SeatNo in exactly the
     * order writeToParcel writes them. Any reorder in one method must be mirrored in the other, or
     * later fields pick up the wrong values.
     */
    protected PassengerDetailModel(Parcel in) {
        Title = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Age = in.readInt();
        Gender = in.readString();
        SeatNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeInt(Age);
        dest.writeString(Gender);
        dest.writeString(SeatNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PassengerDetailModel> CREATOR = new Creator<PassengerDetailModel>() {
        @Override
        public PassengerDetailModel createFromParcel(Parcel in) {
            return new PassengerDetailModel(in);
        }

        @Override
        public PassengerDetailModel[] newArray(int size) {
            return new PassengerDetailModel[size];
        }
    };

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getSeatNo() {
        return SeatNo;
    }

    public void setSeatNo(String seatNo) {
        SeatNo = seatNo;
    }

    public static Creator<PassengerDetailModel> getCREATOR() {
        return CREATOR;
    }
}

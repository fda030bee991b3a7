/*
 * Holds one traveller's personal, contact, passport and preference details, the flags for which
 * extra fields are required, and three nested lists; Gson can read it from JSON by field names and
 * @SerializedName keys, and Android can pass it between components as a Parcelable. writeToParcel
 * writes the scalar fields in a fixed order and then the three lists as JSON strings. The Parcel
 * constructor reads them back in that same order, and Android reaches that constructor through
 * CREATOR. The getters and setters read and replace fields directly, with no checks.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The only constructor takes a Parcel and is protected, so code outside this package and its
 * subclasses gets instances through CREATOR or through reflection.
 */
public class TravellerModel implements Parcelable {
    /**
     * The three lists are serialized by Gson and written to the Parcel as JSON strings, so a
     * parcelled copy keeps them.
     */
    @Expose
    @SerializedName("PoiDetailList")
    ArrayList<PoiDetailListModel> PoiDetailList;
    @Expose
    @SerializedName("FFPDetails")
    ArrayList<FFPDetailsModel> FFPDetails;
    @Expose
    @SerializedName("PassportDetails")
    ArrayList<PassportDetailsModel> PassportDetails;
    @Expose
    int Index;
    @Expose
    boolean IsPassportRequired;
    @Expose
    boolean IsNationalityRequired;
    @Expose
    String SeatPreference;
    @Expose
    String MealPreference;
    @Expose
    String SpecialRequest;
    @Expose
    int PaxId;
    @Expose
    String PassportNumber;
    @Expose
    String PassportIssueDate;
    @Expose
    String PassportExpiryDate;
    @Expose
    String PassportPlaceOfIssue;
    @Expose
    boolean IsHandicapped;
    @Expose
    boolean IsECNR;
    @Expose
    boolean IsActive;
    @Expose
    String Gender;
    @Expose
    String DateOfBirth;
    @Expose
    String PaxType;
    @Expose
    String Prefix;
    @Expose
    String FullName;
    @Expose
    String FirstName;
    @Expose
    String MiddleName;
    @Expose
    String LastName;
    @Expose
    String Mobile;
    @Expose
    String Telephone;
    @Expose
    String Email;
    @Expose
    String Nationality;
    @Expose
    boolean IsBirthCountryRequired;
    @Expose
    boolean IsPoiDetailListRequired;
    @Expose
    String BirthCountry;

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or moving a field on one side only shifts every later read and
     * gives wrong values or reads past the written data.
     */
    protected TravellerModel(Parcel in) {
        Index = in.readInt();
        // Booleans travel as one byte: true is written as 1 and false as 0, and any non-zero byte
        // reads back as true, so IsPassportRequired true becomes 1 and 1 != 0 gives true again.
        IsPassportRequired = in.readByte() != 0;
        IsNationalityRequired = in.readByte() != 0;
        // readString gives back null where null was written, so null strings survive the round
        // trip.
        SeatPreference = in.readString();
        MealPreference = in.readString();
        SpecialRequest = in.readString();
        PaxId = in.readInt();
        PassportNumber = in.readString();
        PassportIssueDate = in.readString();
        PassportExpiryDate = in.readString();
        PassportPlaceOfIssue = in.readString();
        IsHandicapped = in.readByte() != 0;
        IsECNR = in.readByte() != 0;
        IsActive = in.readByte() != 0;
        Gender = in.readString();
        DateOfBirth = in.readString();
        PaxType = in.readString();
        Prefix = in.readString();
        FullName = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Mobile = in.readString();
        Telephone = in.readString();
        Email = in.readString();
        Nationality = in.readString();
        IsBirthCountryRequired = in.readByte() != 0;
        IsPoiDetailListRequired = in.readByte() != 0;
        BirthCountry = in.readString();
        // A default Gson does not apply the @Expose filter, so the list elements are parsed
        // without depending on those annotations.
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
        // PoiDetailListModel objects rather than generic maps; a list written as null arrives as
        // the JSON text null and is restored as null.
        PoiDetailList = gson.fromJson(in.readString(), new TypeToken<ArrayList<PoiDetailListModel>>() {}.getType());
        FFPDetails = gson.fromJson(in.readString(), new TypeToken<ArrayList<FFPDetailsModel>>() {}.getType());
        PassportDetails = gson.fromJson(in.readString(), new TypeToken<ArrayList<PassportDetailsModel>>() {}.getType());
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling; createFromParcel hands
     * the Parcel to the constructor above, and newArray only allocates an array of the given size
     * holding nulls.
     */
    public static final Creator<TravellerModel> CREATOR = new Creator<TravellerModel>() {
        @Override
        public TravellerModel createFromParcel(Parcel in) {
            return new TravellerModel(in);
        }

        @Override
        public TravellerModel[] newArray(int size) {
            return new TravellerModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scalar fields go first and the three JSON lists last, each list as one string; the
     * constructor depends on this exact order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(Index);
        parcel.writeByte((byte) (IsPassportRequired ? 1 : 0));
        parcel.writeByte((byte) (IsNationalityRequired ? 1 : 0));
        parcel.writeString(SeatPreference);
        parcel.writeString(MealPreference);
        parcel.writeString(SpecialRequest);
        parcel.writeInt(PaxId);
        parcel.writeString(PassportNumber);
        parcel.writeString(PassportIssueDate);
        parcel.writeString(PassportExpiryDate);
        parcel.writeString(PassportPlaceOfIssue);
        parcel.writeByte((byte) (IsHandicapped ? 1 : 0));
        parcel.writeByte((byte) (IsECNR ? 1 : 0));
        parcel.writeByte((byte) (IsActive ? 1 : 0));
        parcel.writeString(Gender);
        parcel.writeString(DateOfBirth);
        parcel.writeString(PaxType);
        parcel.writeString(Prefix);
        parcel.writeString(FullName);
        parcel.writeString(FirstName);
        parcel.writeString(MiddleName);
        parcel.writeString(LastName);
        parcel.writeString(Mobile);
        parcel.writeString(Telephone);
        parcel.writeString(Email);
        parcel.writeString(Nationality);
        parcel.writeByte((byte) (IsBirthCountryRequired ? 1 : 0));
        parcel.writeByte((byte) (IsPoiDetailListRequired ? 1 : 0));
        parcel.writeString(BirthCountry);
        Gson gson = new Gson();
        // Each list is serialized in its current element order, and a null list becomes the text
        // null, so the parcelled size grows with the JSON length of the lists.
        parcel.writeString(gson.toJson(PoiDetailList));
        parcel.writeString(gson.toJson(FFPDetails));
        parcel.writeString(gson.toJson(PassportDetails));
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    /**
     * Returns the stored list itself, not a copy, so the caller's edits change this model; the
     * other list getters and the list setters likewise share the caller's list.
     */
    public ArrayList<PoiDetailListModel> getPoiDetailList() {
        return PoiDetailList;
    }

    public void setPoiDetailList(ArrayList<PoiDetailListModel> poiDetailList) {
        PoiDetailList = poiDetailList;
    }

    public ArrayList<FFPDetailsModel> getFFPDetails() {
        return FFPDetails;
    }

    public void setFFPDetails(ArrayList<FFPDetailsModel> FFPDetails) {
        this.FFPDetails = FFPDetails;
    }

    public ArrayList<PassportDetailsModel> getPassportDetails() {
        return PassportDetails;
    }

    public void setPassportDetails(ArrayList<PassportDetailsModel> passportDetails) {
        PassportDetails = passportDetails;
    }

    public boolean isPassportRequired() {
        return IsPassportRequired;
    }

    public void setPassportRequired(boolean passportRequired) {
        IsPassportRequired = passportRequired;
    }

    public boolean isNationalityRequired() {
        return IsNationalityRequired;
    }

    public void setNationalityRequired(boolean nationalityRequired) {
        IsNationalityRequired = nationalityRequired;
    }

    public String getSeatPreference() {
        return SeatPreference;
    }

    public void setSeatPreference(String seatPreference) {
        SeatPreference = seatPreference;
    }

    public String getMealPreference() {
        return MealPreference;
    }

    public void setMealPreference(String mealPreference) {
        MealPreference = mealPreference;
    }

    public String getSpecialRequest() {
        return SpecialRequest;
    }

    public void setSpecialRequest(String specialRequest) {
        SpecialRequest = specialRequest;
    }

    public int getPaxId() {
        return PaxId;
    }

    public void setPaxId(int paxId) {
        PaxId = paxId;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public String getPassportIssueDate() {
        return PassportIssueDate;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        PassportIssueDate = passportIssueDate;
    }

    public String getPassportExpiryDate() {
        return PassportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        PassportExpiryDate = passportExpiryDate;
    }

    public String getPassportPlaceOfIssue() {
        return PassportPlaceOfIssue;
    }

    public void setPassportPlaceOfIssue(String passportPlaceOfIssue) {
        PassportPlaceOfIssue = passportPlaceOfIssue;
    }

    public boolean isHandicapped() {
        return IsHandicapped;
    }

    public void setHandicapped(boolean handicapped) {
        IsHandicapped = handicapped;
    }

    public boolean isECNR() {
        return IsECNR;
    }

    public void setECNR(boolean ECNR) {
        IsECNR = ECNR;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getPaxType() {
        return PaxType;
    }

    public void setPaxType(String paxType) {
        PaxType = paxType;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public boolean isBirthCountryRequired() {
        return IsBirthCountryRequired;
    }

    public void setBirthCountryRequired(boolean birthCountryRequired) {
        IsBirthCountryRequired = birthCountryRequired;
    }

    public boolean isPoiDetailListRequired() {
        return IsPoiDetailListRequired;
    }

    public void setPoiDetailListRequired(boolean poiDetailListRequired) {
        IsPoiDetailListRequired = poiDetailListRequired;
    }

    public String getBirthCountry() {
        return BirthCountry;
    }

    public void setBirthCountry(String birthCountry) {
        BirthCountry = birthCountry;
    }

    /**
     * Returns the same shared instance as the static CREATOR field.
     */
    public static Creator<TravellerModel> getCREATOR() {
        return CREATOR;
    }
}

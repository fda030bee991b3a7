/*
 * Holds a member profile (names, contact numbers, several address forms, identifiers and a points
 * balance) as plain fields with getters and setters, and lets it travel between Android components
 * as a Parcel. The only constructor reads from a Parcel, so instances come from CREATOR or from a
 * subclass that passes a Parcel up to it. The parcel layout is a fixed sequence shared by that
 * constructor and writeToParcel. Strings are written as they are, the nullable numbers and the
 * Boolean carry a leading marker byte, and MembershipNo is written bare as a long. Changing the
 * order or adding a field means editing both methods at the same position.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileDetailModel implements Parcelable {
    /**
     * These empty-string and numeric starting values do not last, since the parcel constructor,
     * the only constructor, assigns every field; a null written for any of them comes back as
     * null.
     */
    protected String emailID = "";
    protected String address = "";
    protected String addressLine1 = "";
    protected String Anniversarydate = "";
    protected String AuthKey = "";
    protected String city = "";
    protected String Designation;
    protected String email1;
    protected String gender;
    protected String homeNumber;
    protected String mobile;
    protected String pinCode;
    protected String Prefix;
    protected String dateOfBirth;
    protected String lastName;
    protected String addressLine2 = "";
    protected String middleName;
    protected String zip;
    protected String ShiptoName;
    protected String AddrLine1;
    protected String AddrLine2;
    protected String LoginID;
    protected String firstName;
    protected String SecurityAnswer;
    protected String country;
    protected String addressLine3 = "";
    protected String Company;
    protected String Spousename;
    protected String Name;
    protected String Phone;
    protected String WorkPhone;
    protected String PreferredCategory;
    protected String addressLine4 = "";
    protected String state;
    protected String title;
    /**
     * The boxed numbers from here down can hold null, and writeToParcel encodes that with a marker
     * byte so null survives the round trip.
     */
    protected Double AvailablePoints = 0.0;
    protected Boolean IsLive;
    protected Integer CityID = -1;
    protected Integer CountryID = 0;
    protected Integer SecurityQuestionID = 0;
    protected Integer StateID = -1;
    /**
     * Primitive long, so it cannot be null and is parceled without a marker byte.
     */
    protected long MembershipNo = 0;

    /**
     * Reads fields in the exact order writeToParcel writes them; Parcel keeps no field names, so
     * one misplaced read shifts every later value into the wrong field.
     */
    protected ProfileDetailModel(Parcel in) {
        emailID = in.readString();
        address = in.readString();
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        addressLine3 = in.readString();
        addressLine4 = in.readString();
        Anniversarydate = in.readString();
        AuthKey = in.readString();
        // A marker byte of 0 means the value was null and no double follows; any other byte means
        // readDouble comes next. Without this check the reader would consume data meant for city.
        if (in.readByte() == 0) {
            AvailablePoints = null;
        } else {
            AvailablePoints = in.readDouble();
        }
        city = in.readString();
        // Same marker scheme. For CityID -1 the writer puts byte 1 and then int -1, so the reader
        // sees 1 and reads -1; for null it writes only byte 0 and no int.
        if (in.readByte() == 0) {
            CityID = null;
        } else {
            CityID = in.readInt();
        }
        Company = in.readString();
        country = in.readString();
        if (in.readByte() == 0) {
            CountryID = null;
        } else {
            CountryID = in.readInt();
        }
        dateOfBirth = in.readString();
        Designation = in.readString();
        zip = in.readString();
        firstName = in.readString();
        gender = in.readString();
        homeNumber = in.readString();
        // IsLive packs three states into one byte: 0 is null, 1 is true, 2 is false. Byte 0 gives
        // null, and any other byte gives true only when it equals 1, so byte 2 yields false.
        byte tmpIsLive = in.readByte();
        IsLive = tmpIsLive == 0 ? null : tmpIsLive == 1;
        lastName = in.readString();
        LoginID = in.readString();
        // Read bare, matching writeLong in writeToParcel, with no marker byte.
        MembershipNo = in.readLong();
        middleName = in.readString();
        mobile = in.readString();
        Phone = in.readString();
        Name = in.readString();
        pinCode = in.readString();
        PreferredCategory = in.readString();
        Prefix = in.readString();
        SecurityAnswer = in.readString();
        if (in.readByte() == 0) {
            SecurityQuestionID = null;
        } else {
            SecurityQuestionID = in.readInt();
        }
        Spousename = in.readString();
        state = in.readString();
        if (in.readByte() == 0) {
            StateID = null;
        } else {
            StateID = in.readInt();
        }
        // The last six strings follow StateID, and their order has to match the tail of
        // writeToParcel.
        WorkPhone = in.readString();
        ShiptoName = in.readString();
        AddrLine1 = in.readString();
        AddrLine2 = in.readString();
        email1 = in.readString();
        title = in.readString();
    }

    /**
     * Writes in the order the parcel constructor reads; writeString accepts null for any of the
     * string fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailID);
        dest.writeString(address);
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(addressLine3);
        dest.writeString(addressLine4);
        dest.writeString(Anniversarydate);
        dest.writeString(AuthKey);
        // Writes 1 followed by the value when it is present, or only 0 when it is null, so the
        // reader knows whether a double follows.
        if (AvailablePoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(AvailablePoints);
        }
        dest.writeString(city);
        if (CityID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(CityID);
        }
        dest.writeString(Company);
        dest.writeString(country);
        if (CountryID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(CountryID);
        }
        dest.writeString(dateOfBirth);
        dest.writeString(Designation);
        dest.writeString(zip);
        dest.writeString(firstName);
        dest.writeString(gender);
        dest.writeString(homeNumber);
        // Encodes null as 0, true as 1 and false as 2, the scheme the constructor decodes.
        dest.writeByte((byte) (IsLive == null ? 0 : IsLive ? 1 : 2));
        dest.writeString(lastName);
        dest.writeString(LoginID);
        // Written bare because MembershipNo is a primitive long.
        dest.writeLong(MembershipNo);
        dest.writeString(middleName);
        dest.writeString(mobile);
        dest.writeString(Phone);
        dest.writeString(Name);
        dest.writeString(pinCode);
        dest.writeString(PreferredCategory);
        dest.writeString(Prefix);
        dest.writeString(SecurityAnswer);
        if (SecurityQuestionID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(SecurityQuestionID);
        }
        dest.writeString(Spousename);
        dest.writeString(state);
        if (StateID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(StateID);
        }
        dest.writeString(WorkPhone);
        dest.writeString(ShiptoName);
        dest.writeString(AddrLine1);
        dest.writeString(AddrLine2);
        dest.writeString(email1);
        dest.writeString(title);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public void setAddressLine3(String addressLine3) {
        this.addressLine3 = addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    public void setAddressLine4(String addressLine4) {
        this.addressLine4 = addressLine4;
    }

    public String getAnniversarydate() {
        return Anniversarydate;
    }

    public void setAnniversarydate(String anniversarydate) {
        Anniversarydate = anniversarydate;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    /**
     * Can return null, because a null written to the parcel stays null. Unboxing a null Double
     * throws NullPointerException, so callers should check first.
     */
    public Double getAvailablePoints() {
        return AvailablePoints;
    }

    public void setAvailablePoints(Double availablePoints) {
        AvailablePoints = availablePoints;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Can be null for the same reason as getAvailablePoints.
     */
    public Integer getCityID() {
        return CityID;
    }

    public void setCityID(Integer cityID) {
        CityID = cityID;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getCountryID() {
        return CountryID;
    }

    public void setCountryID(Integer countryID) {
        CountryID = countryID;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHomeNumber() {
        return homeNumber;
    }

    public void setHomeNumber(String homeNumber) {
        this.homeNumber = homeNumber;
    }

    /**
     * Returns the IsLive field, which may be null; the parcel encodes that null as byte 0.
     */
    public Boolean getLive() {
        return IsLive;
    }

    public void setLive(Boolean live) {
        IsLive = live;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLoginID() {
        return LoginID;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public long getMembershipNo() {
        return MembershipNo;
    }

    public void setMembershipNo(long membershipNo) {
        MembershipNo = membershipNo;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPreferredCategory() {
        return PreferredCategory;
    }

    public void setPreferredCategory(String preferredCategory) {
        PreferredCategory = preferredCategory;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public String getSecurityAnswer() {
        return SecurityAnswer;
    }

    public void setSecurityAnswer(String securityAnswer) {
        SecurityAnswer = securityAnswer;
    }

    public Integer getSecurityQuestionID() {
        return SecurityQuestionID;
    }

    public void setSecurityQuestionID(Integer securityQuestionID) {
        SecurityQuestionID = securityQuestionID;
    }

    public String getSpousename() {
        return Spousename;
    }

    public void setSpousename(String spousename) {
        Spousename = spousename;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getStateID() {
        return StateID;
    }

    public void setStateID(Integer stateID) {
        StateID = stateID;
    }

    public String getWorkPhone() {
        return WorkPhone;
    }

    public void setWorkPhone(String workPhone) {
        WorkPhone = workPhone;
    }

    public String getShiptoName() {
        return ShiptoName;
    }

    public void setShiptoName(String shiptoName) {
        ShiptoName = shiptoName;
    }

    public String getAddrLine1() {
        return AddrLine1;
    }

    public void setAddrLine1(String addrLine1) {
        AddrLine1 = addrLine1;
    }

    public String getAddrLine2() {
        return AddrLine2;
    }

    public void setAddrLine2(String addrLine2) {
        AddrLine2 = addrLine2;
    }

    public String getEmail1() {
        return email1;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static accessor for the same CREATOR instance declared below.
     */
    public static Creator<ProfileDetailModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android's Parcel machinery uses this to rebuild instances through the protected constructor.
     */
    public static final Creator<ProfileDetailModel> CREATOR = new Creator<ProfileDetailModel>() {
        @Override
        public ProfileDetailModel createFromParcel(Parcel in) {
            return new ProfileDetailModel(in);
        }

        @Override
        public ProfileDetailModel[] newArray(int size) {
            return new ProfileDetailModel[size];
        }
    };
}

/*
 * Holds the signed-in user's state in one mutable object: login and app-closed flags, auth key,
 * names, contact and receipt details, points, balance, member point info and profile information.
 * Each field has a plain getter and setter and no validation. The Parcel constructor and
 * writeToParcel must list the fields in the same order, because a Parcel stores values by
 * position, not by name.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.member.models.MemberPointResponseModel;
import com.talletor.member.models.ProfileDetailModel;

public class ApplicationDataModel implements Parcelable {

    /**
     * Starts false, so a new instance reads as logged out until setLogedin(true) is called.
     */
    protected boolean isLogedin = false;
    protected boolean isAppClosed;

    protected double availablePoints = 0;

    protected String Authkey;
    protected String UserMobileNoForReceipt;
    protected String UserEmailNoForReceipt;
    protected String UserName;
    protected String Prefix;
    protected String email;
    protected String firstName;
    protected String lastName;
    protected String uniqueCustomerId;
    protected String mobile;
    /**
     * An explicit null, the same as the default; it stays null until setSalutation is called or a
     * Parcel supplies a value.
     */
    protected String salutation = null;
    protected MemberPointResponseModel.ApoinData memberPointInfo;
    protected double userAvailableBalance;
    protected ProfileDetailModel profileInformation;
    protected String MiddleName;
    /**
     * Not part of the Parcel layout, so a copy rebuilt through CREATOR starts with 0.
     */
    double RedemptionPointRate;

    /**
     * Leaves every field at its default, so strings and nested models start as null.
     */
    public ApplicationDataModel(){
    }

    /**
     * Each read must mirror the matching write in writeToParcel, type for type. For example,
     * reading availablePoints before memberPointInfo would take the nested parcelable's bytes as a
     * double and shift every later field.
     */
    protected ApplicationDataModel(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        MiddleName = in.readString();
        UserName = in.readString();
        // The two boolean flags travel as single bytes, and any non-zero byte means true.
        isLogedin = in.readByte() != 0;
        isAppClosed = in.readByte() != 0;
        uniqueCustomerId = in.readString();
        email = in.readString();
        mobile = in.readString();
        // Passes the nested type's class loader so the Parcel can locate its CREATOR; a null
        // written by writeParcelable reads back as null.
        memberPointInfo = in.readParcelable(MemberPointResponseModel.ApoinData.class.getClassLoader());
        availablePoints = in.readDouble();
        userAvailableBalance = in.readDouble();
        Authkey = in.readString();
        salutation = in.readString();
        Prefix = in.readString();
        profileInformation = in.readParcelable(ProfileDetailModel.class.getClassLoader());
        UserMobileNoForReceipt = in.readString();
        UserEmailNoForReceipt = in.readString();
    }

    public static final Creator<ApplicationDataModel> CREATOR = new Creator<ApplicationDataModel>() {
        @Override
        public ApplicationDataModel createFromParcel(Parcel in) {
            return new ApplicationDataModel(in);
        }

        @Override
        public ApplicationDataModel[] newArray(int size) {
            return new ApplicationDataModel[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public boolean isLogedin() {
        return isLogedin;
    }

    public void setLogedin(boolean logedin) {
        isLogedin = logedin;
    }

    public boolean isAppClosed() {
        return isAppClosed;
    }

    public void setAppClosed(boolean appClosed) {
        isAppClosed = appClosed;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    /**
     * Backed by the field named email, not one named emailId.
     */
    public String getEmailId() {
        return email;
    }

    public void setEmailId(String email) {
        this.email = email;
    }

    /**
     * Backed by the mobile field.
     */
    public String getMobileNumber() {
        return mobile;
    }

    public void setMobileNumber(String mobile) {
        this.mobile = mobile;
    }

    public MemberPointResponseModel.ApoinData getMemberPointInfo() {
        return memberPointInfo;
    }

    public void setMemberPointInfo(MemberPointResponseModel.ApoinData memberPointInfo) {
        this.memberPointInfo = memberPointInfo;
    }

    public double getAvailablePoints() {
        return availablePoints;
    }

    public void setAvailablePoints(double availablePoints) {
        this.availablePoints = availablePoints;
    }

    public double getUserAvailableBalance() {
        return userAvailableBalance;
    }

    public void setUserAvailableBalance(double userAvailableBalance) {
        this.userAvailableBalance = userAvailableBalance;
    }

    public String getAuthkey() {
        return Authkey;
    }

    public void setAuthkey(String authkey) {
        Authkey = authkey;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public ProfileDetailModel getProfileInformation() {
        return profileInformation;
    }

    public void setProfileInformation(ProfileDetailModel profileInformation) {
        this.profileInformation = profileInformation;
    }

    public String getUserMobileNoForReceipt() {
        return UserMobileNoForReceipt;
    }

    public void setUserMobileNoForReceipt(String userMobileNoForReceipt) {
        UserMobileNoForReceipt = userMobileNoForReceipt;
    }

    public String getUserEmailNoForReceipt() {
        return UserEmailNoForReceipt;
    }

    public void setUserEmailNoForReceipt(String userEmailNoForReceipt) {
        UserEmailNoForReceipt = userEmailNoForReceipt;
    }

    /**
     * Returns the same static CREATOR instance that Android uses.
     */
    public static Creator<ApplicationDataModel> getCREATOR() {
        return CREATOR;
    }

    public double getRedemptionPointRate() {
        return RedemptionPointRate;
    }

    public void setRedemptionPointRate(double redemptionPointRate) {
        RedemptionPointRate = redemptionPointRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them; adding a field
     * means adding it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(MiddleName);
        dest.writeString(UserName);
        dest.writeByte((byte) (isLogedin ? 1 : 0));
        dest.writeByte((byte) (isAppClosed ? 1 : 0));
        dest.writeString(uniqueCustomerId);
        dest.writeString(email);
        dest.writeString(mobile);
        // The flags are handed on unchanged to the nested parcelables.
        dest.writeParcelable(memberPointInfo, flags);
        dest.writeDouble(availablePoints);
        dest.writeDouble(userAvailableBalance);
        dest.writeString(Authkey);
        dest.writeString(salutation);
        dest.writeString(Prefix);
        dest.writeParcelable(profileInformation, flags);
        dest.writeString(UserMobileNoForReceipt);
        dest.writeString(UserEmailNoForReceipt);
    }
}

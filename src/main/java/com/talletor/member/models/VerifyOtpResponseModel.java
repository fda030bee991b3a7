/*
 * Carries the profile returned by sign-up OTP verification between screens as a Parcelable. Each
 * of the eighteen string fields has a getter and no setter, so no shown code changes a value after
 * creation. writeToParcel and the Parcel constructor walk the fields in one shared order. A new
 * field has to go at the same position in both, or every later field shifts by one on read.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a verified sign-up OTP: the member profile held by the bank. The three dates are epoch
 * milliseconds as strings.
 */
public class VerifyOtpResponseModel implements Parcelable {

    private String uniqueCustomerId;
    private String firstName;
    private String lastName;
    private String designation;
    private String bankBranchCode;
    private String level1Name;
    private String level2Name;
    private String level3Name;
    private String addressLine1;
    private String addressLine2;
    private String pincode;
    /**
     * mobile and email are single strings here, while the register reply holds arrays of both.
     */
    private String mobile;
    private String email;
    private String country;
    private String homePhone;
    /**
     * Kept as text through the Parcel. Turning a date into a calendar value needs a numeric parse
     * first, and Long.parseLong throws on a null or empty value.
     */
    private String dateOfBirth;
    private String enrolmentDate;
    private String anniversaryDate;

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected VerifyOtpResponseModel(Parcel in) {
        // An order that differs from writeToParcel raises no error, because every field is a
        // string; values just move silently into other fields.
        uniqueCustomerId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        designation = in.readString();
        bankBranchCode = in.readString();
        level1Name = in.readString();
        level2Name = in.readString();
        level3Name = in.readString();
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        pincode = in.readString();
        mobile = in.readString();
        email = in.readString();
        country = in.readString();
        homePhone = in.readString();
        dateOfBirth = in.readString();
        enrolmentDate = in.readString();
        anniversaryDate = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds the object from a Parcel.
     */
    public static final Creator<VerifyOtpResponseModel> CREATOR = new Creator<VerifyOtpResponseModel>() {
        @Override
        public VerifyOtpResponseModel createFromParcel(Parcel in) {
            return new VerifyOtpResponseModel(in);
        }

        @Override
        public VerifyOtpResponseModel[] newArray(int size) {
            return new VerifyOtpResponseModel[size];
        }
    };

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getBankBranchCode() {
        return bankBranchCode;
    }

    public String getLevel1Name() {
        return level1Name;
    }

    public String getLevel2Name() {
        return level2Name;
    }

    public String getLevel3Name() {
        return level3Name;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getPincode() {
        return pincode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCountry() {
        return country;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEnrolmentDate() {
        return enrolmentDate;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(designation);
        dest.writeString(bankBranchCode);
        dest.writeString(level1Name);
        dest.writeString(level2Name);
        dest.writeString(level3Name);
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(pincode);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(country);
        dest.writeString(homePhone);
        dest.writeString(dateOfBirth);
        dest.writeString(enrolmentDate);
        dest.writeString(anniversaryDate);
    }
}

/*
 * Holds the register reply and the member's choices as a Parcelable, so it can pass between
 * sign-up screens in a Bundle or Intent. The three server fields have getters only. The three
 * selection fields also have setters, so each screen can record its choice before passing the
 * object on. writeToParcel and the Parcel constructor must list the fields in the same order with
 * matching array calls, or values land in the wrong fields.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of the register call: the registered emails and mobiles of the customer. The selected
 * email, mobile and user name are filled in by the sign-up screens as the member picks them.
 */
public class RegisterApiResponseModel implements Parcelable {

    private String uniqueCustomerId;
    /**
     * Candidate emails; a screen records its choice in selectedEmailId. A null array survives the
     * Parcel, because writeStringArray writes a null marker and createStringArray reads it back as
     * null.
     */
    private String[] email;
    private String[] mobile;
    private String selectedEmailId;
    private String selectedMobileNo;
    private String userName;

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected RegisterApiResponseModel(Parcel in) {
        uniqueCustomerId = in.readString();
        email = in.createStringArray();
        mobile = in.createStringArray();
        selectedEmailId = in.readString();
        selectedMobileNo = in.readString();
        userName = in.readString();
    }

    public static final Creator<RegisterApiResponseModel> CREATOR = new Creator<RegisterApiResponseModel>() {
        @Override
        public RegisterApiResponseModel createFromParcel(Parcel in) {
            return new RegisterApiResponseModel(in);
        }

        @Override
        public RegisterApiResponseModel[] newArray(int size) {
            return new RegisterApiResponseModel[size];
        }
    };

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    /**
     * Returns the array itself, so a caller that changes an element changes this object too.
     */
    public String[] getEmail() {
        return email;
    }

    public String[] getMobile() {
        return mobile;
    }

    public String getSelectedEmailId() {
        return selectedEmailId;
    }

    public void setSelectedEmailId(String selectedEmailId) {
        this.selectedEmailId = selectedEmailId;
    }

    public String getSelectedMobileNo() {
        return selectedMobileNo;
    }

    public void setSelectedMobileNo(String selectedMobileNo) {
        this.selectedMobileNo = selectedMobileNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the fields, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeStringArray(email);
        dest.writeStringArray(mobile);
        dest.writeString(selectedEmailId);
        dest.writeString(selectedMobileNo);
        dest.writeString(userName);
    }
}

/*
 * Carries the fields of an activation request as strings set one at a time. The class has setters
 * only, and every field is marked @Expose, so Gson writes it when the builder honours that
 * annotation. The Request base class carries the URL, headers and response type, which callers
 * fill along with these fields before posting. The setters store whatever text they get, so any
 * encryption has to happen before the call.
 */
package com.talletor.member.models;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

/**
 * Request body for activating a member: the chosen user name and password, with the contact details
 * and, on the full-profile path, the edited profile. Credentials and contacts are sent encrypted.
 */
public class ActivateMemberRequestModel extends Request {

    /**
     * The field name starts with a capital E, and Gson uses field names as JSON keys unless a
     * naming policy says otherwise, so the key goes out as Editable even though the setter is
     * setEditable.
     */
    @Expose
    String Editable;
    @Expose
    String username;
    @Expose
    String uniqueCustomerId;
    @Expose
    String password;
    @Expose
    String requestSource;
    @Expose
    String mobile;
    @Expose
    String email1;
    @Expose
    String firstName;
    @Expose
    String lastName;
    @Expose
    String designation;
    @Expose
    String bankBranchCode;
    @Expose
    String level1Name;
    @Expose
    String level2Name;
    @Expose
    String level3Name;
    @Expose
    String addressLine1;
    @Expose
    String addressLine2;
    @Expose
    String city;
    @Expose
    String pincode;
    @Expose
    String country;
    @Expose
    String homePhone;
    @Expose
    String state;
    /**
     * The three dates are plain strings; this model neither parses nor formats them, so the caller
     * decides their form.
     */
    @Expose
    String dateOfBirth;
    @Expose
    String enrolmentDate;
    @Expose
    String anniversaryDate;

    /**
     * Setter names do not follow the capitalised field: setEditable writes Editable.
     */
    public void setEditable(String editable) {
        this.Editable = editable;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setBankBranchCode(String bankBranchCode) {
        this.bankBranchCode = bankBranchCode;
    }

    public void setLevel1Name(String level1Name) {
        this.level1Name = level1Name;
    }

    public void setLevel2Name(String level2Name) {
        this.level2Name = level2Name;
    }

    public void setLevel3Name(String level3Name) {
        this.level3Name = level3Name;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEnrolmentDate(String enrolmentDate) {
        this.enrolmentDate = enrolmentDate;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }
}

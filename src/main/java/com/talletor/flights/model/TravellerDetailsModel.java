package com.talletor.flights.model;

/**
 * A saved traveller offered for picking: names, date of birth, passport details, nationality and
 * the ID card (its spinner index as text, and number).
 */
public class TravellerDetailsModel {

    /**
     * Every field is a String, dates included, so no date format is checked here.
     */
    private String firstName;
    private String middleName;
    private String lastName;
    private String dob;
    private String expiryDate;
    private String issueDate;
    private String issuePlace;
    private String passportNo;
    private String nationality;
    /**
     * Spinner index kept as text. Parse it to a number before selecting an item; null or
     * non-numeric text will not parse.
     */
    private String idCardindex;
    private String idNumber;

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDob() {
        return dob;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuePlace() {
        return issuePlace;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public String getNationality() {
        return nationality;
    }

    public String getIdCardindex() {
        return idCardindex;
    }

    public String getIdNumber() {
        return idNumber;
    }
}

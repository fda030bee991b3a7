/*
 * Carries the contact details for a booking: a booking id, title, first and last name, mobile and
 * email. The request is built through its no-argument constructor and setters. The @Expose marks
 * let Gson include each field when Gson is configured to honor them. It also implements
 * Parcelable, writing the six strings in one order in writeToParcel and reading them back in that
 * order in the private constructor used by CREATOR.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ContactDetailsRequest extends Request<ContactDetailsRequest> implements Parcelable {


  @Expose
  private String BookingId;
  @Expose
  private String Title;
  @Expose
  private String FirstName;
  @Expose
  private String LastName;
  @Expose
  private String Mobile;
  @Expose
  private String Email;

  public ContactDetailsRequest() {
    // empty
  }

  /**
   * Reads the strings in writeToParcel's order, BookingId through Email; any change to one
   * sequence must be mirrored in the other, or values land in the wrong fields.
   */
  private ContactDetailsRequest(Parcel in) {
    BookingId = in.readString();
    Title = in.readString();
    FirstName = in.readString();
    LastName = in.readString();
    Mobile = in.readString();
    Email = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(BookingId);
    dest.writeString(Title);
    dest.writeString(FirstName);
    dest.writeString(LastName);
    dest.writeString(Mobile);
    dest.writeString(Email);
  }

  public static final Creator<ContactDetailsRequest> CREATOR = new Creator<ContactDetailsRequest>() {
    @Override
    public ContactDetailsRequest createFromParcel(Parcel in) {
      return new ContactDetailsRequest(in);
    }

    @Override
    public ContactDetailsRequest[] newArray(int size) {
      return new ContactDetailsRequest[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  public String getBookingId() {
    return BookingId;
  }

  public void setBookingId(String bookingId) {
    BookingId = bookingId;
  }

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

  public String getEmail() {
    return Email;
  }

  public void setEmail(String email) {
    Email = email;
  }
}

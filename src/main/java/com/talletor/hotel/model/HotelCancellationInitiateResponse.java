/*
 * Result of starting a cancellation: a cancellation id and a message, both strings, parcelled id
 * first. Only the id has a getter; the message travels through the parcel, but this class offers
 * no accessor for it.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelCancellationInitiateResponse implements Parcelable {

  String CancellationId;
  String Message;

  /**
   * Reads the id before the message, mirroring writeToParcel.
   */
  protected HotelCancellationInitiateResponse(Parcel in) {
    CancellationId = in.readString();
    Message = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(CancellationId);
    dest.writeString(Message);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<HotelCancellationInitiateResponse> CREATOR = new Parcelable.Creator<HotelCancellationInitiateResponse>() {
    @Override
    public HotelCancellationInitiateResponse createFromParcel(Parcel in) {
      return new HotelCancellationInitiateResponse(in);
    }

    @Override
    public HotelCancellationInitiateResponse[] newArray(int size) {
      return new HotelCancellationInitiateResponse[size];
    }
  };

  public String getCancellationId() {
    return CancellationId;
  }
}

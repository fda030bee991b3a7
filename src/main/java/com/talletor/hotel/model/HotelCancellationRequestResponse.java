/*
 * Answer to whether a booking may be cancelled, held as one boolean that isCancellable exposes and
 * that moves through a Parcel.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelCancellationRequestResponse implements Parcelable {

  boolean IsCancellable;

  protected HotelCancellationRequestResponse(Parcel in) {
    // The flag is one byte; any nonzero value reads as true, matching writeToParcel's 1 for true
    // and 0 for false.
    IsCancellable = in.readByte() != 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (IsCancellable ? 1 : 0));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<HotelCancellationRequestResponse> CREATOR = new Parcelable.Creator<HotelCancellationRequestResponse>() {
    @Override
    public HotelCancellationRequestResponse createFromParcel(Parcel in) {
      return new HotelCancellationRequestResponse(in);
    }

    @Override
    public HotelCancellationRequestResponse[] newArray(int size) {
      return new HotelCancellationRequestResponse[size];
    }
  };

  public boolean isCancellable() {
    return IsCancellable;
  }
}

/*
 * Describes the children in one room as a count and a list of ages. The @Expose marks make both
 * fields eligible for Gson when Gson is set to honor them. The class has setters but no getters,
 * and it round-trips through a Parcel via CREATOR.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ChildrenDetailsModel implements Parcelable {

  @Expose
  private int ChildrenPerRoom;
  /**
   * Ages are boxed Integers, and nothing here checks that the list size matches ChildrenPerRoom.
   */
  @Expose
  private ArrayList<Integer> ChildrenAgePerRoom;

  public static final Creator<ChildrenDetailsModel> CREATOR = new Creator<ChildrenDetailsModel>() {
    @Override
    public ChildrenDetailsModel createFromParcel(Parcel in) {
      return new ChildrenDetailsModel(in);
    }

    @Override
    public ChildrenDetailsModel[] newArray(int size) {
      return new ChildrenDetailsModel[size];
    }
  };

  /**
   * No-argument constructor; the count stays 0 and the list null until the setters run.
   */
  public ChildrenDetailsModel() {

  }

  /**
   * The children count and the age list both go through the parcel.
   */
  private ChildrenDetailsModel(Parcel in) {
    ChildrenPerRoom = in.readInt();
    ChildrenAgePerRoom = in.readArrayList(Integer.class.getClassLoader());
  }

  public void setChildrenPerRoom(int childrenPerRoom) {
    ChildrenPerRoom = childrenPerRoom;
  }

  public void setChildrenAgePerRoom(ArrayList<Integer> childrenAgePerRoom) {
    ChildrenAgePerRoom = childrenAgePerRoom;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Must mirror the constructor, which reads an int and then a list.
    dest.writeInt(ChildrenPerRoom);
    dest.writeList(ChildrenAgePerRoom);
  }
}

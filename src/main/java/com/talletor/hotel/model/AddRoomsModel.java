/*
 * Holds one room's guest counts, adult and child totals plus up to four child ages, and carries
 * them between Android components as a Parcelable. The six ints are written by writeToParcel and
 * read back by the private constructor in the same fixed order, so any change to one of those two
 * lists must be made in the other as well.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddRoomsModel implements Parcelable {
  private int totalAdults;
  private int totalChildren;
  /**
   * Ages sit in four separate slots rather than a list, and nothing here ties how many slots are
   * filled to totalChildren.
   */
  private int childOneAge;
  private int childTwoAge;
  private int childThreeAge;

  public int getChildFourAge() {
    return childFourAge;
  }

  public void setChildFourAge(int childFourAge) {
    this.childFourAge = childFourAge;
  }

  /**
   * Declared after its accessors, but still the sixth value in the parcel order, after
   * childThreeAge.
   */
  private int childFourAge;

  public AddRoomsModel() {

  }

  private AddRoomsModel(Parcel in) {
    totalAdults = in.readInt();
    totalChildren = in.readInt();
    childOneAge = in.readInt();
    childTwoAge = in.readInt();
    childThreeAge = in.readInt();
    childFourAge = in.readInt();
  }

  /**
   * Used by Android to rebuild instances from a Parcel; newArray only allocates an array of nulls.
   */
  public static final Creator<AddRoomsModel> CREATOR = new Creator<AddRoomsModel>() {
    @Override
    public AddRoomsModel createFromParcel(Parcel in) {
      return new AddRoomsModel(in);
    }

    @Override
    public AddRoomsModel[] newArray(int size) {
      return new AddRoomsModel[size];
    }
  };

  public int getTotalAdults() {
    return totalAdults;
  }

  public void setTotalAdults(int totalAdults) {
    this.totalAdults = totalAdults;
  }

  public int getTotalChildren() {
    return totalChildren;
  }

  public void setTotalChildren(int totalChildren) {
    this.totalChildren = totalChildren;
  }

  public int getChildOneAge() {
    return childOneAge;
  }

  public void setChildOneAge(int childOneAge) {
    this.childOneAge = childOneAge;
  }

  public int getChildTwoAge() {
    return childTwoAge;
  }

  public void setChildTwoAge(int childTwoAge) {
    this.childTwoAge = childTwoAge;
  }

  public int getChildThreeAge() {
    return childThreeAge;
  }

  public void setChildThreeAge(int childThreeAge) {
    this.childThreeAge = childThreeAge;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(totalAdults);
    dest.writeInt(totalChildren);
    dest.writeInt(childOneAge);
    dest.writeInt(childTwoAge);
    dest.writeInt(childThreeAge);
    dest.writeInt(childFourAge);
  }
}

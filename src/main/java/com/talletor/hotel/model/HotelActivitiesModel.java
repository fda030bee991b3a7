/*
 * Package-private holder for one category of hotel activities: a category name and a list of
 * activity strings, which BasicInfo reads and writes as a typed list. Its private constructor
 * reads the category and then the list, matching writeToParcel.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class HotelActivitiesModel implements Parcelable {
  private HotelActivitiesModel(Parcel in) {
    Category = in.readString();
    Activities = in.createStringArrayList();
  }

  public static final Creator<HotelActivitiesModel> CREATOR = new Creator<HotelActivitiesModel>() {
    @Override
    public HotelActivitiesModel createFromParcel(Parcel in) {
      return new HotelActivitiesModel(in);
    }

    @Override
    public HotelActivitiesModel[] newArray(int size) {
      return new HotelActivitiesModel[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(Category);
    dest.writeStringList(Activities);
  }

  private String Category;
  /**
   * Unlike Category, this field has package access, so classes in this package can reach it
   * without the accessors.
   */
  ArrayList<String> Activities;

  public String getCategory() {
    return Category;
  }

  public void setCategory(String category) {
    Category = category;
  }

  public ArrayList<String> getActivities() {
    return Activities;
  }

  public void setActivities(ArrayList<String> activities) {
    Activities = activities;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

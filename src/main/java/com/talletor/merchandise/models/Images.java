/*
 * Describes one image and carries it through a Parcel. All five fields, including the display
 * order and the size values, are kept as strings, and the Parcel constructor reads them in the
 * same order writeToParcel writes them.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable{

    private String Path;
    private String DisplayOrder;
    private String Alt;
    private String Width;
    private String Height;

    /**
     * Field order must stay Path, DisplayOrder, Alt, Width, Height to match writeToParcel.
     */
    protected Images(Parcel in) {
        Path = in.readString();
        DisplayOrder = in.readString();
        Alt = in.readString();
        Width = in.readString();
        Height = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, the only constructor the class
     * declares.
     */
    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Path);
        dest.writeString(DisplayOrder);
        dest.writeString(Alt);
        dest.writeString(Width);
        dest.writeString(Height);
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        DisplayOrder = displayOrder;
    }

    public String getAlt() {
        return Alt;
    }

    public void setAlt(String alt) {
        Alt = alt;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String width) {
        Width = width;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public static Creator<Images> getCREATOR() {
        return CREATOR;
    }

    /**
     * Wraps each value in single quotes; a null field shows as null because string concatenation
     * turns null into that text.
     */
    @Override
    public String toString() {
        return "Images{" +
                "Path='" + Path + '\'' +
                ", DisplayOrder='" + DisplayOrder + '\'' +
                ", Alt='" + Alt + '\'' +
                ", Width='" + Width + '\'' +
                ", Height='" + Height + '\'' +
                '}';
    }
}

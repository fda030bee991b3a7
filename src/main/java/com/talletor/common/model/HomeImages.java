/*
 * Holds the descriptive fields of one image and makes it Parcelable so it can be passed between
 * Android components. A Parcel carries no field names, so writeToParcel and the Parcel constructor
 * must walk the fields in exactly the same order and with the same types. CREATOR is the hook
 * Android calls to rebuild instances, either singly or as arrays. The getters and setters only
 * read and replace fields, with no checks.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeImages implements Parcelable
{
    private String Id;
    private String Path;
    private long Width;
    private long Height;
    private String Alt;
    private String DisplayOrder;
    private String CreatedOn;

    public HomeImages()
    {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: two strings, two longs, then
     * three strings. A new field has to be added at the same position in both methods, or every
     * later value is read from the wrong bytes.
     */
    protected HomeImages(Parcel in)
    {
        Id = in.readString();
        Path = in.readString();
        Width = in.readLong();
        Height = in.readLong();
        Alt = in.readString();
        DisplayOrder = in.readString();
        CreatedOn = in.readString();
    }

    public static final Creator<HomeImages> CREATOR = new Creator<HomeImages>()
    {
        @Override
        public HomeImages createFromParcel(Parcel in)
        {
            return new HomeImages(in);
        }

        @Override
        public HomeImages[] newArray(int size)
        {
            return new HomeImages[size];
        }
    };

    /**
     * Returns 0 because none of the parceled fields is a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(Id);
        dest.writeString(Path);
        dest.writeLong(Width);
        dest.writeLong(Height);
        dest.writeString(Alt);
        dest.writeString(DisplayOrder);
        dest.writeString(CreatedOn);
    }

    public String getId()
    {
        return Id;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public String getPath()
    {
        return Path;
    }

    public void setPath(String path)
    {
        Path = path;
    }

    public long getWidth()
    {
        return Width;
    }

    public void setWidth(long width)
    {
        Width = width;
    }

    public long getHeight()
    {
        return Height;
    }

    public void setHeight(long height)
    {
        Height = height;
    }

    public String getAlt()
    {
        return Alt;
    }

    public void setAlt(String alt)
    {
        Alt = alt;
    }

    public String getDisplayOrder()
    {
        return DisplayOrder;
    }

    public void setDisplayOrder(String displayOrder)
    {
        DisplayOrder = displayOrder;
    }

    public String getCreatedOn()
    {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn)
    {
        CreatedOn = createdOn;
    }
}

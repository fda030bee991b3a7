/*
 * Describes one recharge plan: a category id, amount, value, validity and full description, all
 * held as strings. The amount is not parsed into a number here. It is parcelled as five strings in
 * a fixed order that the Parcel constructor reads back. RechargePlans uses CREATOR to rebuild
 * lists of these objects. The only constructor takes a Parcel, so code that needs an instance uses
 * CREATOR or sits in this package or a subclass.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Plans implements Parcelable
{
    private String CategoryId;
    /**
     * Kept as text, so any arithmetic or comparison needs the caller to parse it first.
     */
    private String Amount;
    private String Value;
    private String Validity;
    private String FullDescription;

    public String getCategoryId()
    {
        return CategoryId;
    }

    public void setCategoryId(String categoryId)
    {
        CategoryId = categoryId;
    }

    public String getAmount()
    {
        return Amount;
    }

    public void setAmount(String amount)
    {
        Amount = amount;
    }

    public String getValue()
    {
        return Value;
    }

    public void setValue(String value)
    {
        Value = value;
    }

    public String getValidity()
    {
        return Validity;
    }

    public void setValidity(String validity)
    {
        Validity = validity;
    }

    public String getFullDescription()
    {
        return FullDescription;
    }

    public void setFullDescription(String fullDescription)
    {
        FullDescription = fullDescription;
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them; a null string stays null
     * after the round trip.
     */
    protected Plans(Parcel in)
    {
        CategoryId = in.readString();
        Amount = in.readString();
        Value = in.readString();
        Validity = in.readString();
        FullDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(CategoryId);
        dest.writeString(Amount);
        dest.writeString(Value);
        dest.writeString(Validity);
        dest.writeString(FullDescription);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * RechargePlans passes this to createTypedArrayList to rebuild its list of plans.
     */
    public static final Creator<Plans> CREATOR = new Creator<Plans>()
    {
        @Override
        public Plans createFromParcel(Parcel in)
        {
            return new Plans(in);
        }

        @Override
        public Plans[] newArray(int size)
        {
            return new Plans[size];
        }
    };
}

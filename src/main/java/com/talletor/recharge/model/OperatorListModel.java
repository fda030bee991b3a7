/*
 * Describes an operator with an id, name and code, the minimum and maximum amounts allowed, and a
 * validation string. It is parcelled field by field in a fixed order: the three strings, then the
 * two doubles, then Validation. The Parcel constructor reads them back in that same order. When
 * Gson is set to honor @Expose, only OperatorId, Name and Code are serialized or deserialized, and
 * the amount limits and Validation are then skipped. The limits are plain doubles and default to
 * 0.0 when they are never set.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class OperatorListModel implements Parcelable
{
    @Expose
    private String OperatorId;
    @Expose
    private String Name;
    @Expose
    private String Code;
    /**
     * Defaults to 0.0. Both limits are kept as given, and nothing here checks that MinAmount is at
     * most MaxAmount.
     */
    private double MinAmount;
    private double MaxAmount;
    private String Validation;

    public OperatorListModel()
    {
    }

    /**
     * Reads must match writeToParcel one for one; swapping two readString calls would silently
     * exchange those values.
     */
    protected OperatorListModel(Parcel in)
    {
        OperatorId = in.readString();
        Name = in.readString();
        Code = in.readString();
        // The doubles sit between Code and Validation in the Parcel, so readDouble calls must stay
        // at this position.
        MinAmount = in.readDouble();
        MaxAmount = in.readDouble();
        Validation = in.readString();
    }

    public String getOperatorId()
    {
        return OperatorId;
    }

    public void setOperatorId(String operatorId)
    {
        OperatorId = operatorId;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public String getCode()
    {
        return Code;
    }

    public void setCode(String code)
    {
        Code = code;
    }

    public double getMinAmount()
    {
        return MinAmount;
    }

    public void setMinAmount(double minAmount)
    {
        MinAmount = minAmount;
    }

    public double getMaxAmount()
    {
        return MaxAmount;
    }

    public void setMaxAmount(double maxAmount)
    {
        MaxAmount = maxAmount;
    }

    public String getValidation()
    {
        return Validation;
    }

    public void setValidation(String validation)
    {
        Validation = validation;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Keep this order in step with the Parcel constructor above.
        dest.writeString(OperatorId);
        dest.writeString(Name);
        dest.writeString(Code);
        dest.writeDouble(MinAmount);
        dest.writeDouble(MaxAmount);
        dest.writeString(Validation);
    }

    public static final Creator<OperatorListModel> CREATOR = new Creator<OperatorListModel>()
    {
        @Override
        public OperatorListModel createFromParcel(Parcel in)
        {
            return new OperatorListModel(in);
        }

        @Override
        public OperatorListModel[] newArray(int size)
        {
            return new OperatorListModel[size];
        }
    };
}

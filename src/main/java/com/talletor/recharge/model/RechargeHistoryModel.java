/*
 * Describes a previous mobile recharge: operator and region ids, names and codes, the minimum and
 * maximum recharge amounts, a validation string and the mobile number. The setters and getters
 * move every field, but the Parcel form carries only lastMobileNumber. After a round trip through
 * a Parcel, every other field holds its default: null for the strings and 0.0 for the two amounts.
 * For example, an object with an operator name and the number set comes back from CREATOR with
 * only the number set. Code that sends this object through an Intent or Bundle and then reads the
 * operator or region fields gets those defaults. Any field added to the Parcel form has to be
 * written in writeToParcel and read in the constructor at the same position.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeHistoryModel implements Parcelable
{
    private String LastMobileOperator;
    private String LastMobileOperatorName;
    private String LastMobileRegion;
    private String LastMobileRegionName;
    /**
     * Plain doubles, so both limits are 0.0 until they are set and after unparcelling.
     */
    private double LastMobileMinRecharge;
    private double LastMobileMaxRecharge;
    private String LastMobileValidation;
    private String LastMobileRegionCode;
    private String LastMobileOperatorCode;
    private String lastMobileNumber;

    /**
     * Empty instance whose fields are filled through the setters.
     */
    public RechargeHistoryModel()
    {
    }

    public String getLastMobileOperator()
    {
        return LastMobileOperator;
    }

    public void setLastMobileOperator(String lastMobileOperator)
    {
        LastMobileOperator = lastMobileOperator;
    }

    public String getLastMobileOperatorName()
    {
        return LastMobileOperatorName;
    }

    public void setLastMobileOperatorName(String lastMobileOperatorName)
    {
        LastMobileOperatorName = lastMobileOperatorName;
    }

    public String getLastMobileRegion()
    {
        return LastMobileRegion;
    }

    public void setLastMobileRegion(String lastMobileRegion)
    {
        LastMobileRegion = lastMobileRegion;
    }

    public String getLastMobileRegionName()
    {
        return LastMobileRegionName;
    }

    public void setLastMobileRegionName(String lastMobileRegionName)
    {
        LastMobileRegionName = lastMobileRegionName;
    }

    public double getLastMobileMinRecharge()
    {
        return LastMobileMinRecharge;
    }

    public void setLastMobileMinRecharge(double lastMobileMinRecharge)
    {
        LastMobileMinRecharge = lastMobileMinRecharge;
    }

    public double getLastMobileMaxRecharge()
    {
        return LastMobileMaxRecharge;
    }

    public void setLastMobileMaxRecharge(double lastMobileMaxRecharge)
    {
        LastMobileMaxRecharge = lastMobileMaxRecharge;
    }

    public String getLastMobileValidation()
    {
        return LastMobileValidation;
    }

    public void setLastMobileValidation(String lastMobileValidation)
    {
        LastMobileValidation = lastMobileValidation;
    }

    public String getLastMobileRegionCode()
    {
        return LastMobileRegionCode;
    }

    public void setLastMobileRegionCode(String lastMobileRegionCode)
    {
        LastMobileRegionCode = lastMobileRegionCode;
    }

    public String getLastMobileOperatorCode()
    {
        return LastMobileOperatorCode;
    }

    public void setLastMobileOperatorCode(String lastMobileOperatorCode)
    {
        LastMobileOperatorCode = lastMobileOperatorCode;
    }

    public String getLastMobileNumber()
    {
        return lastMobileNumber;
    }

    public void setLastMobileNumber(String lastMobileNumber)
    {
        this.lastMobileNumber = lastMobileNumber;
    }

    /**
     * Public, unlike the other models' Parcel constructors. It reads one string, matching the
     * single write in writeToParcel.
     */
    public RechargeHistoryModel(Parcel in)
    {
        lastMobileNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes only the number; the write and the read in the constructor must stay paired.
        dest.writeString(lastMobileNumber);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<RechargeHistoryModel> CREATOR = new Creator<RechargeHistoryModel>()
    {
        @Override
        public RechargeHistoryModel createFromParcel(Parcel in)
        {
            return new RechargeHistoryModel(in);
        }

        @Override
        public RechargeHistoryModel[] newArray(int size)
        {
            return new RechargeHistoryModel[size];
        }
    };
}

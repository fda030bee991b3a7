/*
 * Carries the details of a recharge request: operator code and name, amount, category, account
 * number, region code and name, and whether the request is a bill. It extends Request and is
 * parcelled as seven strings followed by one byte for IsBill, in a fixed order that the Parcel
 * constructor reads back. All eight fields are marked @Expose, so Gson includes them even when it
 * is set to skip unannotated fields. Setters exist for five of the fields. OperatorName, Region
 * and IsBill get values here only from a Parcel.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class RechargeRequestModel extends Request implements Parcelable
{
    @Expose
    private String OperatorCode;
    @Expose
    private String Amount;
    @Expose
    private String CategoryName;
    @Expose
    private String AccountNo;
    @Expose
    private String RegionCode;
    @Expose
    private String OperatorName;
    @Expose
    private String Region;
    /**
     * Sent as a byte in the Parcel because the boolean is written and read by hand here.
     */
    @Expose
    private boolean IsBill;

    public RechargeRequestModel()
    {
    }

    /**
     * Reads the seven strings and then the flag byte in write order; a changed order would shift
     * every later value.
     */
    protected RechargeRequestModel(Parcel in)
    {
        OperatorCode = in.readString();
        Amount = in.readString();
        CategoryName = in.readString();
        AccountNo = in.readString();
        RegionCode = in.readString();
        OperatorName = in.readString();
        Region = in.readString();
        // Any nonzero byte reads as true, so the value 1 written below comes back as true.
        IsBill = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(OperatorCode);
        dest.writeString(Amount);
        dest.writeString(CategoryName);
        dest.writeString(AccountNo);
        dest.writeString(RegionCode);
        dest.writeString(OperatorName);
        dest.writeString(Region);
        // Writes 1 for true and 0 for false, which the constructor turns back into a boolean.
        dest.writeByte((byte) (IsBill ? 1 : 0));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<RechargeRequestModel> CREATOR = new Creator<RechargeRequestModel>()
    {
        @Override
        public RechargeRequestModel createFromParcel(Parcel in)
        {
            return new RechargeRequestModel(in);
        }

        @Override
        public RechargeRequestModel[] newArray(int size)
        {
            return new RechargeRequestModel[size];
        }
    };

    public void setOperatorCode(String operatorCode)
    {
        OperatorCode = operatorCode;
    }

    public void setAmount(String amount)
    {
        Amount = amount;
    }

    public void setCategoryName(String categoryName)
    {
        CategoryName = categoryName;
    }

    public void setAccountNo(String accountNo)
    {
        AccountNo = accountNo;
    }

    public void setRegionCode(String regionCode)
    {
        RegionCode = regionCode;
    }
}

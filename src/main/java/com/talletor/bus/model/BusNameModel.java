/*
 * Pairs a bus company name with a price and a selected flag. Instances are created through the
 * three-argument constructor or rebuilt from a Parcel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusNameModel implements Parcelable {
    private String mCompanyName;
    /**
     * The price is a double, written and read with writeDouble and readDouble, so it survives
     * parceling exactly.
     */
    private double mPrice;
    private boolean isSelected;

    public BusNameModel(String companyName, double price, boolean isSelected) {
        mCompanyName = companyName;
        mPrice = price;
        this.isSelected = isSelected;
    }

    /**
     * Reads company name, price, then the selected byte, the same order writeToParcel uses.
     */
    protected BusNameModel(Parcel in) {
        mCompanyName = in.readString();
        mPrice = in.readDouble();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<BusNameModel> CREATOR = new Creator<BusNameModel>() {
        @Override
        public BusNameModel createFromParcel(Parcel in) {
            return new BusNameModel(in);
        }

        @Override
        public BusNameModel[] newArray(int size) {
            return new BusNameModel[size];
        }
    };

    public String getmCompanyName() {
        return mCompanyName;
    }

    public void setmCompanyName(String mCompanyName) {
        this.mCompanyName = mCompanyName;
    }

    public double getmPrice() {
        return mPrice;
    }

    public void setmPrice(double mPrice) {
        this.mPrice = mPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This is the only member that changes the flag after construction.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public static Creator<BusNameModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCompanyName);
        dest.writeDouble(mPrice);
        // true becomes byte 1 and false becomes 0. The Parcel constructor turns any nonzero byte
        // back into true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}

/*
 * Carries a price range, a currency and a disclaimer text for a rate, and lets Android pass it as
 * a Parcel. The two doubles go first and then the two strings; the Parcel constructor reads them
 * back in that order, so both methods must change together.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RateInfo implements Parcelable {
    private double High_Rate ;
    private double Low_Rate ;
    private String Currency ;
    private String Rate_Disclaimer ;

    /**
     * Order is High_Rate, Low_Rate, Currency, Rate_Disclaimer, matching writeToParcel; swapping
     * the two doubles would silently swap the ends of the range.
     */
    protected RateInfo(Parcel in) {
        High_Rate = in.readDouble();
        Low_Rate = in.readDouble();
        Currency = in.readString();
        Rate_Disclaimer = in.readString();
    }

    public static final Creator<RateInfo> CREATOR = new Creator<RateInfo>() {
        @Override
        public RateInfo createFromParcel(Parcel in) {
            return new RateInfo(in);
        }

        @Override
        public RateInfo[] newArray(int size) {
            return new RateInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(High_Rate);
        dest.writeDouble(Low_Rate);
        dest.writeString(Currency);
        dest.writeString(Rate_Disclaimer);
    }

    public double getHigh_Rate(){ return High_Rate; } 
    public void setHigh_Rate(double High_Rate){ this.High_Rate=High_Rate; } 
    public double getLow_Rate(){ return Low_Rate; } 
    public void setLow_Rate(double Low_Rate){ this.Low_Rate=Low_Rate; } 
    public String getCurrency(){ return Currency; } 
    public void setCurrency(String Currency){ this.Currency=Currency; } 
    public String getRate_Disclaimer(){ return Rate_Disclaimer; } 
    public void setRate_Disclaimer(String Rate_Disclaimer){ this.Rate_Disclaimer=Rate_Disclaimer; }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one dated slice of a rate (a date string, five money amounts and a list of pricing
 * elements) and moves it between Android components as a Parcel. writeToParcel and the Parcel
 * constructor work as a pair: fields go out in a fixed order and come back in that same order, so
 * any field added or moved must change in both. RoomRates carries a list of these objects inside
 * its own parcel.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RateBreakdown implements Parcelable {
    private String Date;
    private double TotalAmount;
    private double BaseFare ;
    private double Tax ;
    private double Discount ;
    private double OtherCharges ;
    private ArrayList<PricingElements> PricingElements_2 ;

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift every
     * later value, for example reading Tax into BaseFare.
     */
    protected RateBreakdown(Parcel in) {
        Date = in.readString();
        TotalAmount = in.readDouble();
        BaseFare = in.readDouble();
        Tax = in.readDouble();
        Discount = in.readDouble();
        OtherCharges = in.readDouble();
        // Each element is rebuilt through PricingElements.CREATOR; a null list written by
        // writeTypedList comes back as null here, not as an empty list.
        PricingElements_2 = in.createTypedArrayList(PricingElements.CREATOR);
    }

    public static final Creator<RateBreakdown> CREATOR = new Creator<RateBreakdown>() {
        @Override
        public RateBreakdown createFromParcel(Parcel in) {
            return new RateBreakdown(in);
        }

        @Override
        public RateBreakdown[] newArray(int size) {
            return new RateBreakdown[size];
        }
    };

    public String getDate(){ return Date; } 
    public void setDate(String Date){ this.Date=Date; } 
    public double getTotalAmount(){ return TotalAmount; } 
    public void setTotalAmount(double TotalAmount){ this.TotalAmount=TotalAmount; } 
    public double getBaseFare(){ return BaseFare; } 
    public void setBaseFare(double BaseFare){ this.BaseFare=BaseFare; } 
    public double getTax(){ return Tax; } 
    public void setTax(double Tax){ this.Tax=Tax; } 
    public double getDiscount(){ return Discount; } 
    public void setDiscount(double Discount){ this.Discount=Discount; } 
    public double getOtherCharges(){ return OtherCharges; } 
    public void setOtherCharges(double OtherCharges){ this.OtherCharges=OtherCharges; } 
    public ArrayList<PricingElements> getPricingElements(){ return PricingElements_2; } 
    public void setPricingElements(ArrayList<PricingElements> PricingElements){ this.PricingElements_2=PricingElements; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Date);
        dest.writeDouble(TotalAmount);
        dest.writeDouble(BaseFare);
        dest.writeDouble(Tax);
        dest.writeDouble(Discount);
        dest.writeDouble(OtherCharges);
        dest.writeTypedList(PricingElements_2);
    }
}

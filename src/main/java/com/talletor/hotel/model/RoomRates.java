/*
 * Describes one bookable room rate: codes, a cancel policy, five money amounts, per-day
 * RateBreakdown entries, inclusion strings and a RoomType, plus a selected flag. It can be built
 * empty and filled in with setters, or rebuilt from a Parcel. writeToParcel and the Parcel
 * constructor must list the fields in the same order. The nested RateBreakdown and RoomType
 * objects travel inside the same parcel, so they must stay Parcelable too.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoomRates implements Parcelable {
    private String Booking_Code;
    private String Rate_Type;
    private String Currency_Code;
    private String CancelPolicy;
    private double TotalAmount;
    private double BaseFare ;
    private double Tax ;
    private double Discount ;
    private double OtherCharges ;
    private ArrayList<RateBreakdown> RateBreakdown_2 ;
    private ArrayList<String> Inclusions ;
    private RoomType Room_Type;
    /**
     * Not written to the parcel, so any copy made from a Parcel starts with selected set to false.
     */
    private boolean selected;

    /**
     * Empty constructor for building a rate field by field through the setters.
     */
    public RoomRates() {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public RoomType getRoom_Type() {
        return Room_Type;
    }

    public void setRoom_Type(RoomType room_Type) {
        Room_Type = room_Type;
    }

    /**
     * Reads the four strings, then the five doubles, then the breakdown list, the inclusions and
     * the room type, mirroring writeToParcel; selected keeps its default of false.
     */
    public RoomRates(Parcel in) {
        Booking_Code = in.readString();
        Rate_Type = in.readString();
        Currency_Code = in.readString();
        CancelPolicy = in.readString();
        TotalAmount = in.readDouble();
        BaseFare = in.readDouble();
        Tax = in.readDouble();
        Discount = in.readDouble();
        OtherCharges = in.readDouble();
        // Uses RateBreakdown.CREATOR to rebuild each element; a list that was written as null
        // comes back as null.
        RateBreakdown_2 = in.createTypedArrayList(RateBreakdown.CREATOR);
        Inclusions = in.createStringArrayList();
        // readParcelable reads the class name that writeParcelable stored and loads it with
        // RoomType's class loader; a null Room_Type stays null.
        Room_Type = in.readParcelable(RoomType.class.getClassLoader());
    }

    public static final Creator<RoomRates> CREATOR = new Creator<RoomRates>() {
        @Override
        public RoomRates createFromParcel(Parcel in) {
            return new RoomRates(in);
        }

        @Override
        public RoomRates[] newArray(int size) {
            return new RoomRates[size];
        }
    };

    public String getBooking_Code(){ return Booking_Code; } 
    public void setBooking_Code(String Booking_Code){ this.Booking_Code=Booking_Code; } 
    public String getRate_Type(){ return Rate_Type; } 
    public void setRate_Type(String Rate_Type){ this.Rate_Type=Rate_Type; } 
    public String getCurrency_Code(){ return Currency_Code; } 
    public void setCurrency_Code(String Currency_Code){ this.Currency_Code=Currency_Code; } 
    public String getCancelPolicy(){ return CancelPolicy; } 
    public void setCancelPolicy(String CancelPolicy){ this.CancelPolicy=CancelPolicy; } 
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
    public ArrayList<RateBreakdown> getRateBreakdown(){ return RateBreakdown_2; } 
    public void setRateBreakdown(ArrayList<RateBreakdown> RateBreakdown){ this.RateBreakdown_2=RateBreakdown; } 
    public ArrayList<String> getInclusions(){ return Inclusions; } 
    public void setInclusions(ArrayList<String> Inclusions){ this.Inclusions=Inclusions; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Booking_Code);
        dest.writeString(Rate_Type);
        dest.writeString(Currency_Code);
        dest.writeString(CancelPolicy);
        dest.writeDouble(TotalAmount);
        dest.writeDouble(BaseFare);
        dest.writeDouble(Tax);
        dest.writeDouble(Discount);
        dest.writeDouble(OtherCharges);
        // Writes each breakdown entry through that entry's own writeToParcel.
        dest.writeTypedList(RateBreakdown_2);
        dest.writeStringList(Inclusions);
        // Passes flags on so the nested RoomType is written under the same parcel flags.
        dest.writeParcelable(Room_Type, flags);
    }
}

/*
 * Holds the descriptive data for one hotel: names, address parts, tax flags, coordinates, star
 * rating, a vegetarian flag, nested rate and contact objects, and lists of amenities, ratings and
 * activities. All state moves through a Parcel. writeToParcel emits the fields in one fixed
 * sequence, and the protected constructor, called by CREATOR, reads them back in exactly that
 * sequence. Adding, removing or reordering a field means editing both at the same position, or
 * every later value lands in the wrong field.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BasicInfo implements Parcelable {
    /**
     * Text fields come first in the parcel; a null value is written and read back as null by
     * writeString and readString.
     */
    private String Copyright;

    private String Hotel_Name;

    private String Address;

    private String Locality;

    private String Locality_Id;

    private String City;

    private String State;

    private String State_Code;

    private String Country;

    private String Country_Code;

    private String Zip;

    private String Chain;

    private String Overview;

    private String Thumb_Nail_Image;

    private String Hotel_USP;

    private String Notice;

    /**
     * GSTIN_Enabled, TDS_Enabled and TDS_Rate are kept as strings; this class does not parse or
     * check them, so callers must convert them.
     */
    private String GSTIN_Enabled;

    private String GSTIN;

    private String TDS_Enabled;

    private String TDS_Rate;

    /**
     * Coordinates and the star rating are doubles, so they cannot be null; left unset they stay
     * 0.0, which callers cannot tell apart from a real zero.
     */
    private double Locality_Latitude;

    private double Locality_Longitude;

    private double Star_Rating;

    /**
     * Parcels as a single byte, 1 for true and 0 for false, since the write uses writeByte rather
     * than a boolean call.
     */
    private boolean Is_Veg;

    /**
     * Nested Parcelable objects, each written with writeParcelable, which records the class name
     * first; a null is read back as null.
     */
    private RateInfo Rate_Info;

    private CommunicationInfo Communication_Info;

    /**
     * The field shares its name with the Amenities class, so this file must spell the class as
     * com.talletor.hotel.model.Amenities wherever the type is meant, as in the constructor and
     * accessors.
     */
    private ArrayList<Amenities> Amenities;

    private ArrayList<HotelRating> Hotel_Rating;

    private ArrayList<HotelActivitiesModel> Hotel_Activities;

    /**
     * Reads the fields back in the order writeToParcel wrote them: twenty strings, three doubles,
     * one byte, two nested objects, then three typed lists.
     */
    protected BasicInfo(Parcel in) {
        Copyright = in.readString();
        Hotel_Name = in.readString();
        Address = in.readString();
        Locality = in.readString();
        Locality_Id = in.readString();
        City = in.readString();
        State = in.readString();
        State_Code = in.readString();
        Country = in.readString();
        Country_Code = in.readString();
        Zip = in.readString();
        Chain = in.readString();
        Overview = in.readString();
        Thumb_Nail_Image = in.readString();
        Hotel_USP = in.readString();
        Notice = in.readString();
        GSTIN_Enabled = in.readString();
        GSTIN = in.readString();
        TDS_Enabled = in.readString();
        TDS_Rate = in.readString();
        Locality_Latitude = in.readDouble();
        Locality_Longitude = in.readDouble();
        Star_Rating = in.readDouble();
        // Any nonzero byte counts as true, so only the 0 that writeToParcel emits for false yields
        // false.
        Is_Veg = in.readByte() != 0;
        // The class loader of each nested type is passed so the framework can find that class
        // while unmarshalling; readParcelable returns null where a null was written.
        Rate_Info = in.readParcelable(RateInfo.class.getClassLoader());
        Communication_Info = in.readParcelable(CommunicationInfo.class.getClassLoader());
        // createTypedArrayList rebuilds each element with the element type's CREATOR; the
        // qualified name is needed because the bare name Amenities here resolves to the field.
        Amenities = in.createTypedArrayList(com.talletor.hotel.model.Amenities.CREATOR);
        Hotel_Rating = in.createTypedArrayList(HotelRating.CREATOR);
        Hotel_Activities = in.createTypedArrayList(HotelActivitiesModel.CREATOR);
    }

    /**
     * Entry point Android uses to rebuild a BasicInfo from a Parcel; newArray allocates an array
     * of nulls.
     */
    public static final Creator<BasicInfo> CREATOR = new Creator<BasicInfo>() {
        @Override
        public BasicInfo createFromParcel(Parcel in) {
            return new BasicInfo(in);
        }

        @Override
        public BasicInfo[] newArray(int size) {
            return new BasicInfo[size];
        }
    };

    /**
     * Writes in the constructor's read order; flags are passed on only to the two nested
     * writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Copyright);
        dest.writeString(Hotel_Name);
        dest.writeString(Address);
        dest.writeString(Locality);
        dest.writeString(Locality_Id);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(State_Code);
        dest.writeString(Country);
        dest.writeString(Country_Code);
        dest.writeString(Zip);
        dest.writeString(Chain);
        dest.writeString(Overview);
        dest.writeString(Thumb_Nail_Image);
        dest.writeString(Hotel_USP);
        dest.writeString(Notice);
        dest.writeString(GSTIN_Enabled);
        dest.writeString(GSTIN);
        dest.writeString(TDS_Enabled);
        dest.writeString(TDS_Rate);
        dest.writeDouble(Locality_Latitude);
        dest.writeDouble(Locality_Longitude);
        dest.writeDouble(Star_Rating);
        // Booleans are encoded as 1 or 0 in one byte to match the readByte check in the
        // constructor.
        dest.writeByte((byte) (Is_Veg ? 1 : 0));
        dest.writeParcelable(Rate_Info, flags);
        dest.writeParcelable(Communication_Info, flags);
        // writeTypedList writes the size and then each element through its own writeToParcel; a
        // null list is written as size -1 and read back as null.
        dest.writeTypedList(Amenities);
        dest.writeTypedList(Hotel_Rating);
        dest.writeTypedList(Hotel_Activities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCopyright ()
    {
        return Copyright;
    }

    public void setCopyright (String Copyright)
    {
        this.Copyright = Copyright;
    }

    public String getHotel_Name ()
    {
        return Hotel_Name;
    }

    public void setHotel_Name (String Hotel_Name)
    {
        this.Hotel_Name = Hotel_Name;
    }

    public String getAddress ()
    {
        return Address;
    }

    public void setAddress (String Address)
    {
        this.Address = Address;
    }

    public String getLocality ()
    {
        return Locality;
    }

    public void setLocality (String Locality)
    {
        this.Locality = Locality;
    }

    public String getLocality_Id ()
    {
        return Locality_Id;
    }

    public void setLocality_Id (String Locality_Id)
    {
        this.Locality_Id = Locality_Id;
    }

    public String getCity ()
    {
        return City;
    }

    public void setCity (String City)
    {
        this.City = City;
    }

    public String getState ()
    {
        return State;
    }

    public void setState (String State)
    {
        this.State = State;
    }

    public String getState_Code ()
    {
        return State_Code;
    }

    public void setState_Code (String State_Code)
    {
        this.State_Code = State_Code;
    }

    public String getCountry ()
    {
        return Country;
    }

    public void setCountry (String Country)
    {
        this.Country = Country;
    }

    public String getCountry_Code ()
    {
        return Country_Code;
    }

    public void setCountry_Code (String Country_Code)
    {
        this.Country_Code = Country_Code;
    }

    public String getZip ()
    {
        return Zip;
    }

    public void setZip (String Zip)
    {
        this.Zip = Zip;
    }

    public String getChain ()
    {
        return Chain;
    }

    public void setChain (String Chain)
    {
        this.Chain = Chain;
    }

    public String getOverview ()
    {
        return Overview;
    }

    public void setOverview (String Overview)
    {
        this.Overview = Overview;
    }

    public String getThumb_Nail_Image ()
    {
        return Thumb_Nail_Image;
    }

    public void setThumb_Nail_Image (String Thumb_Nail_Image)
    {
        this.Thumb_Nail_Image = Thumb_Nail_Image;
    }

    public String getHotel_USP ()
    {
        return Hotel_USP;
    }

    public void setHotel_USP (String Hotel_USP)
    {
        this.Hotel_USP = Hotel_USP;
    }

    public String getNotice ()
    {
        return Notice;
    }

    public void setNotice (String Notice)
    {
        this.Notice = Notice;
    }

    public String getGSTIN_Enabled ()
    {
        return GSTIN_Enabled;
    }

    public void setGSTIN_Enabled (String GSTIN_Enabled)
    {
        this.GSTIN_Enabled = GSTIN_Enabled;
    }

    public String getGSTIN ()
    {
        return GSTIN;
    }

    public void setGSTIN (String GSTIN)
    {
        this.GSTIN = GSTIN;
    }

    public String getTDS_Enabled ()
    {
        return TDS_Enabled;
    }

    public void setTDS_Enabled (String TDS_Enabled)
    {
        this.TDS_Enabled = TDS_Enabled;
    }

    public String getTDS_Rate ()
    {
        return TDS_Rate;
    }

    public void setTDS_Rate (String TDS_Rate)
    {
        this.TDS_Rate = TDS_Rate;
    }

    public double getLocality_Latitude ()
    {
        return Locality_Latitude;
    }

    public void setLocality_Latitude (double Locality_Latitude)
    {
        this.Locality_Latitude = Locality_Latitude;
    }

    public double getLocality_Longitude ()
    {
        return Locality_Longitude;
    }

    public void setLocality_Longitude (double Locality_Longitude)
    {
        this.Locality_Longitude = Locality_Longitude;
    }

    public double getStar_Rating ()
    {
        return Star_Rating;
    }

    public void setStar_Rating (double Star_Rating)
    {
        this.Star_Rating = Star_Rating;
    }

    /**
     * The getter keeps the field's Is_ prefix after the boolean accessor's is, giving isIs_Veg.
     */
    public boolean isIs_Veg() {
        return Is_Veg;
    }

    public void setIs_Veg(boolean is_Veg) {
        Is_Veg = is_Veg;
    }

    public RateInfo getRate_Info ()
    {
        return Rate_Info;
    }

    public void setRate_Info (RateInfo Rate_Info)
    {
        this.Rate_Info = Rate_Info;
    }

    public CommunicationInfo getCommunication_Info ()
    {
        return Communication_Info;
    }

    public void setCommunication_Info (CommunicationInfo Communication_Info)
    {
        this.Communication_Info = Communication_Info;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object; the other
     * list getters behave the same way.
     */
    public ArrayList<com.talletor.hotel.model.Amenities> getAmenities ()
    {
        return Amenities;
    }

    public void setAmenities (ArrayList<com.talletor.hotel.model.Amenities> Amenities)
    {
        this.Amenities = Amenities;
    }

    public ArrayList<HotelRating> getHotel_Rating ()
    {
        return Hotel_Rating;
    }

    public void setHotel_Rating (ArrayList<HotelRating> Hotel_Rating)
    {
        this.Hotel_Rating = Hotel_Rating;
    }

    public ArrayList<HotelActivitiesModel> getHotel_Activities() {
        return Hotel_Activities;
    }

    public void setHotel_Activities(ArrayList<HotelActivitiesModel> hotel_Activities) {
        Hotel_Activities = hotel_Activities;
    }
}

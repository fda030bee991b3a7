/*
 * Carries one offer entry and makes it Parcelable so the whole object tree can be passed between
 * Android components. The entry holds pricing values, discount details, date strings, several
 * flags, a nested brand record and a list of HomeImages. writeToParcel flattens the fields in a
 * fixed sequence, handing the brand record to its own Parcelable implementation and each image to
 * HomeImages.writeToParcel. The Parcel constructor reads them back in the same sequence through
 * BrandDetailsModel's class loader and HomeImages.CREATOR. The accessors read and replace fields
 * directly, with no validation or copying.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeOffersModel implements Parcelable
{
    private String Id;
    private String Name;
    private String SKU;
    private String Type;
    private String ShortDescription;
    private String DiscountType;
    private double Discount;
    private String StartDate;
    private String EndDate;
    private String DisplayStartDate;
    private String DisplayEndDate;
    /**
     * Starts as an empty record, and Images below starts as an empty list. So an instance made
     * with the no-argument constructor returns non-null results from getLstBrandDetails and
     * getImages until a setter or the Parcel constructor replaces them.
     */
    private BrandDetailsModel BrandDetails = new BrandDetailsModel();
    private boolean IsSellable;
    private double MRP;
    private double NetPrice;
    private double RetailPrice;
    private double RetailShippingPrice;
    private double RetailPriceInclusive;
    private boolean IsTrending;
    private boolean IsOnline;
    private boolean IsInternational;
    private String OnlineUrl;
    private ArrayList<HomeImages> Images = new ArrayList<>();
    /**
     * Unlike the other fields it has package access, so classes in com.talletor.common.model can
     * read or write it without the accessors. It is parceled last, after the image list.
     */
    int DisplayOrder;

    public HomeOffersModel()
    {
    }


    /**
     * Overwrites the defaults set at the field declarations. BrandDetails or Images can therefore
     * come back null if they were null when written, since readParcelable yields null for a null
     * parcelable and createTypedArrayList yields null for a list written as null.
     */
    protected HomeOffersModel(Parcel in)
    {
        Id = in.readString();
        Name = in.readString();
        SKU = in.readString();
        Type = in.readString();
        ShortDescription = in.readString();
        DiscountType = in.readString();
        Discount = in.readDouble();
        StartDate = in.readString();
        EndDate = in.readString();
        DisplayStartDate = in.readString();
        DisplayEndDate = in.readString();
        BrandDetails = in.readParcelable(BrandDetailsModel.class.getClassLoader());
        // Booleans travel as one byte, and any non-zero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        IsSellable = in.readByte() != 0;
        MRP = in.readDouble();
        NetPrice = in.readDouble();
        RetailPrice = in.readDouble();
        RetailShippingPrice = in.readDouble();
        RetailPriceInclusive = in.readDouble();
        IsTrending = in.readByte() != 0;
        IsOnline = in.readByte() != 0;
        IsInternational = in.readByte() != 0;
        OnlineUrl = in.readString();
        // Each image is rebuilt through HomeImages.CREATOR, so this list depends on the HomeImages
        // read and write order staying in step.
        Images = in.createTypedArrayList(HomeImages.CREATOR);
        DisplayOrder = in.readInt();
    }

    public static final Creator<HomeOffersModel> CREATOR = new Creator<HomeOffersModel>()
    {
        @Override
        public HomeOffersModel createFromParcel(Parcel in)
        {
            return new HomeOffersModel(in);
        }

        @Override
        public HomeOffersModel[] newArray(int size)
        {
            return new HomeOffersModel[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Every write here has a matching read at the same position in the Parcel constructor.
     * Reordering, inserting or changing the type of one call, for example writeInt instead of
     * writeDouble, shifts all later reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(SKU);
        dest.writeString(Type);
        dest.writeString(ShortDescription);
        dest.writeString(DiscountType);
        dest.writeDouble(Discount);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeString(DisplayStartDate);
        dest.writeString(DisplayEndDate);
        // writeParcelable records the object's class name before its contents, which is why the
        // reading side passes a class loader. The flags are handed on unchanged to the nested
        // record.
        dest.writeParcelable(BrandDetails, flags);
        // A sellable offer writes byte 1 and reads back as true; otherwise byte 0 is written and
        // reads back as false.
        dest.writeByte((byte) (IsSellable ? 1 : 0));
        dest.writeDouble(MRP);
        dest.writeDouble(NetPrice);
        dest.writeDouble(RetailPrice);
        dest.writeDouble(RetailShippingPrice);
        dest.writeDouble(RetailPriceInclusive);
        dest.writeByte((byte) (IsTrending ? 1 : 0));
        dest.writeByte((byte) (IsOnline ? 1 : 0));
        dest.writeByte((byte) (IsInternational ? 1 : 0));
        dest.writeString(OnlineUrl);
        // writeTypedList writes a count and then each element without its class name; a null list
        // is written as a count of -1.
        dest.writeTypedList(Images);
        dest.writeInt(DisplayOrder);
    }

    public void setDisplayOrder(int DisplayOrder)
    {
        this.DisplayOrder = DisplayOrder;
    }

    public int getDisplayOrder()
    {
        return DisplayOrder;
    }


    public String getOnlineUrl()
    {
        return OnlineUrl;
    }

    public void setOnlineUrl(String onlineUrl)
    {
        OnlineUrl = onlineUrl;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this offer's images and what a
     * later writeToParcel sends.
     */
    public ArrayList<HomeImages> getImages()
    {
        return Images;
    }

    public void setImages(ArrayList<HomeImages> images)
    {
        Images = images;
    }

    public String getId()
    {
        return Id;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public String getSKU()
    {
        return SKU;
    }

    public void setSKU(String SKU)
    {
        this.SKU = SKU;
    }

    public String getType()
    {
        return Type;
    }

    public void setType(String type)
    {
        Type = type;
    }

    public String getShortDescription()
    {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription)
    {
        ShortDescription = shortDescription;
    }

    public String getDiscountType()
    {
        return DiscountType;
    }

    public void setDiscountType(String discountType)
    {
        DiscountType = discountType;
    }

    public double getDiscount()
    {
        return Discount;
    }

    public void setDiscount(double discount)
    {
        Discount = discount;
    }

    public String getStartDate()
    {
        return StartDate;
    }

    public void setStartDate(String startDate)
    {
        StartDate = startDate;
    }

    public String getEndDate()
    {
        return EndDate;
    }

    public void setEndDate(String endDate)
    {
        EndDate = endDate;
    }

    public String getDisplayStartDate()
    {
        return DisplayStartDate;
    }

    public void setDisplayStartDate(String displayStartDate)
    {
        DisplayStartDate = displayStartDate;
    }

    public String getDisplayEndDate()
    {
        return DisplayEndDate;
    }

    public void setDisplayEndDate(String displayEndDate)
    {
        DisplayEndDate = displayEndDate;
    }

    /**
     * Returns the single brand record held in BrandDetails, the same instance that writeToParcel
     * sends.
     */
    public BrandDetailsModel getLstBrandDetails()
    {
        return BrandDetails;
    }

    public void setLstBrandDetails(BrandDetailsModel lstBrandDetails)
    {
        this.BrandDetails = lstBrandDetails;
    }

    public boolean isSellable()
    {
        return IsSellable;
    }

    public void setSellable(boolean sellable)
    {
        IsSellable = sellable;
    }

    public double getMRP()
    {
        return MRP;
    }

    public void setMRP(double MRP)
    {
        this.MRP = MRP;
    }

    public double getNetPrice()
    {
        return NetPrice;
    }

    public void setNetPrice(double netPrice)
    {
        NetPrice = netPrice;
    }

    public double getRetailPrice()
    {
        return RetailPrice;
    }

    public void setRetailPrice(double retailPrice)
    {
        RetailPrice = retailPrice;
    }

    public double getRetailShippingPrice()
    {
        return RetailShippingPrice;
    }

    public void setRetailShippingPrice(double retailShippingPrice)
    {
        RetailShippingPrice = retailShippingPrice;
    }

    public double getRetailPriceInclusive()
    {
        return RetailPriceInclusive;
    }

    public void setRetailPriceInclusive(double retailPriceInclusive)
    {
        RetailPriceInclusive = retailPriceInclusive;
    }

    public boolean isTrending()
    {
        return IsTrending;
    }

    public void setTrending(boolean trending)
    {
        IsTrending = trending;
    }

    public boolean isOnline()
    {
        return IsOnline;
    }

    public void setOnline(boolean online)
    {
        IsOnline = online;
    }

    public boolean isInternational()
    {
        return IsInternational;
    }

    public void setInternational(boolean international)
    {
        IsInternational = international;
    }
}

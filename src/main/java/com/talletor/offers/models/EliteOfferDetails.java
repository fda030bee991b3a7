/*
 * Holds the full detail record for one offer: descriptive text, seller and provider identifiers,
 * discount and usage limits, price figures, status flags, images and audit fields. Values come in
 * through the setters or the Parcel constructor and go out through the getters or writeToParcel.
 * The Parcel path is strictly positional. The constructor reads fields in exactly the order
 * writeToParcel writes them, and that order differs from the field declaration order, so the two
 * methods must always be edited together.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EliteOfferDetails implements Parcelable {

    /**
     * Most fields are strings, including IsMultiUse, MaxUsage, MaxUsagePerCustomer and
     * MaxDiscountPerCustomer. They travel with writeString and readString, so changing one of them
     * to a number means changing the matching call in both Parcel methods.
     */
    private String ShortDescription, BrandName, TnC, OnlineUrl, Name, EndDate, Code, Id,
            ApprovalOfferId, SellerOfferId, ProviderDetailsId, ProviderCode, SKU,
            SellerId, SellerName, SellerCode, Type, DiscountType,
            StartDate, BrandId, CategoryId, CategoryName, IsMultiUse,
            DisplayEndDate, DisplayStartDate, MaxDiscountPerCustomer, MaxUsage, MaxUsagePerCustomer, Status,
            CreatedOn, CreatedBy, ModifiedOn, ModifiedBy, FullDescription;
    /**
     * Parcel has no boolean call used here. Each flag is written as one byte, 1 for true and 0 for
     * false, and read back by testing the byte against zero.
     */
    private boolean IsLRConsumable, IsOnline, IsCoupon, IsSellable, IsCustomAttributes, IsActive;
    /**
     * Discount and price figures are doubles and travel with writeDouble and readDouble, at fixed
     * positions among the strings.
     */
    private double Discount, MaxDiscountPerTransaction, TotalOfferAmount, MRP, RetailPrice, NetPrice,
            RetailShippingPrice, RetailPriceInclusive;
    private ArrayList<Images> Images;
    /**
     * The only int field. It travels with writeInt and readInt, between the IsCoupon and
     * IsSellable bytes.
     */
    private int AvailableCouponCount;

    /**
     * Leaves every string and the image list null, every number 0 and every flag false until the
     * setters assign values.
     */
    public EliteOfferDetails() {
    }

    /**
     * The Parcel stores no names, so a read that falls out of step hands each later value to the
     * wrong field or reads it as the wrong type. For example, Images is the fifth item, after four
     * strings, and Name is the sixth.
     */
    protected EliteOfferDetails(Parcel in) {
        ShortDescription = in.readString();
        BrandName = in.readString();
        TnC = in.readString();
        OnlineUrl = in.readString();
        // createTypedArrayList rebuilds each element with Images.CREATOR and returns null if a
        // null list was written. The fully qualified name is required because the field named
        // Images hides the class name in this expression.
        Images = in.createTypedArrayList(com.talletor.offers.models.Images.CREATOR);
        Name = in.readString();
        EndDate = in.readString();
        Code = in.readString();
        Id = in.readString();
        ApprovalOfferId = in.readString();
        SellerOfferId = in.readString();
        ProviderDetailsId = in.readString();
        ProviderCode = in.readString();
        SKU = in.readString();
        SellerId = in.readString();
        SellerName = in.readString();
        SellerCode = in.readString();
        Type = in.readString();
        Discount = in.readDouble();
        DiscountType = in.readString();
        StartDate = in.readString();
        BrandId = in.readString();
        CategoryId = in.readString();
        CategoryName = in.readString();
        IsMultiUse = in.readString();
        // DisplayStartDate is read before DisplayEndDate, the reverse of their declaration order,
        // to match the write order.
        DisplayStartDate = in.readString();
        DisplayEndDate = in.readString();
        // Any non-zero byte counts as true, and writeToParcel only ever writes 0 or 1.
        IsLRConsumable = in.readByte() != 0;
        MaxDiscountPerTransaction = in.readDouble();
        MaxDiscountPerCustomer = in.readString();
        MaxUsage = in.readString();
        MaxUsagePerCustomer = in.readString();
        TotalOfferAmount = in.readDouble();
        IsOnline = in.readByte() != 0;
        Status = in.readString();
        IsCoupon = in.readByte() != 0;
        // Read with readInt to match writeInt. A read of a different width would shift every value
        // after it.
        AvailableCouponCount = in.readInt();
        IsSellable = in.readByte() != 0;
        IsCustomAttributes = in.readByte() != 0;
        MRP = in.readDouble();
        RetailPrice = in.readDouble();
        NetPrice = in.readDouble();
        RetailShippingPrice = in.readDouble();
        RetailPriceInclusive = in.readDouble();
        IsActive = in.readByte() != 0;
        CreatedOn = in.readString();
        CreatedBy = in.readString();
        ModifiedOn = in.readString();
        ModifiedBy = in.readString();
        FullDescription = in.readString();
    }

    /**
     * Used by the framework when unparceling. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the requested size for the framework
     * to fill.
     */
    public static final Creator<EliteOfferDetails> CREATOR = new Creator<EliteOfferDetails>() {
        @Override
        public EliteOfferDetails createFromParcel(Parcel in) {
            return new EliteOfferDetails(in);
        }

        @Override
        public EliteOfferDetails[] newArray(int size) {
            return new EliteOfferDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same sequence that the Parcel constructor reads. A new field needs its write
        // and its read at the same position, each using the call that matches its type.
        dest.writeString(ShortDescription);
        dest.writeString(BrandName);
        dest.writeString(TnC);
        dest.writeString(OnlineUrl);
        // writeTypedList stores a count and then each element through Images.writeToParcel,
        // without class names. That is why the reader must use createTypedArrayList with
        // Images.CREATOR rather than a generic list read. A null list is written as a marker and
        // comes back as null.
        dest.writeTypedList(Images);
        dest.writeString(Name);
        dest.writeString(EndDate);
        dest.writeString(Code);
        dest.writeString(Id);
        dest.writeString(ApprovalOfferId);
        dest.writeString(SellerOfferId);
        dest.writeString(ProviderDetailsId);
        dest.writeString(ProviderCode);
        dest.writeString(SKU);
        dest.writeString(SellerId);
        dest.writeString(SellerName);
        dest.writeString(SellerCode);
        dest.writeString(Type);
        dest.writeDouble(Discount);
        dest.writeString(DiscountType);
        dest.writeString(StartDate);
        dest.writeString(BrandId);
        dest.writeString(CategoryId);
        dest.writeString(CategoryName);
        dest.writeString(IsMultiUse);
        dest.writeString(DisplayStartDate);
        dest.writeString(DisplayEndDate);
        // Each flag becomes the byte 1 or 0, because the constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (IsLRConsumable ? 1 : 0));
        dest.writeDouble(MaxDiscountPerTransaction);
        dest.writeString(MaxDiscountPerCustomer);
        dest.writeString(MaxUsage);
        dest.writeString(MaxUsagePerCustomer);
        dest.writeDouble(TotalOfferAmount);
        dest.writeByte((byte) (IsOnline ? 1 : 0));
        dest.writeString(Status);
        dest.writeByte((byte) (IsCoupon ? 1 : 0));
        // Written as a full int between two flag bytes, matching the readInt in the constructor.
        dest.writeInt(AvailableCouponCount);
        dest.writeByte((byte) (IsSellable ? 1 : 0));
        dest.writeByte((byte) (IsCustomAttributes ? 1 : 0));
        dest.writeDouble(MRP);
        dest.writeDouble(RetailPrice);
        dest.writeDouble(NetPrice);
        dest.writeDouble(RetailShippingPrice);
        dest.writeDouble(RetailPriceInclusive);
        dest.writeByte((byte) (IsActive ? 1 : 0));
        dest.writeString(CreatedOn);
        dest.writeString(CreatedBy);
        dest.writeString(ModifiedOn);
        dest.writeString(ModifiedBy);
        dest.writeString(FullDescription);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setTnC(String tnC) {
        TnC = tnC;
    }

    public void setOnlineUrl(String onlineUrl) {
        OnlineUrl = onlineUrl;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show up here.
     * The fully qualified type avoids the clash with the field named Images.
     */
    public void setImages(ArrayList<com.talletor.offers.models.Images> images) {
        Images = images;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getApprovalOfferId() {
        return ApprovalOfferId;
    }

    public void setApprovalOfferId(String approvalOfferId) {
        ApprovalOfferId = approvalOfferId;
    }

    public String getSellerOfferId() {
        return SellerOfferId;
    }

    public void setSellerOfferId(String sellerOfferId) {
        SellerOfferId = sellerOfferId;
    }

    public String getProviderDetailsId() {
        return ProviderDetailsId;
    }

    public void setProviderDetailsId(String providerDetailsId) {
        ProviderDetailsId = providerDetailsId;
    }

    public String getProviderCode() {
        return ProviderCode;
    }

    public void setProviderCode(String providerCode) {
        ProviderCode = providerCode;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getSellerId() {
        return SellerId;
    }

    public void setSellerId(String sellerId) {
        SellerId = sellerId;
    }

    public String getSellerName() {
        return SellerName;
    }

    public void setSellerName(String sellerName) {
        SellerName = sellerName;
    }

    public String getSellerCode() {
        return SellerCode;
    }

    public void setSellerCode(String sellerCode) {
        SellerCode = sellerCode;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public String getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(String discountType) {
        DiscountType = discountType;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    /**
     * Returns a string, not a boolean, so callers have to interpret its text themselves.
     */
    public String getIsMultiUse() {
        return IsMultiUse;
    }

    public void setIsMultiUse(String isMultiUse) {
        IsMultiUse = isMultiUse;
    }

    public String getDisplayStartDate() {
        return DisplayStartDate;
    }

    public void setDisplayStartDate(String displayStartDate) {
        DisplayStartDate = displayStartDate;
    }

    public String getDisplayEndDate() {
        return DisplayEndDate;
    }

    public void setDisplayEndDate(String displayEndDate) {
        DisplayEndDate = displayEndDate;
    }

    public boolean isLRConsumable() {
        return IsLRConsumable;
    }

    public void setLRConsumable(boolean LRConsumable) {
        IsLRConsumable = LRConsumable;
    }

    public double getMaxDiscountPerTransaction() {
        return MaxDiscountPerTransaction;
    }

    public void setMaxDiscountPerTransaction(double maxDiscountPerTransaction) {
        MaxDiscountPerTransaction = maxDiscountPerTransaction;
    }

    /**
     * Unlike MaxDiscountPerTransaction, this limit is held as a string, so any numeric use needs
     * parsing first.
     */
    public String getMaxDiscountPerCustomer() {
        return MaxDiscountPerCustomer;
    }

    public void setMaxDiscountPerCustomer(String maxDiscountPerCustomer) {
        MaxDiscountPerCustomer = maxDiscountPerCustomer;
    }

    public String getMaxUsage() {
        return MaxUsage;
    }

    public void setMaxUsage(String maxUsage) {
        MaxUsage = maxUsage;
    }

    public String getMaxUsagePerCustomer() {
        return MaxUsagePerCustomer;
    }

    public void setMaxUsagePerCustomer(String maxUsagePerCustomer) {
        MaxUsagePerCustomer = maxUsagePerCustomer;
    }

    public double getTotalOfferAmount() {
        return TotalOfferAmount;
    }

    public void setTotalOfferAmount(double totalOfferAmount) {
        TotalOfferAmount = totalOfferAmount;
    }

    public boolean isOnline() {
        return IsOnline;
    }

    public void setOnline(boolean online) {
        IsOnline = online;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public boolean isCoupon() {
        return IsCoupon;
    }

    public void setCoupon(boolean coupon) {
        IsCoupon = coupon;
    }

    /**
     * Returns 0 after the no-argument constructor until setAvailableCouponCount runs.
     */
    public int getAvailableCouponCount() {
        return AvailableCouponCount;
    }

    public void setAvailableCouponCount(int availableCouponCount) {
        AvailableCouponCount = availableCouponCount;
    }

    public boolean isSellable() {
        return IsSellable;
    }

    public void setSellable(boolean sellable) {
        IsSellable = sellable;
    }

    public boolean isCustomAttributes() {
        return IsCustomAttributes;
    }

    public void setCustomAttributes(boolean customAttributes) {
        IsCustomAttributes = customAttributes;
    }

    public double getMRP() {
        return MRP;
    }

    public void setMRP(double MRP) {
        this.MRP = MRP;
    }

    public double getRetailPrice() {
        return RetailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        RetailPrice = retailPrice;
    }

    public double getNetPrice() {
        return NetPrice;
    }

    public void setNetPrice(double netPrice) {
        NetPrice = netPrice;
    }

    public double getRetailShippingPrice() {
        return RetailShippingPrice;
    }

    public void setRetailShippingPrice(double retailShippingPrice) {
        RetailShippingPrice = retailShippingPrice;
    }

    public double getRetailPriceInclusive() {
        return RetailPriceInclusive;
    }

    public void setRetailPriceInclusive(double retailPriceInclusive) {
        RetailPriceInclusive = retailPriceInclusive;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getTnC() {
        return TnC;
    }

    public String getOnlineUrl() {
        return OnlineUrl;
    }

    /**
     * Can be null, either before setImages is called or after unparceling a list that was written
     * as null.
     */
    public ArrayList<com.talletor.offers.models.Images> getImages() {
        return Images;
    }

    /**
     * FullDescription has no setter, so among this class's methods only the Parcel constructor
     * assigns it.
     */
    public String getFullDescription() {
        return FullDescription;
    }

}

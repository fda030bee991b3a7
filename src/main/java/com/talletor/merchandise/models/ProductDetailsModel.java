/*
 * Holds the full details of one product, with identity and text fields, brand, colour, size and
 * six price figures, and carries them through a Parcel. The Parcel constructor and writeToParcel
 * move ten strings followed by six doubles in one fixed order, and CREATOR rebuilds an object
 * through that constructor. Each price is stored exactly as set or read; no method here computes
 * one from another. The Images list of lists is reached only through its accessors and is not
 * written to the parcel.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductDetailsModel implements Parcelable {

    private String Id;
    private String Name;
    private String ParentCode;
    private String Sku;
    private String ModelNo;
    private String ShortDesc;
    private String FullDesc;
    private String Brand;
    private String Colour;
    private String Size;
    private double MaxRetailPrice;
    private double Price;
    private double OfferPrice;
    private double ShippingPrice;
    private double FinalPrice;
    private double Discount;
    /**
     * A list of image lists; since it is not parcelled, it exists only on the object where
     * setImages was called, and a copy rebuilt from a Parcel has it null.
     */
    private List<List<Images>> Images;

    /**
     * Reads ten strings, then six doubles, matching writeToParcel value for value. A Parcel keeps
     * no field names, so reordering only one of the two methods shifts later values into the wrong
     * fields, for example Price being read into MaxRetailPrice.
     */
    protected ProductDetailsModel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        ParentCode = in.readString();
        Sku = in.readString();
        ModelNo = in.readString();
        ShortDesc = in.readString();
        FullDesc = in.readString();
        Brand = in.readString();
        Colour = in.readString();
        Size = in.readString();
        MaxRetailPrice = in.readDouble();
        Price = in.readDouble();
        OfferPrice = in.readDouble();
        ShippingPrice = in.readDouble();
        FinalPrice = in.readDouble();
        Discount = in.readDouble();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, the only constructor the class
     * declares, so code outside the package gets instances this way.
     */
    public static final Creator<ProductDetailsModel> CREATOR = new Creator<ProductDetailsModel>() {
        @Override
        public ProductDetailsModel createFromParcel(Parcel in) {
            return new ProductDetailsModel(in);
        }

        @Override
        public ProductDetailsModel[] newArray(int size) {
            return new ProductDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Doubles are written at full eight-byte precision, so prices come back bit for bit equal.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(ParentCode);
        dest.writeString(Sku);
        dest.writeString(ModelNo);
        dest.writeString(ShortDesc);
        dest.writeString(FullDesc);
        dest.writeString(Brand);
        dest.writeString(Colour);
        dest.writeString(Size);
        dest.writeDouble(MaxRetailPrice);
        dest.writeDouble(Price);
        dest.writeDouble(OfferPrice);
        dest.writeDouble(ShippingPrice);
        dest.writeDouble(FinalPrice);
        dest.writeDouble(Discount);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    public String getSku() {
        return Sku;
    }

    public void setSku(String sku) {
        Sku = sku;
    }

    public String getModelNo() {
        return ModelNo;
    }

    public void setModelNo(String modelNo) {
        ModelNo = modelNo;
    }

    public String getShortDesc() {
        return ShortDesc;
    }

    public void setShortDesc(String shortDesc) {
        ShortDesc = shortDesc;
    }

    public String getFullDesc() {
        return FullDesc;
    }

    public void setFullDesc(String fullDesc) {
        FullDesc = fullDesc;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getColour() {
        return Colour;
    }

    public void setColour(String colour) {
        Colour = colour;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public double getMaxRetailPrice() {
        return MaxRetailPrice;
    }

    public void setMaxRetailPrice(double maxRetailPrice) {
        MaxRetailPrice = maxRetailPrice;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getOfferPrice() {
        return OfferPrice;
    }

    public void setOfferPrice(double offerPrice) {
        OfferPrice = offerPrice;
    }

    public double getShippingPrice() {
        return ShippingPrice;
    }

    public void setShippingPrice(double shippingPrice) {
        ShippingPrice = shippingPrice;
    }

    public double getFinalPrice() {
        return FinalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        FinalPrice = finalPrice;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public List<List<Images>> getImages() {
        return Images;
    }

    public void setImages(List<List<Images>> images) {
        Images = images;
    }

    public static Creator<ProductDetailsModel> getCREATOR() {
        return CREATOR;
    }
}

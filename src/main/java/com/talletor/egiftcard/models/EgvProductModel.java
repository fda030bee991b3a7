/*
 * Summarises a gift card product for listing: id, SKU, name, price type, numeric minimum and
 * maximum price, and its images. It travels inside EgvCategoryModel's product list, which parcels
 * each entry with this class's CREATOR, and Gson fills imageList from the JSON key Images. Reading
 * from a Parcel must follow the same field order that writeToParcel uses.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EgvProductModel implements Parcelable {
    String Id;
    String Sku;
    String Name;
    String PriceType;
    /**
     * Unlike EgvDetailModel these prices are doubles, written and read with writeDouble and
     * readDouble, so they can never be null.
     */
    double MinPrice;
    double MaxPrice;
    @SerializedName(value = "Images")
    ArrayList<ProductImageModel> imageList;

    /**
     * Mirrors writeToParcel: four strings, two doubles, then the typed image list. A mismatch in
     * order or type between the two methods corrupts every value that follows.
     */
    protected EgvProductModel(Parcel in) {
        Id = in.readString();
        Sku = in.readString();
        Name = in.readString();
        PriceType = in.readString();
        MinPrice = in.readDouble();
        MaxPrice = in.readDouble();
        imageList = in.createTypedArrayList(ProductImageModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Sku);
        dest.writeString(Name);
        dest.writeString(PriceType);
        dest.writeDouble(MinPrice);
        dest.writeDouble(MaxPrice);
        dest.writeTypedList(imageList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EgvProductModel> CREATOR = new Creator<EgvProductModel>() {
        @Override
        public EgvProductModel createFromParcel(Parcel in) {
            return new EgvProductModel(in);
        }

        @Override
        public EgvProductModel[] newArray(int size) {
            return new EgvProductModel[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSku() {
        return Sku;
    }

    public void setSku(String sku) {
        Sku = sku;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    public double getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(double minPrice) {
        MinPrice = minPrice;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        MaxPrice = maxPrice;
    }

    public ArrayList<ProductImageModel> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ProductImageModel> imageList) {
        this.imageList = imageList;
    }

    public static Creator<EgvProductModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Builds a debug string of every field. imageList is appended through the list's own toString,
     * which prints each element's toString, or the word null when the list is null.
     */
    @Override
    public String toString() {
        return "EgvProductModel{" +
                "Id='" + Id + '\'' +
                ", Sku='" + Sku + '\'' +
                ", Name='" + Name + '\'' +
                ", PriceType='" + PriceType + '\'' +
                ", MinPrice=" + MinPrice +
                ", MaxPrice=" + MaxPrice +
                ", imageList=" + imageList +
                '}';
    }
}

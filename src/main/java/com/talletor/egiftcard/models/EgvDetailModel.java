/*
 * Describes one gift card product in detail: its id, price bounds and price type kept as strings,
 * mobile terms text, allowed denominations and a list of images. The @SerializedName marks map the
 * JSON keys Denominations and Images onto fields with different names, while the other fields
 * match their keys by name. Instances are built from a Parcel or by deserialization, then read and
 * changed through plain getters and setters.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EgvDetailModel implements Parcelable {
    String Id;
    /**
     * Kept as text, unlike the double prices in EgvProductModel, so any numeric use needs parsing
     * by the caller.
     */
    String MinPrice;
    String MaxPrice;
    String PriceType;
    String TncMobile;
    String Name;
    @SerializedName(value = "Denominations")
    ArrayList<String> denominationsList;
    @SerializedName(value = "Images")
    ArrayList<ProductImageModel> imageList;

    /**
     * Reads the six strings, then the denomination list, then the images, in the same order
     * writeToParcel writes them. Changing one side alone misaligns every later value.
     */
    protected EgvDetailModel(Parcel in) {
        Id = in.readString();
        MinPrice = in.readString();
        MaxPrice = in.readString();
        PriceType = in.readString();
        TncMobile = in.readString();
        Name = in.readString();
        denominationsList = in.createStringArrayList();
        // Each image is rebuilt through ProductImageModel.CREATOR, so that class's own field order
        // governs this part of the stream.
        imageList = in.createTypedArrayList(ProductImageModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(MinPrice);
        dest.writeString(MaxPrice);
        dest.writeString(PriceType);
        dest.writeString(TncMobile);
        dest.writeString(Name);
        dest.writeStringList(denominationsList);
        dest.writeTypedList(imageList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EgvDetailModel> CREATOR = new Creator<EgvDetailModel>() {
        @Override
        public EgvDetailModel createFromParcel(Parcel in) {
            return new EgvDetailModel(in);
        }

        @Override
        public EgvDetailModel[] newArray(int size) {
            return new EgvDetailModel[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(String minPrice) {
        MinPrice = minPrice;
    }

    public String getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        MaxPrice = maxPrice;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    public String getTncMobile() {
        return TncMobile;
    }

    public void setTncMobile(String tncMobile) {
        TncMobile = tncMobile;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public ArrayList<String> getDenominationsList() {
        return denominationsList;
    }

    public void setDenominationsList(ArrayList<String> denominationsList) {
        this.denominationsList = denominationsList;
    }

    public ArrayList<ProductImageModel> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ProductImageModel> imageList) {
        this.imageList = imageList;
    }

    public static Creator<EgvDetailModel> getCREATOR() {
        return CREATOR;
    }
}

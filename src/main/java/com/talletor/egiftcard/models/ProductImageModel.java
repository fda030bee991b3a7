/*
 * Holds one product image as a URL and a type string and lets it cross a Parcel, nested inside the
 * image lists of EgvDetailModel and EgvProductModel.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductImageModel implements Parcelable {

    String Url;
    String Type;

    /**
     * Reads Url before Type, the order writeToParcel writes them. Because both are strings,
     * swapping either side swaps the two values without any error.
     */
    protected ProductImageModel(Parcel in) {
        Url = in.readString();
        Type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Url);
        dest.writeString(Type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductImageModel> CREATOR = new Creator<ProductImageModel>() {
        @Override
        public ProductImageModel createFromParcel(Parcel in) {
            return new ProductImageModel(in);
        }

        @Override
        public ProductImageModel[] newArray(int size) {
            return new ProductImageModel[size];
        }
    };

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public static Creator<ProductImageModel> getCREATOR() {
        return CREATOR;
    }
}

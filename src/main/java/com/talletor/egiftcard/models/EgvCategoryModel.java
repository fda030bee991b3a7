/*
 * Wraps a list of EgvProductModel entries so a whole category can pass through a Parcel, with each
 * product written and rebuilt by its own CREATOR.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EgvCategoryModel implements Parcelable {

    List<EgvProductModel> Products;

    /**
     * The only constructor reads from a Parcel. A null list written by writeTypedList comes back
     * as null, not as an empty list.
     */
    protected EgvCategoryModel(Parcel in) {
        Products = in.createTypedArrayList(EgvProductModel.CREATOR);
    }

    public static final Creator<EgvCategoryModel> CREATOR = new Creator<EgvCategoryModel>() {
        @Override
        public EgvCategoryModel createFromParcel(Parcel in) {
            return new EgvCategoryModel(in);
        }

        @Override
        public EgvCategoryModel[] newArray(int size) {
            return new EgvCategoryModel[size];
        }
    };

    public List<EgvProductModel> getProducts() {
        return Products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(Products);
    }
}

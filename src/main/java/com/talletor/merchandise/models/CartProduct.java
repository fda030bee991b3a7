/*
 * One cart line: its id, the product it refers to and a quantity. Parcelling writes the id, then
 * the nested SalesProductModel.Products through writeParcelable, then the quantity. The
 * constructor reads them back in that order, using the Products class loader so the nested object
 * can be resolved.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CartProduct implements Parcelable {

    String Id;
    SalesProductModel.Products Product;
    /**
     * Any int is accepted; the setter does no range check.
     */
    int Quantity;

    protected CartProduct(Parcel in) {
        Id = in.readString();
        Product = in.readParcelable(SalesProductModel.Products.class.getClassLoader());
        Quantity = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        // writeParcelable also records the class name, which readParcelable uses with the given
        // loader to find the Products CREATOR. A null Product comes back as null.
        dest.writeParcelable(Product, flags);
        dest.writeInt(Quantity);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public SalesProductModel.Products getProduct() {
        return Product;
    }

    public void setProduct(SalesProductModel.Products product) {
        Product = product;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public static Creator<CartProduct> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<CartProduct> CREATOR = new Creator<CartProduct>() {
        @Override
        public CartProduct createFromParcel(Parcel in) {
            return new CartProduct(in);
        }

        @Override
        public CartProduct[] newArray(int size) {
            return new CartProduct[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}

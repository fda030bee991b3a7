/*
 * Request body for adding a product to the cart, carrying a quantity and a product id, both marked
 * @Expose for Gson. It can also travel through a Parcel, where writeToParcel and the Parcel
 * constructor must keep the same order: the int first, then the string.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class AddToCartRequest extends Request implements Parcelable {

    @Expose
    int Quantity;

    @Expose
    String ProductId;

    public AddToCartRequest() {
    }
    /**
     * Reads Quantity before ProductId to mirror writeToParcel; if one side changed order, the
     * parcel would be misread.
     */
    protected AddToCartRequest(Parcel in) {
        Quantity = in.readInt();
        ProductId = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Quantity);
        dest.writeString(ProductId);
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public static Creator<AddToCartRequest> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<AddToCartRequest> CREATOR = new Creator<AddToCartRequest>() {
        @Override
        public AddToCartRequest createFromParcel(Parcel in) {
            return new AddToCartRequest(in);
        }

        @Override
        public AddToCartRequest[] newArray(int size) {
            return new AddToCartRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}

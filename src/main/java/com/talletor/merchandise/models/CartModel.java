/*
 * Holds a member's cart: a member id and a list of CartProduct entries, parcelled as a string
 * followed by a typed list. The list is written with writeTypedList and read back with
 * createTypedArrayList using CartProduct.CREATOR, so each entry is rebuilt through CartProduct's
 * own Parcel constructor.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CartModel implements Parcelable {

    String MemberUniqueId;

    /**
     * A null list comes back from a Parcel as null, because writeTypedList and
     * createTypedArrayList both handle null.
     */
    List<CartProduct> CartProducts;

    /**
     * The only declared constructor; it reads the fields in the order writeToParcel writes them.
     */
    protected CartModel(Parcel in) {
        MemberUniqueId = in.readString();
        CartProducts = in.createTypedArrayList(CartProduct.CREATOR);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MemberUniqueId);
        dest.writeTypedList(CartProducts);
    }

    public String getMemberUniqueId() {
        return MemberUniqueId;
    }

    public void setMemberUniqueId(String memberUniqueId) {
        MemberUniqueId = memberUniqueId;
    }

    public List<CartProduct> getCartProducts() {
        return CartProducts;
    }

    public void setCartProducts(List<CartProduct> cartProducts) {
        CartProducts = cartProducts;
    }

    public static Creator<CartModel> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<CartModel> CREATOR = new Creator<CartModel>() {
        @Override
        public CartModel createFromParcel(Parcel in) {
            return new CartModel(in);
        }

        @Override
        public CartModel[] newArray(int size) {
            return new CartModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}

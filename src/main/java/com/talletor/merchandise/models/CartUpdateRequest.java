/*
 * Request body that changes a cart entry, sending an id and a new quantity as @Expose fields. When
 * parcelled, it writes the id and then the quantity, and the Parcel constructor reads them in that
 * same order.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CartUpdateRequest extends Request implements Parcelable {

    @Expose
    String Id;

    /**
     * No bounds are enforced, so zero or a negative value is stored exactly as the caller sets it.
     */
    @Expose
    int Quantity;

    public CartUpdateRequest() {
    }

    /**
     * String before int, matching writeToParcel; a mismatch would read the wrong bytes rather than
     * fail cleanly.
     */
    protected CartUpdateRequest(Parcel in) {
        Id = in.readString();
        Quantity = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeInt(Quantity);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public static Creator<CartUpdateRequest> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<CartUpdateRequest> CREATOR = new Creator<CartUpdateRequest>() {
        @Override
        public CartUpdateRequest createFromParcel(Parcel in) {
            return new CartUpdateRequest(in);
        }

        @Override
        public CartUpdateRequest[] newArray(int size) {
            return new CartUpdateRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}

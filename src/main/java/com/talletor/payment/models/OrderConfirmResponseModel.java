/*
 * Order confirmation result holding an order id and a status. It round-trips through a Parcel and
 * exposes both values through getters.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderConfirmResponseModel implements Parcelable {

    String OrderId;
    String Status;

    /**
     * Reads the order id before the status, matching writeToParcel. Both are strings, so a swap
     * would go unnoticed at runtime.
     */
    protected OrderConfirmResponseModel(Parcel in) {
        OrderId = in.readString();
        Status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderId);
        dest.writeString(Status);
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getStatus() {
        return Status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderConfirmResponseModel> CREATOR = new Creator<OrderConfirmResponseModel>() {
        @Override
        public OrderConfirmResponseModel createFromParcel(Parcel in) {
            return new OrderConfirmResponseModel(in);
        }

        @Override
        public OrderConfirmResponseModel[] newArray(int size) {
            return new OrderConfirmResponseModel[size];
        }
    };
}

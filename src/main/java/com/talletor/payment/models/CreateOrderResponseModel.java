/*
 * Result of creating an order: a status, order number, order id and three amounts (base,
 * processing fee, total). Instances are rebuilt from a Parcel through CREATOR. Getters expose the
 * status, the two identifiers and the processing fee.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateOrderResponseModel implements Parcelable {

    String Status;
    String OrderNo;
    String OrderId;
    /**
     * The three amounts travel as doubles, so they take fixed-width slots in the Parcel after the
     * three strings.
     */
    double Amount;
    double ProcessingFee;
    double TotalAmount;

    /**
     * Reads three strings and then three doubles, in the same order writeToParcel uses. Moving a
     * string read between the double reads would misalign every value after it.
     */
    protected CreateOrderResponseModel(Parcel in) {
        Status = in.readString();
        OrderNo = in.readString();
        OrderId = in.readString();
        Amount = in.readDouble();
        ProcessingFee = in.readDouble();
        TotalAmount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeString(OrderNo);
        dest.writeString(OrderId);
        dest.writeDouble(Amount);
        dest.writeDouble(ProcessingFee);
        dest.writeDouble(TotalAmount);
    }

    public String getStatus() {
        return Status;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getOrderId() {
        return OrderId;
    }

    public double getProcessingFee() {
        return ProcessingFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateOrderResponseModel> CREATOR = new Creator<CreateOrderResponseModel>() {
        @Override
        public CreateOrderResponseModel createFromParcel(Parcel in) {
            return new CreateOrderResponseModel(in);
        }

        @Override
        public CreateOrderResponseModel[] newArray(int size) {
            return new CreateOrderResponseModel[size];
        }
    };
}

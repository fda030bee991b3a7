/*
 * Carries a store's merchant name, address and store name, and can travel in a Parcel. The public
 * no-argument constructor leaves the public fields to be filled directly. The Parcel constructor
 * reads the three strings back in the order writeToParcel writes them.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Store found for a scanned QR code; passed to ScanNPayActivity as the "store_data" extra.
 */
public class StoreResponseModel implements Parcelable {

    public String merchantName;
    public String address;
    public String storeName;

    public StoreResponseModel() {
    }

    protected StoreResponseModel(Parcel in) {
        merchantName = in.readString();
        address = in.readString();
        storeName = in.readString();
    }

    public static final Creator<StoreResponseModel> CREATOR = new Creator<StoreResponseModel>() {
        @Override
        public StoreResponseModel createFromParcel(Parcel in) {
            return new StoreResponseModel(in);
        }

        @Override
        public StoreResponseModel[] newArray(int size) {
            return new StoreResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order merchantName, address, storeName must match the Parcel constructor; the
        // flags argument goes unused because only strings are written.
        parcel.writeString(merchantName);
        parcel.writeString(address);
        parcel.writeString(storeName);
    }
}

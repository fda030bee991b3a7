/*
 * Makes a return-journey passenger type Parcelable without carrying any fields: writeToParcel
 * writes nothing and the Parcel constructor reads nothing, so a round trip through CREATOR yields
 * a new, empty instance.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PassengerReturnModel implements Parcelable {

    /**
     * Being the only constructor and protected, it limits direct creation to the package and
     * subclasses; elsewhere instances come from CREATOR.
     */
    protected PassengerReturnModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PassengerReturnModel> CREATOR = new Creator<PassengerReturnModel>() {
        @Override
        public PassengerReturnModel createFromParcel(Parcel in) {
            return new PassengerReturnModel(in);
        }

        @Override
        public PassengerReturnModel[] newArray(int size) {
            return new PassengerReturnModel[size];
        }
    };
}

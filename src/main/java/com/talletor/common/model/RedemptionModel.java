/*
 * Holder of two int identifiers and a description string with getters only, passable between
 * Android components as a Parcel.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedemptionModel implements Parcelable {

    public static final Parcelable.Creator<RedemptionModel> CREATOR = new Parcelable.Creator<RedemptionModel>() {
        @Override
        public RedemptionModel createFromParcel(Parcel in) {
            return new RedemptionModel(in);
        }

        @Override
        public RedemptionModel[] newArray(int size) {
            return new RedemptionModel[size];
        }
    };
    /**
     * Fields have no setters; only the two constructors assign them, apart from direct access by
     * code in the same package.
     */
    int redemptionNameId;
    int redemptionImageId;
    String description;


    public RedemptionModel(int redemptionNameId, int redemptionImageId, String description) {
        this.redemptionNameId = redemptionNameId;
        this.redemptionImageId = redemptionImageId;
        this.description = description;
    }

    /**
     * Reads the two ints and then the string, the exact order writeToParcel uses; swapping the int
     * reads on one side would put the image id into the name id.
     */
    protected RedemptionModel(Parcel in) {
        redemptionNameId = in.readInt();
        redemptionImageId = in.readInt();
        description = in.readString();
    }

    public int getRedemptionNameId() {
        return redemptionNameId;
    }

    public int getRedemptionImageId() {
        return redemptionImageId;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(redemptionNameId);
        dest.writeInt(redemptionImageId);
        dest.writeString(description);
    }
}

/*
 * Holds a mobile number together with an operator and a region so they can travel as one object,
 * for example inside an Intent or Bundle. Operator and Region are written as nested Parcelables,
 * so their own writeToParcel methods decide what is carried. Either one may be null.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels MobileNo, Operator and Region, so all three survive a round trip through a Parcel.
 */
public class OperatorAndRegionResponse implements Parcelable{


    /**
     * May be null; writeParcelable writes a null marker, and readParcelable then returns null.
     */
    private OperatorListModel Operator;
    private RegionListModel Region;

    public OperatorListModel getOperator() {
        return Operator;
    }

    public void setOperator(OperatorListModel operator) {
        Operator = operator;
    }

    public RegionListModel getRegion() {
        return Region;
    }

    public void setRegion(RegionListModel region) {
        Region = region;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    private String MobileNo;

    /**
     * Must read fields in the same order writeToParcel writes them: MobileNo, Operator, Region.
     */
    protected OperatorAndRegionResponse(Parcel in) {
        MobileNo = in.readString();
        // Uses the model class's own class loader so readParcelable can find that class's CREATOR.
        Operator = in.readParcelable(OperatorListModel.class.getClassLoader());
        Region = in.readParcelable(RegionListModel.class.getClassLoader());
    }

    public static final Creator<OperatorAndRegionResponse> CREATOR = new Creator<OperatorAndRegionResponse>() {
        @Override
        public OperatorAndRegionResponse createFromParcel(Parcel in) {
            return new OperatorAndRegionResponse(in);
        }

        @Override
        public OperatorAndRegionResponse[] newArray(int size) {
            return new OperatorAndRegionResponse[size];
        }
    };

    /**
     * Empty instance to be filled through the setters.
     */
    public OperatorAndRegionResponse() {

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MobileNo);
        // flags are passed on unchanged to the nested objects.
        dest.writeParcelable(Operator, flags);
        dest.writeParcelable(Region, flags);
    }
}

package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only MobileNo; Operator and Region are not written, so after a round trip through a
 * Parcel they are null.
 */
public class OperatorAndRegionResponse implements Parcelable{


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
     * Must read fields in the same order writeToParcel writes them, currently MobileNo alone.
     */
    protected OperatorAndRegionResponse(Parcel in) {
        MobileNo = in.readString();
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

    public OperatorAndRegionResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MobileNo);
    }
}

/*
 * Request body made of four strings: OfferId, MobileNo, CardFirstSix and CardLastFour. It extends
 * Request, exposes its fields to Gson, and parcels the strings in declaration order.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class OfferTrackRequestModel extends Request implements Parcelable {

    @Expose
    private String OfferId, MobileNo, CardFirstSix, CardLastFour;

    /**
     * Leaves all four strings null until the setters run.
     */
    public OfferTrackRequestModel() {

    }

    /**
     * Reads in the order writeToParcel writes. Since every value is a string, a mismatch would
     * raise no error and would instead put one value into another's field.
     */
    protected OfferTrackRequestModel(Parcel in) {
        OfferId = in.readString();
        MobileNo = in.readString();
        CardFirstSix = in.readString();
        CardLastFour = in.readString();
    }

    public static final Creator<OfferTrackRequestModel> CREATOR = new Creator<OfferTrackRequestModel>() {
        @Override
        public OfferTrackRequestModel createFromParcel(Parcel in) {
            return new OfferTrackRequestModel(in);
        }

        @Override
        public OfferTrackRequestModel[] newArray(int size) {
            return new OfferTrackRequestModel[size];
        }
    };

    public String getOfferId() {
        return OfferId;
    }

    public void setOfferId(String offerId) {
        OfferId = offerId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getCardFirstSix() {
        return CardFirstSix;
    }

    public void setCardFirstSix(String cardFirstSix) {
        CardFirstSix = cardFirstSix;
    }

    public String getCardLastFour() {
        return CardLastFour;
    }

    public void setCardLastFour(String cardLastFour) {
        CardLastFour = cardLastFour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OfferId);
        dest.writeString(MobileNo);
        dest.writeString(CardFirstSix);
        dest.writeString(CardLastFour);
    }
}

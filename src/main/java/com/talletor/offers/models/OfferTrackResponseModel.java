/*
 * Holds a tracking id and a redirect URL as two strings, settable through setters and parcelable
 * in the order TrackingId, then RedirectUrl.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferTrackResponseModel implements Parcelable {

    private String TrackingId, RedirectUrl;

    public OfferTrackResponseModel() {

    }

    /**
     * Both values are strings, so reading them in the wrong order would swap them without any
     * error. TrackingId comes first, as in writeToParcel.
     */
    protected OfferTrackResponseModel(Parcel in) {
        TrackingId = in.readString();
        RedirectUrl = in.readString();
    }

    public static final Creator<OfferTrackResponseModel> CREATOR = new Creator<OfferTrackResponseModel>() {
        @Override
        public OfferTrackResponseModel createFromParcel(Parcel in) {
            return new OfferTrackResponseModel(in);
        }

        @Override
        public OfferTrackResponseModel[] newArray(int size) {
            return new OfferTrackResponseModel[size];
        }
    };

    /**
     * Returns null unless setRedirectUrl or the Parcel constructor has assigned a value.
     */
    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        RedirectUrl = redirectUrl;
    }

    public String getTrackingId() {
        return TrackingId;
    }

    public void setTrackingId(String trackingId) {
        TrackingId = trackingId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TrackingId);
        dest.writeString(RedirectUrl);
    }
}

/*
 * Groups a named list of offers under an id and parcels the group. Each offer is flattened through
 * EliteOffer's own writeToParcel and rebuilt through EliteOffer.CREATOR.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EliteOfferListResponse implements Parcelable {

    String Id, Name;
    ArrayList<EliteOffer> Offers;

    protected EliteOfferListResponse(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        // Offers is written last as a typed list, so it is read last with createTypedArrayList and
        // EliteOffer.CREATOR. A list written as null comes back as null.
        Offers = in.createTypedArrayList(EliteOffer.CREATOR);
    }

    public static final Creator<EliteOfferListResponse> CREATOR = new Creator<EliteOfferListResponse>() {
        @Override
        public EliteOfferListResponse createFromParcel(Parcel in) {
            return new EliteOfferListResponse(in);
        }

        @Override
        public EliteOfferListResponse[] newArray(int size) {
            return new EliteOfferListResponse[size];
        }
    };

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public ArrayList<EliteOffer> getOffers() {
        return Offers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeTypedList(Offers);
    }
}

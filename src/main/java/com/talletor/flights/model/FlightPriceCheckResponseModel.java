/*
 * Holds the result of a flight price check (whether booking may continue, whether the price
 * changed, the old and new prices, and a provider message) and passes it between Android
 * components as a Parcel. The Parcel constructor and writeToParcel must handle the five fields in
 * the same order, and the getters and setters read and write those fields directly.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightPriceCheckResponseModel implements Parcelable {
    boolean IsBookingContinue;
    boolean IsPriceChanged;
    /**
     * Prices are single-precision floats, so a value such as 1234.56 keeps only about seven
     * significant digits.
     */
    float OldPrice,UpdatedPrice;
    String ProviderMessage;

    /**
     * Reads each boolean from one byte, where any nonzero byte means true, then the two floats,
     * then the message, in the same order writeToParcel writes them.
     */
    protected FlightPriceCheckResponseModel(Parcel in) {
        IsBookingContinue = in.readByte() != 0;
        IsPriceChanged = in.readByte() != 0;
        OldPrice = in.readFloat();
        UpdatedPrice = in.readFloat();
        ProviderMessage = in.readString();
    }

    public static final Creator<FlightPriceCheckResponseModel> CREATOR = new Creator<FlightPriceCheckResponseModel>() {
        @Override
        public FlightPriceCheckResponseModel createFromParcel(Parcel in) {
            return new FlightPriceCheckResponseModel(in);
        }

        @Override
        public FlightPriceCheckResponseModel[] newArray(int size) {
            return new FlightPriceCheckResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes byte 1 or 0, so a true flag followed by a false one writes 1 then 0
        // before the two floats.
        dest.writeByte((byte) (IsBookingContinue ? 1 : 0));
        dest.writeByte((byte) (IsPriceChanged ? 1 : 0));
        dest.writeFloat(OldPrice);
        dest.writeFloat(UpdatedPrice);
        dest.writeString(ProviderMessage);
    }

    public boolean isBookingContinue() {
        return IsBookingContinue;
    }

    public void setBookingContinue(boolean bookingContinue) {
        IsBookingContinue = bookingContinue;
    }

    public boolean isPriceChanged() {
        return IsPriceChanged;
    }

    public void setPriceChanged(boolean priceChanged) {
        IsPriceChanged = priceChanged;
    }

    public float getOldPrice() {
        return OldPrice;
    }

    public void setOldPrice(float oldPrice) {
        OldPrice = oldPrice;
    }

    public float getUpdatedPrice() {
        return UpdatedPrice;
    }

    public void setUpdatedPrice(float updatedPrice) {
        UpdatedPrice = updatedPrice;
    }

    public String getProviderMessage() {
        return ProviderMessage;
    }

    public void setProviderMessage(String providerMessage) {
        ProviderMessage = providerMessage;
    }

    public static Creator<FlightPriceCheckResponseModel> getCREATOR() {
        return CREATOR;
    }
}

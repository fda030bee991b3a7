/*
 * Holds fare rule data: whether the mini rules are present, whether the fare is refundable, a
 * nested AdultModel, four amendment and cancellation fees as doubles, and a message. Its only
 * constructor reads from a Parcel, and writeToParcel writes the same eight values in the same
 * order, so CREATOR can rebuild the object on the receiving side.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniFareResponseModel implements Parcelable {
    boolean IsMiniRulesPresent;
    boolean IsRefundable;
    /**
     * A nested Parcelable written with writeParcelable, so a null value comes back as null.
     */
    AdultModel adult;
    /**
     * The four fees are doubles, two for amendment and two for cancellation, and they are read and
     * written in the order they are declared.
     */
    double CleartripAmendmentFee;
    double CleartripCancellationFee;
    double OtherChargesAmendmentFee;
    double OtherChargesCancellationFee;
    String Messsage;

    /**
     * Reads two flag bytes, where any nonzero byte means true, then the AdultModel using its own
     * class loader to find its CREATOR, then the four fees and the message.
     */
    protected MiniFareResponseModel(Parcel in) {
        IsMiniRulesPresent = in.readByte() != 0;
        IsRefundable = in.readByte() != 0;
        adult = in.readParcelable(AdultModel.class.getClassLoader());
        CleartripAmendmentFee = in.readDouble();
        CleartripCancellationFee = in.readDouble();
        OtherChargesAmendmentFee = in.readDouble();
        OtherChargesCancellationFee = in.readDouble();
        Messsage = in.readString();
    }

    public static final Creator<MiniFareResponseModel> CREATOR = new Creator<MiniFareResponseModel>() {
        @Override
        public MiniFareResponseModel createFromParcel(Parcel in) {
            return new MiniFareResponseModel(in);
        }

        @Override
        public MiniFareResponseModel[] newArray(int size) {
            return new MiniFareResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to this sequence must also be made in the Parcel constructor, or the values would
     * be read from the wrong positions. For example, swapping the two amendment fees here alone
     * would silently exchange their values when they are read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsMiniRulesPresent ? 1 : 0));
        dest.writeByte((byte) (IsRefundable ? 1 : 0));
        dest.writeParcelable(adult, flags);
        dest.writeDouble(CleartripAmendmentFee);
        dest.writeDouble(CleartripCancellationFee);
        dest.writeDouble(OtherChargesAmendmentFee);
        dest.writeDouble(OtherChargesCancellationFee);
        dest.writeString(Messsage);
    }

    public boolean isMiniRulesPresent() {
        return IsMiniRulesPresent;
    }

    public void setMiniRulesPresent(boolean miniRulesPresent) {
        IsMiniRulesPresent = miniRulesPresent;
    }

    public boolean isRefundable() {
        return IsRefundable;
    }

    public void setRefundable(boolean refundable) {
        IsRefundable = refundable;
    }

    public AdultModel getAdult() {
        return adult;
    }

    public void setAdult(AdultModel adult) {
        this.adult = adult;
    }

    public double getCleartripAmendmentFee() {
        return CleartripAmendmentFee;
    }

    public void setCleartripAmendmentFee(double cleartripAmendmentFee) {
        CleartripAmendmentFee = cleartripAmendmentFee;
    }

    public double getCleartripCancellationFee() {
        return CleartripCancellationFee;
    }

    public void setCleartripCancellationFee(double cleartripCancellationFee) {
        CleartripCancellationFee = cleartripCancellationFee;
    }

    public double getOtherChargesAmendmentFee() {
        return OtherChargesAmendmentFee;
    }

    public void setOtherChargesAmendmentFee(double otherChargesAmendmentFee) {
        OtherChargesAmendmentFee = otherChargesAmendmentFee;
    }

    public double getOtherChargesCancellationFee() {
        return OtherChargesCancellationFee;
    }

    public void setOtherChargesCancellationFee(double otherChargesCancellationFee) {
        OtherChargesCancellationFee = otherChargesCancellationFee;
    }

    public String getMesssage() {
        return Messsage;
    }

    public void setMesssage(String messsage) {
        Messsage = messsage;
    }

    public static Creator<MiniFareResponseModel> getCREATOR() {
        return CREATOR;
    }
}

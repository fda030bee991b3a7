/*
 * Holds a booking summary so it can be passed between Android components as a Parcelable: ids,
 * provider references, show details, a barcode, contact detail, the amounts and the nested seat
 * selection. Its only constructor reads from a Parcel, and getTotalAmount is its only accessor.
 * writeToParcel writes fifteen strings, then six doubles, then the SeatInfo parcelable, and the
 * constructor must read them back in exactly that sequence.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryDataModel implements Parcelable {
    private String BookingId;
    private String Provider;
    private String RequestId;
    private String SessionId;
    private String ProviderConfirmationNo;
    private String ProviderBookingId;
    /**
     * TicketAmount is kept as a string while the money fields below are doubles, so it is copied
     * as text and never used in arithmetic here.
     */
    private String TicketAmount;
    private String BookingDate;
    private String RegionName;
    private String EventTitle;
    private String VenueName;
    private String ScreenName;
    private String ShowTime;
    private String BarCode;
    private String ContactDetail;
    private double BookingFee;
    /**
     * Ticket quantity is stored as a double rather than an int, and it is written and read with
     * writeDouble and readDouble to match.
     */
    private double TicketQuantity;
    private double Tax;
    private double OtherCharges;
    private double TotalAmount;
    private double Amount;

    public double getTotalAmount() {
        return TotalAmount;
    }

    private SelectSeatRequestModel SeatInfo;

    public static final Creator<SummaryDataModel> CREATOR = new Creator<SummaryDataModel>() {
        @Override
        public SummaryDataModel createFromParcel(Parcel in) {
            return new SummaryDataModel(in);
        }

        @Override
        public SummaryDataModel[] newArray(int size) {
            return new SummaryDataModel[size];
        }
    };

    protected SummaryDataModel(Parcel in) {
        BookingId = in.readString();
        Provider = in.readString();
        RequestId = in.readString();
        SessionId = in.readString();
        ProviderConfirmationNo = in.readString();
        ProviderBookingId = in.readString();
        TicketAmount = in.readString();
        BookingDate = in.readString();
        RegionName = in.readString();
        EventTitle = in.readString();
        VenueName = in.readString();
        ScreenName = in.readString();
        ShowTime = in.readString();
        BarCode = in.readString();
        ContactDetail = in.readString();
        BookingFee = in.readDouble();
        TicketQuantity = in.readDouble();
        Tax = in.readDouble();
        OtherCharges = in.readDouble();
        TotalAmount = in.readDouble();
        Amount = in.readDouble();
        // readParcelable needs a class loader to find the CREATOR of SelectSeatRequestModel; a
        // null written by writeParcelable reads back as null.
        SeatInfo = in.readParcelable(SelectSeatRequestModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BookingId);
        dest.writeString(Provider);
        dest.writeString(RequestId);
        dest.writeString(SessionId);
        dest.writeString(ProviderConfirmationNo);
        dest.writeString(ProviderBookingId);
        dest.writeString(TicketAmount);
        dest.writeString(BookingDate);
        dest.writeString(RegionName);
        dest.writeString(EventTitle);
        dest.writeString(VenueName);
        dest.writeString(ScreenName);
        dest.writeString(ShowTime);
        dest.writeString(BarCode);
        dest.writeString(ContactDetail);
        dest.writeDouble(BookingFee);
        dest.writeDouble(TicketQuantity);
        dest.writeDouble(Tax);
        dest.writeDouble(OtherCharges);
        dest.writeDouble(TotalAmount);
        dest.writeDouble(Amount);
        // writeParcelable passes flags on to the nested object's own writeToParcel.
        dest.writeParcelable(SeatInfo, flags);
    }
}

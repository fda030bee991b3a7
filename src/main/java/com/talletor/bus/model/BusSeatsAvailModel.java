/*
 * Holds one seat's layout position, size, fare breakdown and status, and carries it between
 * Android components as a Parcel. The protected constructor and writeToParcel must read and write
 * the thirteen fields in the same order and with the same types, because a Parcel stores values by
 * position, not by name. CREATOR is the hook Android uses to rebuild instances. The rest are plain
 * accessors with no validation or derived values.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusSeatsAvailModel implements Parcelable
{
    /**
     * Fields have package access, so other classes in this package can read or change them without
     * going through the accessors.
     */
    String SeatStatus;
    String Deck;
    String SeatType;
    /**
     * Row, column, width and height are doubles, so callers using them as grid indexes must cast
     * them to int.
     */
    double RowNo;
    double ColumnNo;
    double Width;
    double Height;
    double BaseFare;
    double SeatFare;
    double Concession;
    double Tax;
    boolean LSeat;
    String SeatNo;

    /**
     * This is the only constructor, so code outside the package or its subclasses gets instances
     * through CREATOR. Reads mirror writeToParcel field for field; a new field must go at the same
     * position in both, or every later value is read from the wrong offset.
     */
    protected BusSeatsAvailModel(Parcel in)
    {
        SeatStatus = in.readString();
        Deck = in.readString();
        SeatType = in.readString();
        RowNo = in.readDouble();
        ColumnNo = in.readDouble();
        Width = in.readDouble();
        Height = in.readDouble();
        BaseFare = in.readDouble();
        SeatFare = in.readDouble();
        Concession = in.readDouble();
        Tax = in.readDouble();
        // A boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        LSeat = in.readByte() != 0;
        SeatNo = in.readString();
    }

    /**
     * Android looks up this field by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<BusSeatsAvailModel> CREATOR = new Creator<BusSeatsAvailModel>() {
        @Override
        public BusSeatsAvailModel createFromParcel(Parcel in) {
            return new BusSeatsAvailModel(in);
        }

        @Override
        public BusSeatsAvailModel[] newArray(int size) {
            return new BusSeatsAvailModel[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Zero means the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Strings may be null: writeString records null and readString returns it, so an unset
        // seat number survives the round trip as null.
        dest.writeString(SeatStatus);
        dest.writeString(Deck);
        dest.writeString(SeatType);
        dest.writeDouble(RowNo);
        dest.writeDouble(ColumnNo);
        dest.writeDouble(Width);
        dest.writeDouble(Height);
        dest.writeDouble(BaseFare);
        dest.writeDouble(SeatFare);
        dest.writeDouble(Concession);
        dest.writeDouble(Tax);
        dest.writeByte((byte) (LSeat ? 1 : 0));
        dest.writeString(SeatNo);
    }

    public String getSeatStatus()
    {
        return SeatStatus;
    }

    public void setSeatStatus(String seatStatus)
    {
        SeatStatus = seatStatus;
    }

    public String getDeck()
    {
        return Deck;
    }

    public void setDeck(String deck)
    {
        Deck = deck;
    }

    public String getSeatType()
    {
        return SeatType;
    }

    public void setSeatType(String seatType)
    {
        SeatType = seatType;
    }

    public double getRowNo()
    {
        return RowNo;
    }

    public void setRowNo(double rowNo)
    {
        RowNo = rowNo;
    }

    public double getColumnNo()
    {
        return ColumnNo;
    }

    public void setColumnNo(double columnNo)
    {
        ColumnNo = columnNo;
    }

    public double getWidth()
    {
        return Width;
    }

    public void setWidth(double width)
    {
        Width = width;
    }

    public double getHeight()
    {
        return Height;
    }

    public void setHeight(double height)
    {
        Height = height;
    }

    public double getBaseFare()
    {
        return BaseFare;
    }

    public void setBaseFare(double baseFare)
    {
        BaseFare = baseFare;
    }

    public double getSeatFare()
    {
        return SeatFare;
    }

    public void setSeatFare(double seatFare)
    {
        SeatFare = seatFare;
    }

    public double getConcession()
    {
        return Concession;
    }

    public void setConcession(double concession)
    {
        Concession = concession;
    }

    public double getTax()
    {
        return Tax;
    }

    public void setTax(double tax)
    {
        Tax = tax;
    }

    public boolean isLSeat()
    {
        return LSeat;
    }

    public void setLSeat(boolean LSeat)
    {
        this.LSeat = LSeat;
    }

    public String getSeatNo()
    {
        return SeatNo;
    }

    public void setSeatNo(String seatNo)
    {
        SeatNo = seatNo;
    }

    /**
     * Returns the same CREATOR instance the framework uses.
     */
    public static Creator<BusSeatsAvailModel> getCREATOR()
    {
        return CREATOR;
    }


}

/*
 * Describes one seating area: ids, current price, description, code, area number, an order flag,
 * seat count and its list of Row objects, each Row holding Seats. The Parcelable code writes each
 * boxed number with a presence byte and the Boolean as a three-state byte. The parcel constructor
 * reads everything back in the same order.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SeatArea implements Parcelable {

    @Expose
    private String AreaId;
    @Expose
    private String PriceId;
    /**
     * Integer fields here may be null; each takes one presence byte in the parcel, and its int
     * value follows only when present.
     */
    @Expose
    private Integer CurrentPrice;
    @Expose
    private String AreaDescription;
    @Expose
    private String AreaCode;
    @Expose
    private Integer AreaNumber;
    /**
     * A boxed Boolean with three states: null, true or false.
     */
    @Expose
    private Boolean HasCurrentOrder;
    @Expose
    private Integer SeatCount;
    @Expose
    private List<Row> Rows = null;

    /**
     * Every read below pairs with a write at the same position in writeToParcel; skipping a
     * presence byte would shift all later fields.
     */
    protected SeatArea(Parcel in) {
        AreaId = in.readString();
        PriceId = in.readString();
        if (in.readByte() == 0) {
            CurrentPrice = null;
        } else {
            CurrentPrice = in.readInt();
        }
        AreaDescription = in.readString();
        AreaCode = in.readString();
        if (in.readByte() == 0) {
            AreaNumber = null;
        } else {
            AreaNumber = in.readInt();
        }
        // Decodes the three-state byte: 0 gives null, 1 gives true, and 2 or any other value gives
        // false.
        byte tmpHasCurrentOrder = in.readByte();
        HasCurrentOrder = tmpHasCurrentOrder == 0 ? null : tmpHasCurrentOrder == 1;
        if (in.readByte() == 0) {
            SeatCount = null;
        } else {
            SeatCount = in.readInt();
        }
        // The row list comes last and reads back as null if it was null when written.
        Rows = in.createTypedArrayList(Row.CREATOR);
    }

    public static final Creator<SeatArea> CREATOR = new Creator<SeatArea>() {
        @Override
        public SeatArea createFromParcel(Parcel in) {
            return new SeatArea(in);
        }

        @Override
        public SeatArea[] newArray(int size) {
            return new SeatArea[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AreaId);
        dest.writeString(PriceId);
        if (CurrentPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(CurrentPrice);
        }
        dest.writeString(AreaDescription);
        dest.writeString(AreaCode);
        if (AreaNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(AreaNumber);
        }
        // Encodes null as 0, true as 1 and false as 2, so a null flag survives the round trip
        // instead of turning into false.
        dest.writeByte((byte) (HasCurrentOrder == null ? 0 : HasCurrentOrder ? 1 : 2));
        if (SeatCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(SeatCount);
        }
        dest.writeTypedList(Rows);
    }

    public String getAreaId() {
        return AreaId;
    }

    public String getPriceId() {
        return PriceId;
    }

    public Integer getCurrentPrice() {
        return CurrentPrice;
    }

    public String getAreaDescription() {
        return AreaDescription;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public Integer getAreaNumber() {
        return AreaNumber;
    }

    public Boolean getHasCurrentOrder() {
        return HasCurrentOrder;
    }

    public Integer getSeatCount() {
        return SeatCount;
    }

    public List<Row> getRows() {
        return Rows;
    }

    public static Creator<SeatArea> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

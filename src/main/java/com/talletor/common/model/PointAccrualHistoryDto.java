/*
 * Describes one point accrual record and makes it Parcelable for passing between Android
 * components. Gson annotations map each field to a JSON key of the same name. Instances come
 * either from Gson reading JSON or from CREATOR reading a Parcel. The Parcel layout writes the
 * strings directly and guards the nullable accrualDate with a presence byte, so a missing value
 * survives the round trip as null.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointAccrualHistoryDto implements Parcelable {
    @SerializedName("lrTransactionId")
    @Expose
    private String lrTransactionId;
    @SerializedName("accrualDate")
    @Expose
    private Long accrualDate;
    @SerializedName("transactiondetails")
    @Expose
    private String transactiondetails;
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("denomination")
    @Expose
    private String denomination;

    protected PointAccrualHistoryDto(Parcel in) {
        lrTransactionId = in.readString();
        // A 0 byte means no long follows. For example, a null date is written as byte 0 alone and
        // the next read is transactiondetails, while 1500 is written as byte 1 and then the long
        // 1500.
        if (in.readByte() == 0) {
            accrualDate = null;
        } else {
            accrualDate = in.readLong();
        }
        transactiondetails = in.readString();
        channel = in.readString();
        denomination = in.readString();
    }

    public static final Creator<PointAccrualHistoryDto> CREATOR = new Creator<PointAccrualHistoryDto>() {
        @Override
        public PointAccrualHistoryDto createFromParcel(Parcel in) {
            return new PointAccrualHistoryDto(in);
        }

        @Override
        public PointAccrualHistoryDto[] newArray(int size) {
            return new PointAccrualHistoryDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lrTransactionId);
        // The flag has to come first because writeLong takes a primitive, and unboxing a null Long
        // would throw NullPointerException.
        if (accrualDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(accrualDate);
        }
        dest.writeString(transactiondetails);
        dest.writeString(channel);
        dest.writeString(denomination);
    }

    public String getLrTransactionId() {
        return lrTransactionId;
    }

    public void setLrTransactionId(String lrTransactionId) {
        this.lrTransactionId = lrTransactionId;
    }

    public Long getAccrualDate() {
        return accrualDate;
    }

    public void setAccrualDate(Long accrualDate) {
        this.accrualDate = accrualDate;
    }

    public String getTransactiondetails() {
        return transactiondetails;
    }

    public void setTransactiondetails(String transactiondetails) {
        this.transactiondetails = transactiondetails;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    /**
     * Static accessor that returns the same instance as the public CREATOR field.
     */
    public static Creator<PointAccrualHistoryDto> getCREATOR() {
        return CREATOR;
    }
}

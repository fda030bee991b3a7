/*
 * Describes one point redemption record, covering order, status, channel and amount data plus an
 * isHeader flag and a title, and makes it Parcelable. writeToParcel and the Parcel constructor
 * share one fixed layout: strings are written directly, isHeader as a 0/1 byte and the primitive
 * TransactionDate as a plain long. The two boxed numbers, pointsAmount and Amount, each sit behind
 * a presence byte so that null survives the round trip. The class declares a single constructor,
 * which reads from a Parcel, so instances are created through CREATOR.createFromParcel.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PointRedemptionHistoryDto implements Parcelable
{
    private String MemberIdentitfier;
    private String OrderId;
    private String RequestId;
    private boolean isHeader;
    private String title;
    private String OrderNo;
    private String SuperPnr;
    private String CreatedOn;
    /**
     * As a primitive long this field is written and read unconditionally, so it is never null and
     * an unset value is 0.
     */
    private long TransactionDate;
    private String Description;
    private String Status;
    private String ModuleId;
    /**
     * This field and Amount are boxed and can be null, which is why each gets a presence byte in
     * the Parcel while TransactionDate does not.
     */
    private Integer pointsAmount;
    private String Channel;
    private Double Amount;

    protected PointRedemptionHistoryDto(Parcel in) {
        MemberIdentitfier = in.readString();
        OrderId = in.readString();
        RequestId = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        isHeader = in.readByte() != 0;
        title = in.readString();
        OrderNo = in.readString();
        SuperPnr = in.readString();
        CreatedOn = in.readString();
        TransactionDate = in.readLong();
        Description = in.readString();
        Status = in.readString();
        ModuleId = in.readString();
        // Presence byte for pointsAmount: 0 means null with no int following, so the next read is
        // Channel. For example, 250 points are stored as byte 1 followed by the int 250.
        if (in.readByte() == 0) {
            pointsAmount = null;
        } else {
            pointsAmount = in.readInt();
        }
        Channel = in.readString();
        // The same pattern for Amount, read last. For example, 99.5 is stored as byte 1 followed
        // by the double 99.5, while null is byte 0 alone and ends the record.
        if (in.readByte() == 0) {
            Amount = null;
        } else {
            Amount = in.readDouble();
        }
    }

    public static final Creator<PointRedemptionHistoryDto> CREATOR = new Creator<PointRedemptionHistoryDto>() {
        @Override
        public PointRedemptionHistoryDto createFromParcel(Parcel in) {
            return new PointRedemptionHistoryDto(in);
        }

        @Override
        public PointRedemptionHistoryDto[] newArray(int size) {
            return new PointRedemptionHistoryDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write must match the read at the same position in the constructor. A Parcel has no
     * field names, so one inserted or reordered call shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MemberIdentitfier);
        dest.writeString(OrderId);
        dest.writeString(RequestId);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(title);
        dest.writeString(OrderNo);
        dest.writeString(SuperPnr);
        dest.writeString(CreatedOn);
        dest.writeLong(TransactionDate);
        dest.writeString(Description);
        dest.writeString(Status);
        dest.writeString(ModuleId);
        // The flag must come before the value because writeInt takes a primitive int, and unboxing
        // a null Integer would throw NullPointerException.
        if (pointsAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pointsAmount);
        }
        dest.writeString(Channel);
        if (Amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(Amount);
        }
    }

    public String getMemberIdentitfier() {
        return MemberIdentitfier;
    }

    public void setMemberIdentitfier(String memberIdentitfier) {
        MemberIdentitfier = memberIdentitfier;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getSuperPnr() {
        return SuperPnr;
    }

    public void setSuperPnr(String superPnr) {
        SuperPnr = superPnr;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public long getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(long transactionDate) {
        TransactionDate = transactionDate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        ModuleId = moduleId;
    }

    public Integer getPointsAmount() {
        return pointsAmount;
    }

    public void setPointsAmount(Integer pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    /**
     * Static accessor that returns the same instance as the public CREATOR field.
     */
    public static Creator<PointRedemptionHistoryDto> getCREATOR() {
        return CREATOR;
    }
}

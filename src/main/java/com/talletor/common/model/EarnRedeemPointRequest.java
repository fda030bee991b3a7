/*
 * Paged request for a customer's earn and redeem point records, holding a customer id, an end
 * date, and a page number and page size. The page number and size are boxed Integers so they can
 * be left unset. The Parcel form puts a presence byte before each of them, so null survives the
 * round trip.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class EarnRedeemPointRequest extends Request implements Parcelable {

    @Expose
    private String uniqueCustomerId;
    @Expose
    private String endDate;
    /**
     * Holds null until setPage is called, and the Parcel code keeps that null.
     */
    @Expose
    private Integer page;
    @Expose
    private Integer size;

    public EarnRedeemPointRequest() {
    }

    /**
     * Reads the two strings, then for each Integer a presence byte followed by an int only when
     * the byte is non-zero.
     */
    protected EarnRedeemPointRequest(Parcel in) {
        uniqueCustomerId = in.readString();
        endDate = in.readString();
        // Example: if page was 2, the Parcel holds byte 1 then int 2 and page becomes 2. If page
        // was null, only byte 0 was written, so no int is read and the next byte belongs to size.
        if (in.readByte() == 0) {
            page = null;
        } else {
            page = in.readInt();
        }
        if (in.readByte() == 0) {
            size = null;
        } else {
            size = in.readInt();
        }
    }

    public static final Creator<EarnRedeemPointRequest> CREATOR = new Creator<EarnRedeemPointRequest>() {
        @Override
        public EarnRedeemPointRequest createFromParcel(Parcel in) {
            return new EarnRedeemPointRequest(in);
        }

        @Override
        public EarnRedeemPointRequest[] newArray(int size) {
            return new EarnRedeemPointRequest[size];
        }
    };

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For each Integer, writes 0 for null, or 1 followed by the value. The constructor relies on
     * this to know whether an int follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(endDate);
        if (page == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(page);
        }
        if (size == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(size);
        }
    }

    /**
     * Returns the same static CREATOR that Android uses to rebuild the object.
     */
    public static Creator<EarnRedeemPointRequest> getCREATOR() {
        return CREATOR;
    }

}

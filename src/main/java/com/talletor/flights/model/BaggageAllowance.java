/*
 * Carries the baggage allowance for one flight segment: a segment index, a segment label, and
 * cabin, check-in and free-text baggage strings, all parsed by Gson. It passes between Android
 * components as a Parcelable. Values are written and read with writeValue and readValue in a fixed
 * order, so nulls are kept, and the two methods must stay aligned.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaggageAllowance implements Parcelable {

    @Expose
    @SerializedName("SegmentIndex")
    private Integer segmentIndex;
    @Expose
    @SerializedName("Segment")
    private String segment;
    @Expose
    @SerializedName("CabinBaggage")
    private String cabinBaggage;
    @Expose
    @SerializedName("CheckInBaggage")
    private String checkInBaggage;
    @Expose
    @SerializedName("BaggageInfo")
    private String baggageInfo;

    protected BaggageAllowance(Parcel in) {
        // segmentIndex is a boxed Integer read through readValue, so a missing index comes back as
        // null, not 0. Callers must check it before unboxing.
        segmentIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        segment = (String) in.readValue(String.class.getClassLoader());
        cabinBaggage = (String) in.readValue(String.class.getClassLoader());
        checkInBaggage = (String) in.readValue(String.class.getClassLoader());
        baggageInfo = (String) in.readValue(String.class.getClassLoader());
    }

    public BaggageAllowance() {}

    public static final Creator<BaggageAllowance> CREATOR = new Creator<BaggageAllowance>() {
        @Override
        public BaggageAllowance createFromParcel(Parcel in) {
            return new BaggageAllowance(in);
        }

        @Override
        public BaggageAllowance[] newArray(int size) {
            return new BaggageAllowance[size];
        }
    };

    public Integer getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getCabinBaggage() {
        return cabinBaggage;
    }

    public void setCabinBaggage(String cabinBaggage) {
        this.cabinBaggage = cabinBaggage;
    }

    public String getCheckInBaggage() {
        return checkInBaggage;
    }

    public void setCheckInBaggage(String checkInBaggage) {
        this.checkInBaggage = checkInBaggage;
    }

    public String getBaggageInfo() {
        return baggageInfo;
    }

    public void setBaggageInfo(String baggageInfo) {
        this.baggageInfo = baggageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the Integer first and the four strings after it. The constructor's casts depend
        // on this order: after a reordering, casting an Integer into a String field, or the
        // reverse, would throw a ClassCastException.
        dest.writeValue(segmentIndex);
        dest.writeValue(segment);
        dest.writeValue(cabinBaggage);
        dest.writeValue(checkInBaggage);
        dest.writeValue(baggageInfo);
    }
}

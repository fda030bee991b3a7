/*
 * Parcelable record of six values: a nonce, a millisecond timestamp, a package name, two boolean
 * integrity flags and a SHA-256 digest string, each with a getter and a setter. The parcel order
 * comes from writeToParcel and the Parcel constructor, not from declaration order: basicIntegrity
 * is written and read before ctsProfileMatch even though ctsProfileMatch is declared first.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SafetyNetModel implements Parcelable {
    public static final Creator<SafetyNetModel> CREATOR = new Creator<SafetyNetModel>() {
        @Override
        public SafetyNetModel createFromParcel(Parcel in) {
            return new SafetyNetModel(in);
        }

        @Override
        public SafetyNetModel[] newArray(int size) {
            return new SafetyNetModel[size];
        }
    };
    private String nonce;
    private long timestampMs;
    private String apkPackageName;
    private boolean ctsProfileMatch;
    private boolean basicIntegrity;
    private String apkDigestSha256;

    protected SafetyNetModel(Parcel in) {
        nonce = in.readString();
        timestampMs = in.readLong();
        apkPackageName = in.readString();
        // Each flag is one byte, and non-zero reads as true, so a written 1 restores true and 0
        // restores false. These two reads must stay in the same order as the writes, or the flags
        // swap.
        basicIntegrity = in.readByte() != 0;
        ctsProfileMatch = in.readByte() != 0;
        apkDigestSha256 = in.readString();
    }

    public String getApkDigestSha256() {
        return apkDigestSha256;
    }

    public void setApkDigestSha256(String apkDigestSha256) {
        this.apkDigestSha256 = apkDigestSha256;
    }

    public void setCtsProfileMatch(boolean ctsProfileMatch) {
        this.ctsProfileMatch = ctsProfileMatch;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public long getTimestampMs() {
        return timestampMs;
    }

    public void setTimestampMs(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    public String getApkPackageName() {
        return apkPackageName;
    }

    public void setApkPackageName(String apkPackageName) {
        this.apkPackageName = apkPackageName;
    }

    public boolean isBasicIntegrity() {
        return basicIntegrity;
    }

    public void setBasicIntegrity(boolean basicIntegrity) {
        this.basicIntegrity = basicIntegrity;
    }

    public boolean isCtsProfileMatch() {
        return ctsProfileMatch;
    }

    /**
     * Leaves the strings null, the timestamp 0 and both flags false, ready to be filled through
     * the setters.
     */
    public SafetyNetModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nonce);
        dest.writeLong(timestampMs);
        dest.writeString(apkPackageName);
        dest.writeByte((byte) (basicIntegrity ? 1 : 0));
        dest.writeByte((byte) (ctsProfileMatch ? 1 : 0));
        dest.writeString(apkDigestSha256);
    }
}

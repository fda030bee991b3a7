/*
 * Describes one airline and its seven yes/no/unknown flags, such as domestic, international, LCC,
 * cabin classes, GDS and passport requirement, which Gson parses from the capitalised JSON keys.
 * It passes between Android components as a Parcelable. The Parcel layout is two strings followed
 * by seven flag bytes in a fixed order. The Parcel constructor and writeToParcel must list the
 * fields in exactly the same sequence, or every later value is read into the wrong field. The
 * flags are boxed Booleans, so an absent JSON key stays null instead of becoming false.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirlineInScopeModel implements Parcelable {

    @Expose
    @SerializedName("AirlineCode")
    private String airlineCode;
    @Expose
    @SerializedName("AirlineName")
    private String airlineName;
    @Expose
    @SerializedName("IsDomestic")
    private Boolean isDomestic;
    @Expose
    @SerializedName("IsInternational")
    private Boolean isInternational;
    @Expose
    @SerializedName("IsLCC")
    private Boolean isLCC;
    @Expose
    @SerializedName("IsEconomy")
    private Boolean isEconomy;
    @Expose
    @SerializedName("IsBusiness")
    private Boolean isBusiness;
    @Expose
    @SerializedName("IsGDS")
    private Boolean isGDS;
    @Expose
    @SerializedName("IsPassportRequired")
    private Boolean isPassportRequired;

    // Nullable booleans are stored as a byte: 0 = null, 1 = true, 2 = false
    protected AirlineInScopeModel(Parcel in) {
        airlineCode = in.readString();
        airlineName = in.readString();
        byte tmpIsDomestic = in.readByte();
        // Worked example: a stored byte of 2 is not 0, so the second test, 2 == 1, gives false,
        // and a byte of 1 gives true. Any other non-zero byte would also read as false.
        isDomestic = tmpIsDomestic == 0 ? null : tmpIsDomestic == 1;
        byte tmpIsInternational = in.readByte();
        isInternational = tmpIsInternational == 0 ? null : tmpIsInternational == 1;
        byte tmpIsLCC = in.readByte();
        isLCC = tmpIsLCC == 0 ? null : tmpIsLCC == 1;
        byte tmpIsEconomy = in.readByte();
        isEconomy = tmpIsEconomy == 0 ? null : tmpIsEconomy == 1;
        byte tmpIsBusiness = in.readByte();
        isBusiness = tmpIsBusiness == 0 ? null : tmpIsBusiness == 1;
        byte tmpIsGDS = in.readByte();
        isGDS = tmpIsGDS == 0 ? null : tmpIsGDS == 1;
        byte tmpIsPassportRequired = in.readByte();
        isPassportRequired = tmpIsPassportRequired == 0 ? null : tmpIsPassportRequired == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(airlineCode);
        dest.writeString(airlineName);
        // Encodes each flag with the same three-way mapping that the constructor decodes. For
        // isDomestic == false the nested ternary picks 2, and the cast keeps the value within a
        // byte.
        dest.writeByte((byte) (isDomestic == null ? 0 : isDomestic ? 1 : 2));
        dest.writeByte((byte) (isInternational == null ? 0 : isInternational ? 1 : 2));
        dest.writeByte((byte) (isLCC == null ? 0 : isLCC ? 1 : 2));
        dest.writeByte((byte) (isEconomy == null ? 0 : isEconomy ? 1 : 2));
        dest.writeByte((byte) (isBusiness == null ? 0 : isBusiness ? 1 : 2));
        dest.writeByte((byte) (isGDS == null ? 0 : isGDS ? 1 : 2));
        dest.writeByte((byte) (isPassportRequired == null ? 0 : isPassportRequired ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays. It must
     * stay a public static final field named CREATOR so the framework can find it by reflection.
     */
    public static final Creator<AirlineInScopeModel> CREATOR = new Creator<AirlineInScopeModel>() {
        @Override
        public AirlineInScopeModel createFromParcel(Parcel in) {
            return new AirlineInScopeModel(in);
        }

        @Override
        public AirlineInScopeModel[] newArray(int size) {
            return new AirlineInScopeModel[size];
        }
    };

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    /**
     * Returns the boxed flag, which may be null. Unboxing it directly in a condition throws a
     * NullPointerException when the value was absent.
     */
    public Boolean getDomestic() {
        return isDomestic;
    }

    public void setDomestic(Boolean domestic) {
        isDomestic = domestic;
    }

    public Boolean getInternational() {
        return isInternational;
    }

    public void setInternational(Boolean international) {
        isInternational = international;
    }

    public Boolean getLCC() {
        return isLCC;
    }

    public void setLCC(Boolean LCC) {
        isLCC = LCC;
    }

    public Boolean getEconomy() {
        return isEconomy;
    }

    public void setEconomy(Boolean economy) {
        isEconomy = economy;
    }

    public Boolean getBusiness() {
        return isBusiness;
    }

    public void setBusiness(Boolean business) {
        isBusiness = business;
    }

    public Boolean getGDS() {
        return isGDS;
    }

    public void setGDS(Boolean GDS) {
        isGDS = GDS;
    }

    public Boolean getPassportRequired() {
        return isPassportRequired;
    }

    public void setPassportRequired(Boolean passportRequired) {
        isPassportRequired = passportRequired;
    }

    public static Creator<AirlineInScopeModel> getCREATOR() {
        return CREATOR;
    }
}

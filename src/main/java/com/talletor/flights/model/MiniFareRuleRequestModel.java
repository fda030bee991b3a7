/*
 * Holds the search context for a mini fare rule lookup: route airports, currency, country,
 * airline, three trip flags, passenger counts, a base price and two lists of
 * MiniFareRuleSolutionModel segments. Fields marked @Expose are the ones Gson includes when it is
 * set to require that annotation, and with no @SerializedName the JSON key is the field name as
 * spelled. As a Parcelable, writeToParcel emits the fields in one fixed order and the Parcel
 * constructor reads them back in that order. Each list element goes through
 * MiniFareRuleSolutionModel's own parcel methods.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

/**
 * Fields are filled afterwards through the setters; until then strings and lists are null, flags
 * false and counts 0.
 */
public class MiniFareRuleRequestModel extends Request implements Parcelable {

    public MiniFareRuleRequestModel(){

    }
    @Expose
    String RequestId;
    @Expose
    String ProviderDetailsCode;
    @Expose
    String DepartureAirport;
    @Expose
    String ArrivalAirport;
    @Expose
    String SourceCurrency;
    @Expose
    String sid;
    @Expose
    String OperatingAirline;
    @Expose
    String SourceCountry;
    /**
     * The misspelt name is also the JSON key, because nothing overrides it, so renaming the field
     * changes the request body the server receives.
     */
    @Expose
    boolean isInernational;
    @Expose
    boolean isRoundtrip;
    @Expose
    boolean isrouted;
    /**
     * Passenger counts by age band, kept as primitives, so an unset count is 0 rather than null.
     */
    @Expose
    int AdultCount;
    @Expose
    int ChildCount;
    @Expose
    int InfantCount;
    @Expose
    double baseprice;
    /**
     * Either list may be null: writeTypedList writes a -1 length for null and createTypedArrayList
     * turns that back into null, so a null list round-trips as null rather than as an empty list.
     */
    @Expose
    ArrayList<MiniFareRuleSolutionModel> departureSolutionList;
    @Expose
    ArrayList<MiniFareRuleSolutionModel> arrivalSolutionList;

    /**
     * A Parcel carries no field names, so this must read the same types in the same order
     * writeToParcel writes them; swapping two readString calls would silently exchange their
     * values.
     */
    protected MiniFareRuleRequestModel(Parcel in) {
        RequestId = in.readString();
        ProviderDetailsCode = in.readString();
        DepartureAirport = in.readString();
        ArrivalAirport = in.readString();
        SourceCurrency = in.readString();
        sid = in.readString();
        OperatingAirline = in.readString();
        SourceCountry = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        isInernational = in.readByte() != 0;
        isRoundtrip = in.readByte() != 0;
        isrouted = in.readByte() != 0;
        AdultCount = in.readInt();
        ChildCount = in.readInt();
        InfantCount = in.readInt();
        baseprice = in.readDouble();
        // Each element is rebuilt through MiniFareRuleSolutionModel.CREATOR, matching the
        // writeTypedList calls in writeToParcel.
        departureSolutionList = in.createTypedArrayList(MiniFareRuleSolutionModel.CREATOR);
        arrivalSolutionList = in.createTypedArrayList(MiniFareRuleSolutionModel.CREATOR);
    }

    /**
     * Parcelable requires this public static final field named CREATOR; Android uses it to rebuild
     * instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<MiniFareRuleRequestModel> CREATOR = new Creator<MiniFareRuleRequestModel>() {
        @Override
        public MiniFareRuleRequestModel createFromParcel(Parcel in) {
            return new MiniFareRuleRequestModel(in);
        }

        @Override
        public MiniFareRuleRequestModel[] newArray(int size) {
            return new MiniFareRuleRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: eight strings, three flag bytes,
        // three ints, one double, then the departure list and the arrival list.
        dest.writeString(RequestId);
        dest.writeString(ProviderDetailsCode);
        dest.writeString(DepartureAirport);
        dest.writeString(ArrivalAirport);
        dest.writeString(SourceCurrency);
        dest.writeString(sid);
        dest.writeString(OperatingAirline);
        dest.writeString(SourceCountry);
        dest.writeByte((byte) (isInernational ? 1 : 0));
        dest.writeByte((byte) (isRoundtrip ? 1 : 0));
        dest.writeByte((byte) (isrouted ? 1 : 0));
        dest.writeInt(AdultCount);
        dest.writeInt(ChildCount);
        dest.writeInt(InfantCount);
        dest.writeDouble(baseprice);
        dest.writeTypedList(departureSolutionList);
        dest.writeTypedList(arrivalSolutionList);
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getProviderDetailsCode() {
        return ProviderDetailsCode;
    }

    public void setProviderDetailsCode(String providerDetailsCode) {
        ProviderDetailsCode = providerDetailsCode;
    }

    public String getDepartureAirport() {
        return DepartureAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        DepartureAirport = departureAirport;
    }

    public String getArrivalAirport() {
        return ArrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        ArrivalAirport = arrivalAirport;
    }

    public String getSourceCurrency() {
        return SourceCurrency;
    }

    public void setSourceCurrency(String sourceCurrency) {
        SourceCurrency = sourceCurrency;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getOperatingAirline() {
        return OperatingAirline;
    }

    public void setOperatingAirline(String operatingAirline) {
        OperatingAirline = operatingAirline;
    }

    public String getSourceCountry() {
        return SourceCountry;
    }

    public void setSourceCountry(String sourceCountry) {
        SourceCountry = sourceCountry;
    }

    public boolean isInernational() {
        return isInernational;
    }

    public void setInernational(boolean inernational) {
        isInernational = inernational;
    }

    public boolean isRoundtrip() {
        return isRoundtrip;
    }

    public void setRoundtrip(boolean roundtrip) {
        isRoundtrip = roundtrip;
    }

    /**
     * The getter and setter names are built from the lowercase field name isrouted, so callers
     * must use these exact spellings.
     */
    public boolean isIsrouted() {
        return isrouted;
    }

    public void setIsrouted(boolean isrouted) {
        this.isrouted = isrouted;
    }

    public int getAdultCount() {
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public int getChildCount() {
        return ChildCount;
    }

    public void setChildCount(int childCount) {
        ChildCount = childCount;
    }

    public int getInfantCount() {
        return InfantCount;
    }

    public void setInfantCount(int infantCount) {
        InfantCount = infantCount;
    }

    public double getBaseprice() {
        return baseprice;
    }

    public void setBaseprice(double baseprice) {
        this.baseprice = baseprice;
    }

    public ArrayList<MiniFareRuleSolutionModel> getDepartureSolutionList() {
        return departureSolutionList;
    }

    public void setDepartureSolutionList(ArrayList<MiniFareRuleSolutionModel> departureSolutionList) {
        this.departureSolutionList = departureSolutionList;
    }

    public ArrayList<MiniFareRuleSolutionModel> getArrivalSolutionList() {
        return arrivalSolutionList;
    }

    public void setArrivalSolutionList(ArrayList<MiniFareRuleSolutionModel> arrivalSolutionList) {
        this.arrivalSolutionList = arrivalSolutionList;
    }

    /**
     * Static accessor that returns the same shared CREATOR instance.
     */
    public static Creator<MiniFareRuleRequestModel> getCREATOR() {
        return CREATOR;
    }
}

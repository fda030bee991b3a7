/*
 * Describes one bus on a route: its type and status, and lists of pickup points, drop-off points,
 * cancellation rules and amenity names. It also holds company, city, time and label text, a ticket
 * flag, a filter flag and an id. Gson fills the annotated fields from JSON, and the whole object
 * can be written into an Android Parcel and rebuilt from it. The Parcel constructor and
 * writeToParcel walk the fields in one fixed order, so objects, lists, strings and booleans must
 * stay aligned between the two. Getters return the stored lists themselves, so a caller's changes
 * to them show up in this model.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusModel implements Parcelable {

    @Expose
    @SerializedName(value = "BusType")
    private BusTypeModel BusType;

    @Expose
    @SerializedName(value = "Pickups")
    private ArrayList<PickupModel> Pickups;

    @Expose
    @SerializedName(value = "Dropoffs")
    private ArrayList<DropoffModel> Dropoffs;

    @Expose
    @SerializedName(value = "Cancellation")
    private ArrayList<CancellationModel> Cancellation;

    @Expose
    private ArrayList<String> Amenities;

    @Expose
    @SerializedName(value = "BusStatus")
    private BusStatusModel BusStatus;

    private String CompanySuffix;
    private String ToCity;
    private String FromCity;
    private String Duration;
    private String BusLabel;
    private String CompanyName;
    private String ArrivalTime;
    private String DepartureTime;
    private boolean IsMTicket;
    private boolean isFilterApply;
    private String BusId;

    public BusModel() {
    }

    /**
     * Nested models are read with their own class loader and lists through each element type's
     * CREATOR. The sequence must mirror writeToParcel field for field.
     */
    protected BusModel(Parcel in) {
        BusType = in.readParcelable(BusTypeModel.class.getClassLoader());
        Pickups = in.createTypedArrayList(PickupModel.CREATOR);
        Dropoffs = in.createTypedArrayList(DropoffModel.CREATOR);
        Cancellation = in.createTypedArrayList(CancellationModel.CREATOR);
        // createStringArrayList pairs with writeStringList below, and a null list written there
        // comes back as null.
        Amenities = in.createStringArrayList();
        BusStatus = in.readParcelable(BusStatusModel.class.getClassLoader());
        CompanySuffix = in.readString();
        ToCity = in.readString();
        FromCity = in.readString();
        Duration = in.readString();
        BusLabel = in.readString();
        CompanyName = in.readString();
        ArrivalTime = in.readString();
        DepartureTime = in.readString();
        // Two booleans in a row, one byte each. Swapping their order on one side alone would
        // exchange IsMTicket and isFilterApply.
        IsMTicket = in.readByte() != 0;
        isFilterApply = in.readByte() != 0;
        BusId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on, so nested Parcelables are written with the same flags this object
        // received.
        dest.writeParcelable(BusType, flags);
        dest.writeTypedList(Pickups);
        dest.writeTypedList(Dropoffs);
        dest.writeTypedList(Cancellation);
        dest.writeStringList(Amenities);
        dest.writeParcelable(BusStatus, flags);
        dest.writeString(CompanySuffix);
        dest.writeString(ToCity);
        dest.writeString(FromCity);
        dest.writeString(Duration);
        dest.writeString(BusLabel);
        dest.writeString(CompanyName);
        dest.writeString(ArrivalTime);
        dest.writeString(DepartureTime);
        dest.writeByte((byte) (IsMTicket ? 1 : 0));
        dest.writeByte((byte) (isFilterApply ? 1 : 0));
        // BusId goes last, after the two boolean bytes, and the constructor reads it last too.
        dest.writeString(BusId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The creator lets Parcel typed-list calls such as createTypedArrayList(BusModel.CREATOR)
     * rebuild buses, which is how BusFilterResultModel restores its list.
     */
    public static final Creator<BusModel> CREATOR = new Creator<BusModel>() {
        @Override
        public BusModel createFromParcel(Parcel in) {
            return new BusModel(in);
        }

        @Override
        public BusModel[] newArray(int size) {
            return new BusModel[size];
        }
    };

    /**
     * Returns null when the JSON had no BusType key and no setter was called, since Gson leaves
     * absent fields unset.
     */
    public BusTypeModel getBusType() {
        return BusType;
    }

    public void setBusType(BusTypeModel busType) {
        BusType = busType;
    }

    public ArrayList<PickupModel> getPickups() {
        return Pickups;
    }

    public void setPickups(ArrayList<PickupModel> pickups) {
        Pickups = pickups;
    }

    public ArrayList<DropoffModel> getDropoffs() {
        return Dropoffs;
    }

    public void setDropoffs(ArrayList<DropoffModel> dropoffs) {
        Dropoffs = dropoffs;
    }

    public ArrayList<CancellationModel> getCancellation() {
        return Cancellation;
    }

    public void setCancellation(ArrayList<CancellationModel> cancellation) {
        Cancellation = cancellation;
    }

    public ArrayList<String> getAmenities() {
        return Amenities;
    }

    public void setAmenities(ArrayList<String> amenities) {
        Amenities = amenities;
    }

    public BusStatusModel getBusStatus() {
        return BusStatus;
    }

    public void setBusStatus(BusStatusModel busStatus) {
        BusStatus = busStatus;
    }

    public String getCompanySuffix() {
        return CompanySuffix;
    }

    public void setCompanySuffix(String companySuffix) {
        CompanySuffix = companySuffix;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String toCity) {
        ToCity = toCity;
    }

    public String getFromCity() {
        return FromCity;
    }

    public void setFromCity(String fromCity) {
        FromCity = fromCity;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getBusLabel() {
        return BusLabel;
    }

    public void setBusLabel(String busLabel) {
        BusLabel = busLabel;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public boolean isMTicket() {
        return IsMTicket;
    }

    public void setMTicket(boolean MTicket) {
        IsMTicket = MTicket;
    }

    /**
     * A per-bus flag stored next to the response data and parceled along with it.
     */
    public boolean isFilterApply() {
        return isFilterApply;
    }

    public void setFilterApply(boolean filterApply) {
        isFilterApply = filterApply;
    }

    public String getBusId() {
        return BusId;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public static Creator<BusModel> getCREATOR() {
        return CREATOR;
    }
}

/*
 * Carries the state of one bus booking flow so it can be handed between Android components as a
 * Parcelable. That state covers the route city ids and names, a travel date and two more date
 * strings, the chosen bus, its pickup and drop-off lists and the selected entries, seat choices
 * with fare and tax, seat availability, a request id and contact details. An instance starts empty
 * through the no-arg constructor and is filled with setters; writeToParcel and the Parcel
 * constructor then move it as a whole. Those two must handle the same fields in the same order,
 * and nested objects go through their own CREATORs or Parcelable code.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommonBusDataModel implements Parcelable {

    private String fromCityId,toCityId,busId,travelDate;
    private String fromCity,toCity,tommorrowDate,dayAfterTommorrowDate;
    private String busName, duration;
    /**
     * Both lists are held by reference and their getters return the same ArrayList, so a caller's
     * changes show up here and in anything parceled from this object later.
     */
    private ArrayList<PickupModel> mBusPickupList;
    private ArrayList<DropoffModel> mBusDropOffList;
    private String departureTime;
    /**
     * The selected pickup and drop-off are written to the parcel separately from the lists, so
     * after a round trip they are new objects, not entries shared with the rebuilt lists.
     */
    private PickupModel mSelectedPickupModel;
    private DropoffModel mSelectedDropModel;
    /**
     * Seat list, seat count, fare and tax are kept as Strings exactly as set; any arithmetic on
     * them needs parsing outside this class.
     */
    private String seatList,seatCount,singleFare,tax;
    private ArrayList<BusSeatsAvailModel> mBusSeatsAvailModel;
    private String requestID;
    private ContactInfoModel contactInfoModel;

    /**
     * Leaves every field null until the setters fill it.
     */
    public CommonBusDataModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on one side only makes every later read land on the wrong data. A null
     * list or a null nested object that was written comes back null.
     */
    protected CommonBusDataModel(Parcel in) {
        fromCityId = in.readString();
        toCityId = in.readString();
        busId = in.readString();
        travelDate = in.readString();
        fromCity = in.readString();
        toCity = in.readString();
        tommorrowDate = in.readString();
        dayAfterTommorrowDate = in.readString();
        busName = in.readString();
        duration = in.readString();
        // createTypedArrayList rebuilds each element through the element type's CREATOR, pairing
        // with writeTypedList on the writing side.
        mBusPickupList = in.createTypedArrayList(PickupModel.CREATOR);
        mBusDropOffList = in.createTypedArrayList(DropoffModel.CREATOR);
        departureTime = in.readString();
        // readParcelable resolves the nested class by the name stored in the parcel, so it is
        // given a class loader that can load that class.
        mSelectedPickupModel = in.readParcelable(PickupModel.class.getClassLoader());
        mSelectedDropModel = in.readParcelable(DropoffModel.class.getClassLoader());
        seatList = in.readString();
        seatCount = in.readString();
        singleFare = in.readString();
        tax = in.readString();
        mBusSeatsAvailModel = in.createTypedArrayList(BusSeatsAvailModel.CREATOR);
        requestID = in.readString();
        contactInfoModel = in.readParcelable(ContactInfoModel.class.getClassLoader());
    }

    /**
     * Android calls this CREATOR to rebuild instances from a Parcel and to allocate typed arrays
     * of them.
     */
    public static final Creator<CommonBusDataModel> CREATOR = new Creator<CommonBusDataModel>() {
        @Override
        public CommonBusDataModel createFromParcel(Parcel in) {
            return new CommonBusDataModel(in);
        }

        @Override
        public CommonBusDataModel[] newArray(int size) {
            return new CommonBusDataModel[size];
        }
    };

    public String getFromCityId() {
        return fromCityId;
    }

    public void setFromCityId(String fromCityId) {
        this.fromCityId = fromCityId;
    }

    public String getToCityId() {
        return toCityId;
    }

    public void setToCityId(String toCityId) {
        this.toCityId = toCityId;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public String getTommorrowDate() {
        return tommorrowDate;
    }

    public void setTommorrowDate(String tommorrowDate) {
        this.tommorrowDate = tommorrowDate;
    }

    public String getDayAfterTommorrowDate() {
        return dayAfterTommorrowDate;
    }

    public void setDayAfterTommorrowDate(String dayAfterTommorrowDate) {
        this.dayAfterTommorrowDate = dayAfterTommorrowDate;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<PickupModel> getmBusPickupList() {
        return mBusPickupList;
    }

    public void setmBusPickupList(ArrayList<PickupModel> mBusPickupList) {
        this.mBusPickupList = mBusPickupList;
    }

    public ArrayList<DropoffModel> getmBusDropOffList() {
        return mBusDropOffList;
    }

    public void setmBusDropOffList(ArrayList<DropoffModel> mBusDropOffList) {
        this.mBusDropOffList = mBusDropOffList;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public PickupModel getmSelectedPickupModel() {
        return mSelectedPickupModel;
    }

    public void setmSelectedPickupModel(PickupModel mSelectedPickupModel) {
        this.mSelectedPickupModel = mSelectedPickupModel;
    }

    public DropoffModel getmSelectedDropModel() {
        return mSelectedDropModel;
    }

    public void setmSelectedDropModel(DropoffModel mSelectedDropModel) {
        this.mSelectedDropModel = mSelectedDropModel;
    }

    public String getSeatList() {
        return seatList;
    }

    public void setSeatList(String seatList) {
        this.seatList = seatList;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public String getSingleFare() {
        return singleFare;
    }

    public void setSingleFare(String singleFare) {
        this.singleFare = singleFare;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public ArrayList<BusSeatsAvailModel> getmBusSeatsAvailModel() {
        return mBusSeatsAvailModel;
    }

    public void setmBusSeatsAvailModel(ArrayList<BusSeatsAvailModel> mBusSeatsAvailModel) {
        this.mBusSeatsAvailModel = mBusSeatsAvailModel;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public ContactInfoModel getContactInfoModel() {
        return contactInfoModel;
    }

    public void setContactInfoModel(ContactInfoModel contactInfoModel) {
        this.contactInfoModel = contactInfoModel;
    }

    /**
     * Returns the same static CREATOR for callers that reach it through a method.
     */
    public static Creator<CommonBusDataModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fromCityId);
        parcel.writeString(toCityId);
        parcel.writeString(busId);
        parcel.writeString(travelDate);
        parcel.writeString(fromCity);
        parcel.writeString(toCity);
        parcel.writeString(tommorrowDate);
        parcel.writeString(dayAfterTommorrowDate);
        parcel.writeString(busName);
        parcel.writeString(duration);
        // writeTypedList writes a count, then each element's own fields without a class name; a
        // null list is written as a marker that reads back as null.
        parcel.writeTypedList(mBusPickupList);
        parcel.writeTypedList(mBusDropOffList);
        parcel.writeString(departureTime);
        // writeParcelable also records the class name, which is why the reading side supplies a
        // class loader.
        parcel.writeParcelable(mSelectedPickupModel,i);
        parcel.writeParcelable(mSelectedDropModel,i);
        parcel.writeString(seatList);
        parcel.writeString(seatCount);
        parcel.writeString(singleFare);
        parcel.writeString(tax);
        parcel.writeTypedList(mBusSeatsAvailModel);
        parcel.writeString(requestID);
        parcel.writeParcelable(contactInfoModel,i);
    }
}

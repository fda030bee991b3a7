/*
 * Describes one brand: ids, name, SKU, description, URL, audit fields, a message and two flags,
 * plus a list of HomeImages. Every field except the image list is a String, including the flags.
 * Getters and setters give plain access with no checks. The object can be copied through a Parcel,
 * which writes and reads the fields in one fixed order.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BrandDetailsModel implements Parcelable {

    private String Id;
    private String ApprovalBrandId;
    private String Name;
    private String SKU;
    private String Description;
    private String URL;
    /**
     * A String, not a boolean, so callers compare its text; the same applies to IsInternal.
     */
    private String IsActive;
    private String CreatedBy;
    private String ModifiedBy;
    private String CreatedOn;
    private String ModifiedOn;
    private String Message;
    private String IsInternal;
    /**
     * Starts as an empty list only when the no-argument constructor is used. The Parcel
     * constructor replaces it, and so can setLstImages, so it may still end up null.
     */
    private ArrayList<HomeImages> Images = new ArrayList<>();

    public BrandDetailsModel() {
    }

    /**
     * Reads the thirteen strings and then the list in the order writeToParcel writes them;
     * reordering one side alone would put values into the wrong fields.
     */
    protected BrandDetailsModel(Parcel in) {
        Id = in.readString();
        ApprovalBrandId = in.readString();
        Name = in.readString();
        SKU = in.readString();
        Description = in.readString();
        URL = in.readString();
        IsActive = in.readString();
        CreatedBy = in.readString();
        ModifiedBy = in.readString();
        CreatedOn = in.readString();
        ModifiedOn = in.readString();
        Message = in.readString();
        IsInternal = in.readString();
        // A list written as null comes back as null, replacing the empty list the field
        // initializer created.
        Images = in.createTypedArrayList(HomeImages.CREATOR);
    }

    public static final Creator<BrandDetailsModel> CREATOR = new Creator<BrandDetailsModel>() {
        @Override
        public BrandDetailsModel createFromParcel(Parcel in) {
            return new BrandDetailsModel(in);
        }

        @Override
        public BrandDetailsModel[] newArray(int size) {
            return new BrandDetailsModel[size];
        }
    };

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getApprovalBrandId() {
        return ApprovalBrandId;
    }

    public void setApprovalBrandId(String approvalBrandId) {
        ApprovalBrandId = approvalBrandId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getIsInternal() {
        return IsInternal;
    }

    public void setIsInternal(String isInternal) {
        IsInternal = isInternal;
    }

    /**
     * Named getLstImages, but it returns the Images field, and the list itself rather than a copy.
     */
    public ArrayList<HomeImages> getLstImages() {
        return Images;
    }

    /**
     * Stores the given list as it is, including null.
     */
    public void setLstImages(ArrayList<HomeImages> images) {
        Images = images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, with the typed list written
     * last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(ApprovalBrandId);
        dest.writeString(Name);
        dest.writeString(SKU);
        dest.writeString(Description);
        dest.writeString(URL);
        dest.writeString(IsActive);
        dest.writeString(CreatedBy);
        dest.writeString(ModifiedBy);
        dest.writeString(CreatedOn);
        dest.writeString(ModifiedOn);
        dest.writeString(Message);
        dest.writeString(IsInternal);
        dest.writeTypedList(Images);
    }
}

/*
 * Holds one catalogue group record and carries it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel move the ten scalar fields in one fixed order, and CREATOR
 * turns a Parcel back into a Group through that constructor. The Category, Images and
 * SubCategories lists are filled only through their setters and are not part of the parcel, so a
 * Group rebuilt from a Parcel has them null. CategoryComparator orders groups by DisplayOrder.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;

public class Group implements Parcelable {

    private String Id;
    private String ParentId;
    private String Name;
    private String Desc;
    private int DisplayOrder;
    private String MetaKeywords;
    private String MetaDescription;
    private String MetaTitle;
    private int GroupID;
    private String GroupName;
    private List<Category> Category;
    private List<List<Images>> Images;
    private List<SubCategories> SubCategories;

    /**
     * Reads values in exactly the order writeToParcel writes them, with ints at the fifth and
     * ninth positions. Adding or moving a field needs the same change in both places, or every
     * later value lands in the wrong field.
     */
    protected Group(Parcel in) {
        Id = in.readString();
        ParentId = in.readString();
        Name = in.readString();
        Desc = in.readString();
        DisplayOrder = in.readInt();
        MetaKeywords = in.readString();
        MetaDescription = in.readString();
        MetaTitle = in.readString();
        GroupID = in.readInt();
        GroupName = in.readString();
    }

    /**
     * Rebuilds Group objects through the protected Parcel constructor; newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(ParentId);
        dest.writeString(Name);
        dest.writeString(Desc);
        dest.writeInt(DisplayOrder);
        dest.writeString(MetaKeywords);
        dest.writeString(MetaDescription);
        dest.writeString(MetaTitle);
        dest.writeInt(GroupID);
        dest.writeString(GroupName);
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public String getMetaKeywords() {
        return MetaKeywords;
    }

    public void setMetaKeywords(String metaKeywords) {
        MetaKeywords = metaKeywords;
    }

    public String getMetaDescription() {
        return MetaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        MetaDescription = metaDescription;
    }

    public String getMetaTitle() {
        return MetaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        MetaTitle = metaTitle;
    }

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public List<com.talletor.merchandise.models.Category> getCategory() {
        return Category;
    }

    public void setCategory(List<com.talletor.merchandise.models.Category> category) {
        Category = category;
    }

    public List<List<Images>> getImages() {
        return Images;
    }

    public void setImages(List<List<Images>> images) {
        Images = images;
    }


    public List<SubCategories> getSubCategories() {
        return SubCategories;
    }

    public void setSubCategories(List<com.talletor.merchandise.models.SubCategories> subCategories) {
        SubCategories = subCategories;
    }

    public static Creator<Group> getCREATOR() {
        return CREATOR;
    }

    /**
     * Sorts groups by ascending DisplayOrder; equal orders compare as 0, so a stable sort keeps
     * their existing list order.
     */
    public static class CategoryComparator implements Comparator<Group>{

        @Override
        public int compare(Group o1, Group o2) {
            int value1 = o1.getDisplayOrder();
            int value2 = o2.getDisplayOrder();
            // Compares instead of subtracting so extreme values cannot overflow: 3 and 7 give -1,
            // 7 and 3 give 1, and Integer.MIN_VALUE and 1 still give -1 where value1 - value2
            // would wrap to a positive number.
            return (value1 < value2 ? -1 : (value1 == value2 ? 0 : 1));
        }
    }
}

/*
 * Groups the plans of one category under its name. It is parcelled as the name followed by the
 * list of plans, and the list is written with writeTypedList and rebuilt through the plans class's
 * own CREATOR. A null list is written as a length of -1 and comes back as null, not as an empty
 * list.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RechargePlans implements Parcelable
{
    private String CategoryName;
    /**
     * The field has the same name as its element type, so inside this class Plans refers to the
     * field, and the type must be fully qualified.
     */
    private ArrayList<Plans> Plans;

    public String getCategoryName()
    {
        return CategoryName;
    }

    public void setCategoryName(String categoryName)
    {
        CategoryName = categoryName;
    }

    public ArrayList<Plans> getPlans()
    {
        return Plans;
    }

    public void setPlans(ArrayList<Plans> plans)
    {
        Plans = plans;
    }

    protected RechargePlans(Parcel in)
    {
        CategoryName = in.readString();
        // Fully qualified because Plans here would resolve to the field, not the class.
        Plans = in.createTypedArrayList(com.talletor.recharge.model.Plans.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(CategoryName);
        dest.writeTypedList(Plans);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<RechargePlans> CREATOR = new Creator<RechargePlans>()
    {
        @Override
        public RechargePlans createFromParcel(Parcel in)
        {
            return new RechargePlans(in);
        }

        @Override
        public RechargePlans[] newArray(int size)
        {
            return new RechargePlans[size];
        }
    };
}

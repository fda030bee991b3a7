/*
 * Wraps one page of HomeOffersModel entries together with paging counters so the page can be
 * passed between Android components as a Parcelable. The counters are a total, a previous index
 * and a next index. The offer list is written first with writeTypedList and rebuilt with
 * HomeOffersModel.CREATOR, followed by four ints in a fixed order that the Parcel constructor
 * repeats exactly.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomePageDataModel implements Parcelable
{
    private int TotalRecords;
    private int PreviousIndex;
    private int NextIndex;
    ArrayList<HomeOffersModel> PageData = new ArrayList<>();
    int DisplayOrder;

    public HomePageDataModel()
    {
    }

    /**
     * The read order must match writeToParcel: the list, then TotalRecords, PreviousIndex,
     * NextIndex and DisplayOrder. Swapping two of the int reads would not fail; it would silently
     * exchange their values.
     */
    protected HomePageDataModel(Parcel in)
    {
        PageData = in.createTypedArrayList(HomeOffersModel.CREATOR);
        TotalRecords = in.readInt();
        PreviousIndex = in.readInt();
        NextIndex = in.readInt();
        DisplayOrder = in.readInt();
    }

    public static final Creator<HomePageDataModel> CREATOR = new Creator<HomePageDataModel>()
    {
        @Override
        public HomePageDataModel createFromParcel(Parcel in)
        {
            return new HomePageDataModel(in);
        }

        @Override
        public HomePageDataModel[] newArray(int size)
        {
            return new HomePageDataModel[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(PageData);
        dest.writeInt(TotalRecords);
        dest.writeInt(PreviousIndex);
        dest.writeInt(NextIndex);
        dest.writeInt(DisplayOrder);
    }

    public int getDisplayOrder()
    {
        return DisplayOrder;
    }

    public int getTotalRecords()
    {
        return TotalRecords;
    }

    public void setTotalRecords(int totalRecords)
    {
        TotalRecords = totalRecords;
    }

    public int getPreviousIndex()
    {
        return PreviousIndex;
    }

    public void setPreviousIndex(int previousIndex)
    {
        PreviousIndex = previousIndex;
    }

    public int getNextIndex()
    {
        return NextIndex;
    }

    public void setNextIndex(int nextIndex)
    {
        NextIndex = nextIndex;
    }

    /**
     * Returns the live PageData list, so changes made through it are included in a later
     * writeToParcel.
     */
    public ArrayList<HomeOffersModel> getLstOffers()
    {
        return PageData;
    }

    public void setLstOffers(ArrayList<HomeOffersModel> lstOffers)
    {
        PageData = lstOffers;
    }
}

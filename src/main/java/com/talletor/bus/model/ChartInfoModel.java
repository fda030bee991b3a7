/*
 * Summarizes a seat chart as totals for sleeper, semi-sleeper and seater berths, seats and decks,
 * plus a list of per-deck details, and carries it as a Parcel. The five doubles travel first and
 * the deck list last, so the constructor and writeToParcel must keep that order. The deck list is
 * read back with DeckInfoModel's CREATOR, which ties the Parcel formats of the two classes
 * together.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChartInfoModel implements Parcelable
{
    /**
     * The totals are doubles stored as given; nothing here checks that TotalSeats equals the sum
     * of the seat kinds.
     */
    double TotalSleeper;
    double TotalSemiSleeper;
    double TotalSeater;
    double TotalSeats;
    double TotalDecks;

    /**
     * Gson fills this list from the JSON key DeckInfo.
     */
    @SerializedName(value="DeckInfo")
    ArrayList<DeckInfoModel> DeckInfo;

    protected ChartInfoModel(Parcel in)
    {
        TotalSleeper = in.readDouble();
        TotalSemiSleeper = in.readDouble();
        TotalSeater = in.readDouble();
        TotalSeats = in.readDouble();
        TotalDecks = in.readDouble();
        // createTypedArrayList reads a count and then each element through DeckInfoModel.CREATOR,
        // with no class name per item. A list written as null comes back as null, and an empty
        // list comes back empty.
        DeckInfo = in.createTypedArrayList(DeckInfoModel.CREATOR);
    }

    public static final Creator<ChartInfoModel> CREATOR = new Creator<ChartInfoModel>() {
        @Override
        public ChartInfoModel createFromParcel(Parcel in) {
            return new ChartInfoModel(in);
        }

        @Override
        public ChartInfoModel[] newArray(int size) {
            return new ChartInfoModel[size];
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
        dest.writeDouble(TotalSleeper);
        dest.writeDouble(TotalSemiSleeper);
        dest.writeDouble(TotalSeater);
        dest.writeDouble(TotalSeats);
        dest.writeDouble(TotalDecks);
        // writeTypedList writes the size and then each element's fields directly, matching
        // createTypedArrayList; a null element is written as a marker and read back as null.
        dest.writeTypedList(DeckInfo);
    }

    public double getTotalSleeper()
    {
        return TotalSleeper;
    }

    public void setTotalSleeper(double totalSleeper)
    {
        TotalSleeper = totalSleeper;
    }

    public double getTotalSemiSleeper()
    {
        return TotalSemiSleeper;
    }

    public void setTotalSemiSleeper(double totalSemiSleeper)
    {
        TotalSemiSleeper = totalSemiSleeper;
    }

    public double getTotalSeater()
    {
        return TotalSeater;
    }

    public void setTotalSeater(double totalSeater)
    {
        TotalSeater = totalSeater;
    }

    public double getTotalSeats()
    {
        return TotalSeats;
    }

    public void setTotalSeats(double totalSeats)
    {
        TotalSeats = totalSeats;
    }

    public double getTotalDecks()
    {
        return TotalDecks;
    }

    public void setTotalDecks(double totalDecks)
    {
        TotalDecks = totalDecks;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this model.
     */
    public ArrayList<DeckInfoModel> getDeckInfo()
    {
        return DeckInfo;
    }

    public void setDeckInfo(ArrayList<DeckInfoModel> deckInfo)
    {
        DeckInfo = deckInfo;
    }

    public static Creator<ChartInfoModel> getCREATOR()
    {
        return CREATOR;
    }


}

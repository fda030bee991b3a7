/*
 * Package-private hotel policy record: check-in and check-out times, guarantee and cancel policies
 * as strings, and a list of accepted cards. It is parcelled as four strings followed by a string
 * list, and the Parcel constructor reads them back in the same order.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class PolicyInfo implements Parcelable {
    /**
     * Times are plain strings; nothing in this class parses or checks their format.
     */
    private String CheckInTime;
    private String CheckOutTime;
    private String Guarantee_Policy;
    private String Cancel_Policy;
    private ArrayList<String> CardsAccepted;

    public String getCheckInTime() {
        return CheckInTime;
    }

    public void setCheckInTime(String checkInTime) {
        CheckInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return CheckOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        CheckOutTime = checkOutTime;
    }

    public String getGuarantee_Policy() {
        return Guarantee_Policy;
    }

    public void setGuarantee_Policy(String guarantee_Policy) {
        Guarantee_Policy = guarantee_Policy;
    }

    public String getCancel_Policy() {
        return Cancel_Policy;
    }

    public void setCancel_Policy(String cancel_Policy) {
        Cancel_Policy = cancel_Policy;
    }

    public ArrayList<String> getCardsAccepted() {
        return CardsAccepted;
    }

    public void setCardsAccepted(ArrayList<String> cardsAccepted) {
        CardsAccepted = cardsAccepted;
    }

    protected PolicyInfo(Parcel in) {
        CheckInTime = in.readString();
        CheckOutTime = in.readString();
        Guarantee_Policy = in.readString();
        Cancel_Policy = in.readString();
        // createStringArrayList pairs with writeStringList. It reads the stored count and then
        // that many strings, and returns null when a null list was written.
        CardsAccepted = in.createStringArrayList();
    }

    public static final Creator<PolicyInfo> CREATOR = new Creator<PolicyInfo>() {
        @Override
        public PolicyInfo createFromParcel(Parcel in) {
            return new PolicyInfo(in);
        }

        @Override
        public PolicyInfo[] newArray(int size) {
            return new PolicyInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(CheckInTime);
        parcel.writeString(CheckOutTime);
        parcel.writeString(Guarantee_Policy);
        parcel.writeString(Cancel_Policy);
        // A list such as ["x", "y"] is written as a count of 2 followed by the two strings, and
        // the order within the list is kept.
        parcel.writeStringList(CardsAccepted);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds a hotel's contact channels, phone, fax, email and website, as four strings that travel
 * through a Parcel. The protected constructor reads them in the order writeToParcel writes them,
 * and BasicInfo nests this object through writeParcelable and readParcelable.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunicationInfo implements Parcelable {
    /**
     * Each value is kept as raw text; no format check is done on phone, email or website.
     */
    private String Phone;

    private String Fax;

    private String Email;

    private String Website;

    /**
     * The only constructor declared; it reads Phone, Fax, Email and Website in that order, so any
     * reorder in writeToParcel must be repeated here.
     */
    protected CommunicationInfo(Parcel in) {
        Phone = in.readString();
        Fax = in.readString();
        Email = in.readString();
        Website = in.readString();
    }

    public static final Creator<CommunicationInfo> CREATOR = new Creator<CommunicationInfo>() {
        @Override
        public CommunicationInfo createFromParcel(Parcel in) {
            return new CommunicationInfo(in);
        }

        @Override
        public CommunicationInfo[] newArray(int size) {
            return new CommunicationInfo[size];
        }
    };

    public String getPhone ()
    {
        return Phone;
    }

    public void setPhone (String Phone)
    {
        this.Phone = Phone;
    }

    public String getFax ()
    {
        return Fax;
    }

    public void setFax (String Fax)
    {
        this.Fax = Fax;
    }

    public String getEmail ()
    {
        return Email;
    }

    public void setEmail (String Email)
    {
        this.Email = Email;
    }

    public String getWebsite ()
    {
        return Website;
    }

    public void setWebsite (String Website)
    {
        this.Website = Website;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Phone);
        dest.writeString(Fax);
        dest.writeString(Email);
        dest.writeString(Website);
    }
}

/*
 * Carries one partner's listing data, with its nested contact details and postal address, through
 * an Android Parcel. Each of the three classes reads its fields in its protected constructor in
 * the same order its writeToParcel writes them. The outer class writes the contact block with
 * writeParcelable, and that block writes the address the same way, so a single parcel holds all
 * three levels. The only constructors shown take a Parcel, and there are no setters, so callers
 * read the fields through the getters.
 */
package com.talletor.partners.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One partner of the programme as the partner gateway lists it; passed to the detail screen as the
 * "partnerDetail" parcel.
 */
public class PartnerListModel implements Parcelable {
    /**
     * The parcel order of these fields is fixed by the constructor and writeToParcel below; a new
     * field must be added at the same position in both, or every later field is read from the
     * wrong slot.
     */
    String name, description, offerValue, offerValueOn, programLogoURL, programId;
    ContactInformation contactInformation;

    protected PartnerListModel(Parcel in) {
        name = in.readString();
        description = in.readString();
        offerValue = in.readString();
        offerValueOn = in.readString();
        programLogoURL = in.readString();
        programId = in.readString();
        // The class loader is needed so the nested CREATOR can be found when the parcel is read
        // back; a contact block written as null is read back as null, so getContactInformation can
        // return null.
        contactInformation = in.readParcelable(ContactInformation.class.getClassLoader());
    }

    /**
     * Android rebuilds instances through this CREATOR, for example when the "partnerDetail" parcel
     * is read on the detail screen; newArray serves typed array reads.
     */
    public static final Creator<PartnerListModel> CREATOR = new Creator<PartnerListModel>() {
        @Override
        public PartnerListModel createFromParcel(Parcel in) {
            return new PartnerListModel(in);
        }

        @Override
        public PartnerListModel[] newArray(int size) {
            return new PartnerListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(offerValue);
        dest.writeString(offerValueOn);
        dest.writeString(programLogoURL);
        dest.writeString(programId);
        // The flags are passed on unchanged so that the nested contact block, and its address in
        // turn, are written under the same flags as this object.
        dest.writeParcelable(contactInformation, flags);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Points earned per offerValueOn rupees, as text; empty or "0" means redemption only.
     */
    public String getOfferValue() {
        return offerValue;
    }

    public String getOfferValueOn() {
        return offerValueOn;
    }

    public String getProgramLogoURL() {
        return programLogoURL;
    }

    public String getProgramId() {
        return programId;
    }

    public ContactInformation getContactInformation() {
        return contactInformation;
    }

    public static class ContactInformation implements Parcelable {
        Address address;
        String landLine, mobileNumber;

        protected ContactInformation(Parcel in) {
            // The address comes first because ContactInformation.writeToParcel writes it before
            // the two phone strings.
            address = in.readParcelable(Address.class.getClassLoader());
            landLine = in.readString();
            mobileNumber = in.readString();
        }

        public static final Creator<ContactInformation> CREATOR = new Creator<ContactInformation>() {
            @Override
            public ContactInformation createFromParcel(Parcel in) {
                return new ContactInformation(in);
            }

            @Override
            public ContactInformation[] newArray(int size) {
                return new ContactInformation[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(address, flags);
            dest.writeString(landLine);
            dest.writeString(mobileNumber);
        }

        public Address getAddress() {
            return address;
        }

        public String getLandLine() {
            return landLine;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }

    public static class Address implements Parcelable {
        /**
         * These four strings are read in the constructor and written in writeToParcel in the order
         * line1, line2, city, code; both places must keep that order.
         */
        String line1, line2, city, code;

        protected Address(Parcel in) {
            line1 = in.readString();
            line2 = in.readString();
            city = in.readString();
            code = in.readString();
        }

        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel in) {
                return new Address(in);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(line1);
            dest.writeString(line2);
            dest.writeString(city);
            dest.writeString(code);
        }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public String getCity() {
            return city;
        }

        /**
         * Postal code.
         */
        public String getCode() {
            return code;
        }
    }
}

/*
 * Carries a store record between Android components by flattening it into a Parcel and rebuilding
 * it from one. The record holds ten string fields, a PartnerListModel.Address and a nested
 * Details, which in turn holds a nested ContactNumbers. Each class's parcel constructor reads its
 * fields in exactly the order its writeToParcel writes them. Nested objects travel through
 * writeParcelable and readParcelable, so each one serialises itself in turn. The CREATOR fields
 * are the entry points Android uses to rebuild instances.
 */
package com.talletor.partners.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreAddressModel implements Parcelable {
    /**
     * Package-private fields with no no-arg constructor shown, so instances come from the parcel
     * constructor through CREATOR and are changed only through the setters.
     */
    String Id, creationDate, lastModifiedDate, name, programId, status, storeCode, storeEndDate, storeStartDate, storeType;
    PartnerListModel.Address address;
    Details details;

    /**
     * Read order must mirror writeToParcel field for field; moving or dropping one read shifts
     * every later value into the wrong field.
     */
    protected StoreAddressModel(Parcel in) {
        Id = in.readString();
        creationDate = in.readString();
        lastModifiedDate = in.readString();
        name = in.readString();
        programId = in.readString();
        status = in.readString();
        storeCode = in.readString();
        storeEndDate = in.readString();
        storeStartDate = in.readString();
        storeType = in.readString();
        // The nested type's class loader lets the framework find that class and its CREATOR; a
        // null written on the other side comes back as null here.
        address = in.readParcelable(PartnerListModel.Address.class.getClassLoader());
        details = in.readParcelable(Details.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, and newArray lets it
     * allocate typed arrays of them.
     */
    public static final Creator<StoreAddressModel> CREATOR = new Creator<StoreAddressModel>() {
        @Override
        public StoreAddressModel createFromParcel(Parcel in) {
            return new StoreAddressModel(in);
        }

        @Override
        public StoreAddressModel[] newArray(int size) {
            return new StoreAddressModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(creationDate);
        dest.writeString(lastModifiedDate);
        dest.writeString(name);
        dest.writeString(programId);
        dest.writeString(status);
        dest.writeString(storeCode);
        dest.writeString(storeEndDate);
        dest.writeString(storeStartDate);
        dest.writeString(storeType);
        // writeParcelable records the nested class name and then calls that object's own
        // writeToParcel, passing the same flags down.
        dest.writeParcelable(address, flags);
        dest.writeParcelable(details, flags);
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreEndDate() {
        return storeEndDate;
    }

    public void setStoreEndDate(String storeEndDate) {
        this.storeEndDate = storeEndDate;
    }

    public String getStoreStartDate() {
        return storeStartDate;
    }

    public void setStoreStartDate(String storeStartDate) {
        this.storeStartDate = storeStartDate;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public PartnerListModel.Address getAddress() {
        return address;
    }

    public void setAddress(PartnerListModel.Address address) {
        this.address = address;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    /**
     * Static accessor for the same CREATOR instance.
     */
    public static Creator<StoreAddressModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Contact block for a store with a name, a url and nested phone numbers, using the same
     * symmetric parcel scheme as the outer class.
     */
    public static class Details implements Parcelable {
        String contactName, url;
        ContactNumbers contactNumbers;

        /**
         * Order contactName, url, contactNumbers must match the writes in writeToParcel below.
         */
        protected Details(Parcel in) {
            contactName = in.readString();
            url = in.readString();
            contactNumbers = in.readParcelable(ContactNumbers.class.getClassLoader());
        }

        public static final Creator<Details> CREATOR = new Creator<Details>() {
            @Override
            public Details createFromParcel(Parcel in) {
                return new Details(in);
            }

            @Override
            public Details[] newArray(int size) {
                return new Details[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contactName);
            dest.writeString(url);
            dest.writeParcelable(contactNumbers, flags);
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public ContactNumbers getContactNumbers() {
            return contactNumbers;
        }

        public void setContactNumbers(ContactNumbers contactNumbers) {
            this.contactNumbers = contactNumbers;
        }

        /**
         * Unlike the outer class, this accessor is an instance method, so it needs a Details
         * object to call.
         */
        public Creator<Details> getCREATOR() {
            return CREATOR;
        }
    }

    /**
     * Pair of contact numbers, parcelled as two plain strings.
     */
    public static class ContactNumbers implements Parcelable {
        String number1, number2;

        /**
         * number1 is read before number2, matching the write order; swapping either side would
         * exchange the two values.
         */
        protected ContactNumbers(Parcel in) {
            number1 = in.readString();
            number2 = in.readString();
        }

        public static final Creator<ContactNumbers> CREATOR = new Creator<ContactNumbers>() {
            @Override
            public ContactNumbers createFromParcel(Parcel in) {
                return new ContactNumbers(in);
            }

            @Override
            public ContactNumbers[] newArray(int size) {
                return new ContactNumbers[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(number1);
            dest.writeString(number2);
        }

        public String getNumber1() {
            return number1;
        }

        public void setNumber1(String number1) {
            this.number1 = number1;
        }

        public String getNumber2() {
            return number2;
        }

        public void setNumber2(String number2) {
            this.number2 = number2;
        }

        public Creator<ContactNumbers> getCREATOR() {
            return CREATOR;
        }
    }
}

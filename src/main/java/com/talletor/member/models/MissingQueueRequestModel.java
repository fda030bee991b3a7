/*
 * Builds a request body that carries two nested groups of string values, a ticket group and a
 * customer group, and lets the whole request move between Android components as a Parcel. The
 * outer object starts with both groups already in place, so callers usually fetch a group through
 * its getter and fill it with that group's setters. Every field in all three classes is marked
 * @Expose, so when Gson is set to serialize only @Expose fields, both groups and all their strings
 * are still emitted. Parcel round trips go from outer to inner: the outer writeToParcel hands each
 * group to writeParcelable, which calls that group's own writeToParcel, and CREATOR rebuilds them
 * in the same order.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class MissingQueueRequestModel extends Request implements Parcelable {

    public MissingQueueRequestModel() {
    }

    /**
     * Starts as an empty instance rather than null, so getTicketDetails().setCategory(...) works
     * on a fresh request; setTicketDetails can still replace it, including with null.
     */
    @Expose
    ticketDetails ticketDetails = new ticketDetails();


    /**
     * Returns the live nested instance, not a copy, so changes made through its setters show up in
     * this request's JSON and parcel output.
     */
    public ticketDetails getTicketDetails() {
        return ticketDetails;
    }

    public void setTicketDetails(ticketDetails ticketDetails) {
        this.ticketDetails = ticketDetails;
    }

    public customerDetails getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(customerDetails customerDetails) {
        this.customerDetails = customerDetails;
    }

    /**
     * Pre-filled with an empty instance like ticketDetails; its Parcel position is fixed by
     * writeToParcel, not by where this field is declared.
     */
    @Expose
    customerDetails customerDetails = new customerDetails();

    /**
     * Ticket group of nine nullable strings, each set separately; it has no getters, so its values
     * leave the object only through Gson's field access or writeToParcel.
     */
    public static class ticketDetails implements Parcelable {
        @Expose
        private String uniqueCustomerId;
        @Expose
        private String toEmail;
        @Expose
        private String category;
        @Expose
        private String programId;
        @Expose
        private String ticketChannel;
        @Expose
        private String subcategory;
        @Expose
        private String description;
        @Expose
        private String ticketStatus;
        @Expose
        private String ticketPriority;

        public void setUniqueCustomerId(String uniqueCustomerId) {
            this.uniqueCustomerId = uniqueCustomerId;
        }

        public void setToEmail(String toEmail) {
            this.toEmail = toEmail;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setProgramId(String programId) {
            this.programId = programId;
        }

        public void setTicketChannel(String ticketChannel) {
            this.ticketChannel = ticketChannel;
        }

        public void setSubcategory(String subcategory) {
            this.subcategory = subcategory;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTicketStatus(String ticketStatus) {
            this.ticketStatus = ticketStatus;
        }

        public void setTicketPriority(String ticketPriority) {
            this.ticketPriority = ticketPriority;
        }


        public ticketDetails() {
        }

        /**
         * Reads the nine strings in exactly the order writeToParcel writes them; Parcel keeps no
         * field names, so swapping two lines in either method would, for example, put the category
         * value into toEmail.
         */
        protected ticketDetails(Parcel in) {
            uniqueCustomerId = in.readString();
            toEmail = in.readString();
            category = in.readString();
            programId = in.readString();
            ticketChannel = in.readString();
            subcategory = in.readString();
            description = in.readString();
            ticketStatus = in.readString();
            ticketPriority = in.readString();
        }

        /**
         * writeString accepts null, so unset fields come back from readString as null rather than
         * failing.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uniqueCustomerId);
            dest.writeString(toEmail);
            dest.writeString(category);
            dest.writeString(programId);
            dest.writeString(ticketChannel);
            dest.writeString(subcategory);
            dest.writeString(description);
            dest.writeString(ticketStatus);
            dest.writeString(ticketPriority);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this static field; readParcelable in the outer class looks it up to
         * rebuild a ticketDetails.
         */
        public static final Creator<ticketDetails> CREATOR = new Creator<ticketDetails>() {
            @Override
            public ticketDetails createFromParcel(Parcel in) {
                return new ticketDetails(in);
            }

            @Override
            public ticketDetails[] newArray(int size) {
                return new ticketDetails[size];
            }
        };
    }


    /**
     * Customer group of fourteen nullable strings, setter-only like ticketDetails.
     */
    public static class customerDetails implements Parcelable {
        @Expose
        private String middleName;

        public void setMiddleName(String middleName) {
            this.middleName = middleName;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setEmail1(String email1) {
            this.email1 = email1;
        }

        public void setAddressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        @Expose
        private String dateOfBirth;
        @Expose
        private String lastName;
        @Expose
        private String state;
        @Expose
        private String email1;
        @Expose
        private String addressLine1;
        @Expose
        private String city;
        @Expose
        private String accountNumber;
        @Expose
        private String title;
        @Expose
        private String customerId;
        @Expose
        private String gender;
        @Expose
        private String firstName;

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        @Expose
        private String cardNumber;
        @Expose
        private String mobile;

        public customerDetails() {
        }

        /**
         * Reads fourteen strings in the order writeToParcel writes them, middleName first and
         * mobile last; a new field has to be added at the same position in both methods.
         */
        protected customerDetails(Parcel in) {
            middleName = in.readString();
            dateOfBirth = in.readString();
            lastName = in.readString();
            state = in.readString();
            email1 = in.readString();
            addressLine1 = in.readString();
            city = in.readString();
            accountNumber = in.readString();
            title = in.readString();
            customerId = in.readString();
            gender = in.readString();
            firstName = in.readString();
            cardNumber = in.readString();
            mobile = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(middleName);
            dest.writeString(dateOfBirth);
            dest.writeString(lastName);
            dest.writeString(state);
            dest.writeString(email1);
            dest.writeString(addressLine1);
            dest.writeString(city);
            dest.writeString(accountNumber);
            dest.writeString(title);
            dest.writeString(customerId);
            dest.writeString(gender);
            dest.writeString(firstName);
            dest.writeString(cardNumber);
            dest.writeString(mobile);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<customerDetails> CREATOR = new Creator<customerDetails>() {
            @Override
            public customerDetails createFromParcel(Parcel in) {
                return new customerDetails(in);
            }

            @Override
            public customerDetails[] newArray(int size) {
                return new customerDetails[size];
            }
        };
    }

    /**
     * readParcelable reads the class name that writeParcelable stored and builds the group through
     * that class's CREATOR, using the nested type's class loader for the lookup. A group written
     * as null comes back as null, replacing the empty default instance.
     */
    protected MissingQueueRequestModel(Parcel in) {
        ticketDetails = in.readParcelable(ticketDetails.class.getClassLoader());
        customerDetails = in.readParcelable(customerDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on unchanged to each group; ticketDetails has to stay first because the
        // constructor reads it first.
        dest.writeParcelable(ticketDetails, flags);
        dest.writeParcelable(customerDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild the request from a Parcel; it delegates to the protected
     * constructor.
     */
    public static final Creator<MissingQueueRequestModel> CREATOR = new Creator<MissingQueueRequestModel>() {
        @Override
        public MissingQueueRequestModel createFromParcel(Parcel in) {
            return new MissingQueueRequestModel(in);
        }

        @Override
        public MissingQueueRequestModel[] newArray(int size) {
            return new MissingQueueRequestModel[size];
        }
    };
}

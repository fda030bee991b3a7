/*
 * Models a password-reset response and binds CommonJsonObjModel's generic parameter to the nested
 * Data type. Data holds the customer id and username for the account. It can travel in a Parcel,
 * writing uniqueCustomerId and then username, and reading them back in that same order.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.model.CommonJsonObjModel;

public class ResetUserPasswordResponse extends CommonJsonObjModel<ResetUserPasswordResponse.Data> implements Parcelable {

    /**
     * Data is a static nested class, so instances do not hold a reference to an enclosing
     * ResetUserPasswordResponse.
     */
    public static class Data implements Parcelable {

        /**
         * This is the only declared constructor and it needs a Parcel, so code outside this
         * package and subclasses can create Data only through CREATOR.
         */
        protected Data(Parcel in) {
            uniqueCustomerId = in.readString();
            username = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uniqueCustomerId);
            dest.writeString(username);
        }

        /**
         * This CREATOR is a static field, so the framework's by-name static lookup finds it.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        public String getUniqueCustomerId() {
            return uniqueCustomerId;
        }

        public void setUniqueCustomerId(String uniqueCustomerId) {
            this.uniqueCustomerId = uniqueCustomerId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Instance accessor that returns the shared static CREATOR, not a creator tied to this
         * instance.
         */
        public Creator<Data> getCREATOR() {
            return CREATOR;
        }

        @Expose
        String uniqueCustomerId;

        @Expose
        String username;

        /**
         * 0 means the parcel carries no file descriptors, only the two strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}

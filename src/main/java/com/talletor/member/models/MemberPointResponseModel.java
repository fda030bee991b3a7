/*
 * Response wrapper whose payload is an ApoinData holding an amount, a point value, a point rate
 * and a currency code, with the numbers as doubles. ApoinData is a static nested Parcelable, so it
 * can be created and unparcelled without an outer instance. Its CREATOR is what the framework
 * calls to rebuild it.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.model.CommonJsonObjModel;

public class MemberPointResponseModel extends CommonJsonObjModel<MemberPointResponseModel.ApoinData> implements Parcelable {

    public static class ApoinData implements Parcelable {
        /**
         * A double left unset by Gson stays 0.0, so a missing key and a real zero look the same to
         * callers.
         */
        @Expose
        private double amount;
        @Expose
        private double point;
        @Expose
        private double pointRate;
        @Expose
        private String currency;

        /**
         * Reads three doubles and then a string, in the same order writeToParcel writes them.
         * Reading a double from the string slot, or the reverse, would misalign every later value.
         */
        protected ApoinData(Parcel in) {
            amount = in.readDouble();
            point = in.readDouble();
            pointRate = in.readDouble();
            currency = in.readString();
        }

        /**
         * Lets the framework build ApoinData from a Parcel, and newArray returns an array in which
         * every slot is null.
         */
        public static final Creator<ApoinData> CREATOR = new Creator<ApoinData>() {
            @Override
            public ApoinData createFromParcel(Parcel in) {
                return new ApoinData(in);
            }

            @Override
            public ApoinData[] newArray(int size) {
                return new ApoinData[size];
            }
        };

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public double getPointRate() {
            return pointRate;
        }

        public void setPointRate(double pointRate) {
            this.pointRate = pointRate;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public static Creator<ApoinData> getCREATOR() {
            return CREATOR;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order amount, point, pointRate, currency is the one the Parcel constructor relies
         * on.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(amount);
            dest.writeDouble(point);
            dest.writeDouble(pointRate);
            dest.writeString(currency);
        }
    }


}

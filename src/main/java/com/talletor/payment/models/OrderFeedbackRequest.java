/*
 * Feedback request made of an order id, a comment and an integer rating, filled through setters.
 * It is parcelled as two strings followed by one int.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class OrderFeedbackRequest extends Request implements Parcelable {

    @Expose
    String OrderId;
    @Expose
    String Comments;
    /**
     * Defaults to 0 if setRating is never called. The setter accepts any int without checking its
     * range.
     */
    @Expose
    int Rating;

    public OrderFeedbackRequest() {
    }

    /**
     * The int is read last because writeToParcel writes it after the two strings.
     */
    protected OrderFeedbackRequest(Parcel in) {
        OrderId = in.readString();
        Comments = in.readString();
        Rating = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderId);
        dest.writeString(Comments);
        dest.writeInt(Rating);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderFeedbackRequest> CREATOR = new Creator<OrderFeedbackRequest>() {
        @Override
        public OrderFeedbackRequest createFromParcel(Parcel in) {
            return new OrderFeedbackRequest(in);
        }

        @Override
        public OrderFeedbackRequest[] newArray(int size) {
            return new OrderFeedbackRequest[size];
        }
    };

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public void setRating(int rating) {
        Rating = rating;
    }
}

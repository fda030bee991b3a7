/*
 * Request body holding a cancellation request id and a request id. Callers fill it through the
 * setters. The Parcel constructor, writeToParcel and CREATOR carry the two strings between Android
 * components in one fixed order.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CancelOrderRequest extends Request implements Parcelable {

    @Expose
    String CancellationRequestId;
    @Expose
    String RequestId;

    public CancelOrderRequest() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping the two reads would silently put
     * each id into the other field, because both are plain strings.
     */
    protected CancelOrderRequest(Parcel in) {
        CancellationRequestId = in.readString();
        RequestId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CancellationRequestId);
        dest.writeString(RequestId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel. newArray
     * only allocates an array whose slots are all null.
     */
    public static final Creator<CancelOrderRequest> CREATOR = new Creator<CancelOrderRequest>() {
        @Override
        public CancelOrderRequest createFromParcel(Parcel in) {
            return new CancelOrderRequest(in);
        }

        @Override
        public CancelOrderRequest[] newArray(int size) {
            return new CancelOrderRequest[size];
        }
    };

    public void setCancellationRequestId(String cancellationRequestId) {
        CancellationRequestId = cancellationRequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}

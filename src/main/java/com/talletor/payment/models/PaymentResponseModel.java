/*
 * Payment reply carrying a gateway response URL, an HTML form, a token, a success flag held as
 * text and a payment reference number. It is rebuilt from a Parcel, and getters expose the form
 * and the token.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentResponseModel implements Parcelable {

    String PaymentGatewayResponseURL;
    String HtmlForm;
    String Token;
    /**
     * Held as a String rather than a boolean, so any success test has to compare text.
     */
    String IsPaymentSuccessful;
    String PaymentReferenceNo;

    /**
     * Reads five strings in writeToParcel's order: URL, form, token, success flag, reference
     * number.
     */
    protected PaymentResponseModel(Parcel in) {
        PaymentGatewayResponseURL = in.readString();
        HtmlForm = in.readString();
        Token = in.readString();
        IsPaymentSuccessful = in.readString();
        PaymentReferenceNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PaymentGatewayResponseURL);
        dest.writeString(HtmlForm);
        dest.writeString(Token);
        dest.writeString(IsPaymentSuccessful);
        dest.writeString(PaymentReferenceNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentResponseModel> CREATOR = new Creator<PaymentResponseModel>() {
        @Override
        public PaymentResponseModel createFromParcel(Parcel in) {
            return new PaymentResponseModel(in);
        }

        @Override
        public PaymentResponseModel[] newArray(int size) {
            return new PaymentResponseModel[size];
        }
    };

    /**
     * Returns the form text as received, or null when the reply has no form.
     */
    public String getHtmlForm() {
        return HtmlForm;
    }

    public String getToken() {
        return Token;
    }
}

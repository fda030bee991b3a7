/*
 * Payment request body. It holds how much is paid by card and how much by points, the redemption
 * type, request and order ids, the OTP and its reference id, an origin URL, the member id, a
 * processing fee and a nested CardInfo. Callers fill it through setters. The Parcel constructor
 * and writeToParcel move the values in one fixed sequence, and the nested card data is written and
 * read through CardInfo's own Parcelable methods. Only the card amount and the order id can be
 * read back through getters.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class PaymentRequestModel extends Request implements Parcelable {

    /**
     * The card and point amounts are stored separately. Nothing here checks that they add up to
     * any order total.
     */
    @Expose
    private double PayByCardAmount;
    @Expose
    private double PayByPointAmount;
    @Expose
    private String RedemptionType;
    @Expose
    private String RequestId;
    @Expose
    private String OrderId;
    @Expose
    private String OTP;
    /**
     * Stored apart from OTP itself. The class neither pairs nor checks the two values.
     */
    @Expose
    private String OTPReferenceId;
    @Expose
    private String OriginUrl;
    /**
     * Nested card details, serialized as an object inside the request under the CardData key.
     */
    @Expose
    CardInfo CardData;
    @Expose
    String MemberId;
    @Expose
    double ProcessingFeeAmount;

    /**
     * Reading order: two doubles, six strings, the nested CardInfo, one string, then one double.
     * writeToParcel must follow the same order; for example, moving MemberId ahead of CardData
     * would make readParcelable read the member id where it expects a class name.
     */
    protected PaymentRequestModel(Parcel in) {
        PayByCardAmount = in.readDouble();
        PayByPointAmount = in.readDouble();
        RedemptionType = in.readString();
        RequestId = in.readString();
        OrderId = in.readString();
        OTP = in.readString();
        OTPReferenceId = in.readString();
        OriginUrl = in.readString();
        // The class loader lets the Parcel resolve the CardInfo class name that writeParcelable
        // recorded. If null card data was written, this returns null.
        CardData = in.readParcelable(CardInfo.class.getClassLoader());
        MemberId = in.readString();
        ProcessingFeeAmount = in.readDouble();
    }

    public PaymentRequestModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(PayByCardAmount);
        dest.writeDouble(PayByPointAmount);
        dest.writeString(RedemptionType);
        dest.writeString(RequestId);
        dest.writeString(OrderId);
        dest.writeString(OTP);
        dest.writeString(OTPReferenceId);
        dest.writeString(OriginUrl);
        // writeParcelable records the class name and then delegates to CardInfo.writeToParcel. A
        // null CardData writes a null marker instead.
        dest.writeParcelable(CardData, flags);
        dest.writeString(MemberId);
        dest.writeDouble(ProcessingFeeAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentRequestModel> CREATOR = new Creator<PaymentRequestModel>() {
        @Override
        public PaymentRequestModel createFromParcel(Parcel in) {
            return new PaymentRequestModel(in);
        }

        @Override
        public PaymentRequestModel[] newArray(int size) {
            return new PaymentRequestModel[size];
        }
    };

    public void setPayByCardAmount(double payByCardAmount) {
        PayByCardAmount = payByCardAmount;
    }

    public void setPayByPointAmount(double payByPointAmount) {
        PayByPointAmount = payByPointAmount;
    }

    public void setRedemptionType(String redemptionType) {
        RedemptionType = redemptionType;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public void setOTPReferenceId(String OTPReferenceId) {
        this.OTPReferenceId = OTPReferenceId;
    }

    public void setOriginUrl(String originUrl) {
        OriginUrl = originUrl;
    }

    public void setCardData(CardInfo cardData) {
        CardData = cardData;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    /**
     * Returns the card amount as set, or 0.0 if it was never set.
     */
    public double getPayByCardAmount() {
        return PayByCardAmount;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setProcessingFeeAmount(double processingFeeAmount) {
        ProcessingFeeAmount = processingFeeAmount;
    }

    /**
     * Card and contact details nested in PaymentRequestModel: company, number, expiry month and
     * year, holder name, CVV, card type, email and a response URL, all as strings. It is parcelled
     * on its own and embedded through writeParcelable and readParcelable.
     */
    public static class CardInfo implements Parcelable {

        @Expose
        private String CardCompany;
        @Expose
        private String CardNumber;
        @Expose
        private String ExpiryMonth;
        @Expose
        private String CardHolderName;
        @Expose
        private String CVV;
        @Expose
        private String CardType;
        @Expose
        private String ExpiryYear;
        @Expose
        private String EmailId;
        /**
         * Name kept as spelled; with Gson's default naming it is also the JSON key.
         */
        @Expose
        private String CashPaymentReponseUrl;

        public CardInfo() {
        }

        /**
         * Reads nine strings in the same order writeToParcel writes them. The expiry month and
         * year are not next to each other, so a reorder must update both methods together.
         */
        protected CardInfo(Parcel in) {
            CardCompany = in.readString();
            CardNumber = in.readString();
            ExpiryMonth = in.readString();
            CardHolderName = in.readString();
            CVV = in.readString();
            CardType = in.readString();
            ExpiryYear = in.readString();
            EmailId = in.readString();
            CashPaymentReponseUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(CardCompany);
            dest.writeString(CardNumber);
            dest.writeString(ExpiryMonth);
            dest.writeString(CardHolderName);
            dest.writeString(CVV);
            dest.writeString(CardType);
            dest.writeString(ExpiryYear);
            dest.writeString(EmailId);
            dest.writeString(CashPaymentReponseUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Found by name through the class loader that the outer constructor passes to
         * readParcelable.
         */
        public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
            @Override
            public CardInfo createFromParcel(Parcel in) {
                return new CardInfo(in);
            }

            @Override
            public CardInfo[] newArray(int size) {
                return new CardInfo[size];
            }
        };

        public void setCardCompany(String cardCompany) {
            CardCompany = cardCompany;
        }

        public void setCardNumber(String cardNumber) {
            CardNumber = cardNumber;
        }

        public void setExpiryMonth(String expiryMonth) {
            ExpiryMonth = expiryMonth;
        }

        public void setCardHolderName(String cardHolderName) {
            CardHolderName = cardHolderName;
        }

        public void setCVV(String CVV) {
            this.CVV = CVV;
        }

        public void setCardType(String cardType) {
            CardType = cardType;
        }

        public void setExpiryYear(String expiryYear) {
            ExpiryYear = expiryYear;
        }

        public void setEmailId(String emailId) {
            EmailId = emailId;
        }

        public void setCashPaymentReponseUrl(String cashPaymentReponseUrl) {
            CashPaymentReponseUrl = cashPaymentReponseUrl;
        }
    }
}

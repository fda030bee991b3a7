/*
 * Holds the data for one payment: module and request ids, contact data, description, order id,
 * names and two amounts. Package-private fields sit behind setters. A caller can build it empty
 * and fill it through the setters, or rebuild it from a Parcel. The Parcel constructor reads eight
 * strings and then two doubles, in the same order writeToParcel writes them.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a module's booking hands to payment: the module, its request, the contact, the amount and
 * a description; the order id and processing fee are filled in once the order is created.
 */
public class PaymentDetailsModel implements Parcelable {

    String ModuleId;
    String RequestId;
    String MobileNumber;
    String EmailId;
    String Description;
    String OrderId;
    String FirstName;
    String LastName;
    /**
     * Both amounts stay 0.0 until they are set, and the parcel always carries them, so an unset
     * processing fee arrives on the other side as 0.0 rather than as missing.
     */
    double TotalAmount;
    double ProcessingFee;

    /**
     * The no-argument constructor starts with every string null and both amounts 0.0, for a caller
     * that fills the fields through the setters.
     */
    public PaymentDetailsModel() {
    }

    protected PaymentDetailsModel(Parcel in) {
        ModuleId = in.readString();
        RequestId = in.readString();
        MobileNumber = in.readString();
        EmailId = in.readString();
        Description = in.readString();
        OrderId = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        // The doubles are read only after all eight strings because writeToParcel writes them
        // last; reading them earlier would mix string and number slots.
        TotalAmount = in.readDouble();
        ProcessingFee = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ModuleId);
        dest.writeString(RequestId);
        dest.writeString(MobileNumber);
        dest.writeString(EmailId);
        dest.writeString(Description);
        dest.writeString(OrderId);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeDouble(TotalAmount);
        dest.writeDouble(ProcessingFee);
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        ModuleId = moduleId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getProcessingFee() {
        return ProcessingFee;
    }

    public void setProcessingFee(double processingFee) {
        ProcessingFee = processingFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds a PaymentDetailsModel passed through an Intent or Bundle with this CREATOR,
     * which calls the Parcel constructor above.
     */
    public static final Creator<PaymentDetailsModel> CREATOR = new Creator<PaymentDetailsModel>() {
        @Override
        public PaymentDetailsModel createFromParcel(Parcel in) {
            return new PaymentDetailsModel(in);
        }

        @Override
        public PaymentDetailsModel[] newArray(int size) {
            return new PaymentDetailsModel[size];
        }
    };
}

/*
 * Request body for creating an order: a description, member identifier, request id, application id
 * and a list of ContactDetails. Callers fill it through the setters. Parcelling writes the four
 * strings first and the list last, and the constructor reads them back in that same order.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.List;

public class CreateOrderRequestModel extends Request implements Parcelable {
    @Expose
    private String Description;
    @Expose
    private String MemberIdentitfier;
    @Expose
    private String RequestId;
    @Expose
    private String ApplicationId;
    /**
     * Under Gson's default naming the JSON key is the field name exactly as written, including the
     * _2 suffix.
     */
    @Expose
    List<ContactDetails> ContactDetails_2;

    protected CreateOrderRequestModel(Parcel in) {
        Description = in.readString();
        MemberIdentitfier = in.readString();
        RequestId = in.readString();
        ApplicationId = in.readString();
        // Reads the list last, matching writeTypedList. If a null list was written, the read gives
        // null rather than an empty list.
        ContactDetails_2 = in.createTypedArrayList(ContactDetails.CREATOR);
    }

    public CreateOrderRequestModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Description);
        dest.writeString(MemberIdentitfier);
        dest.writeString(RequestId);
        dest.writeString(ApplicationId);
        // writeTypedList records the element count and then each element's fields through
        // ContactDetails.writeToParcel.
        dest.writeTypedList(ContactDetails_2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateOrderRequestModel> CREATOR = new Creator<CreateOrderRequestModel>() {
        @Override
        public CreateOrderRequestModel createFromParcel(Parcel in) {
            return new CreateOrderRequestModel(in);
        }

        @Override
        public CreateOrderRequestModel[] newArray(int size) {
            return new CreateOrderRequestModel[size];
        }
    };

    public void setDescription(String description) {
        Description = description;
    }

    public void setMemberIdentitfier(String memberIdentitfier) {
        MemberIdentitfier = memberIdentitfier;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setApplicationId(String applicationId) {
        ApplicationId = applicationId;
    }

    /**
     * Stores the caller's list reference itself. Later changes to that list therefore show up in
     * this request.
     */
    public void setContactDetails(List<ContactDetails> contactDetails) {
        ContactDetails_2 = contactDetails;
    }
}

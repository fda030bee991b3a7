/*
 * Read-only view of one booked item: its ids, name, quantity, total price, image list and tracking
 * details. The only way in is the Parcel constructor, and the object exposes only getters. The
 * nested TrackingDetails is parcelled inside the parent, so the outer write and read orders must
 * match, including the position of the nested object.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.merchandise.models.Images;

import java.util.ArrayList;

public class BookingDetailsModel implements Parcelable {

    String Id;
    String ProductId;
    String Name;
    /**
     * Kept as a String, not a number, so callers must parse it before doing arithmetic.
     */
    String Quantity;
    double TotalPrice;
    ArrayList<Images> images;
    /**
     * This field has the same name as the nested type. Java treats TrackingDetails.class as the
     * type and a bare TrackingDetails in expressions as this field.
     */
    TrackingDetails TrackingDetails;

    protected BookingDetailsModel(Parcel in) {
        Id = in.readString();
        ProductId = in.readString();
        Name = in.readString();
        Quantity = in.readString();
        TotalPrice = in.readDouble();
        // Rebuilds the list that writeTypedList wrote, one Images element at a time through
        // Images.CREATOR. A list written as null comes back as null, not as an empty list.
        images = in.createTypedArrayList(Images.CREATOR);
        // Uses the nested type's class loader so the Parcel can locate TrackingDetails.CREATOR.
        TrackingDetails = in.readParcelable(TrackingDetails.class.getClassLoader());
    }

    public static final Creator<BookingDetailsModel> CREATOR = new Creator<BookingDetailsModel>() {
        @Override
        public BookingDetailsModel createFromParcel(Parcel in) {
            return new BookingDetailsModel(in);
        }

        @Override
        public BookingDetailsModel[] newArray(int size) {
            return new BookingDetailsModel[size];
        }
    };

    public String getId() {
        return Id;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getName() {
        return Name;
    }

    public String getQuantity() {
        return Quantity;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are visible through this object.
     */
    public ArrayList<Images> getImages() {
        return images;
    }

    public TrackingDetails getTrackingDetails() {
        return TrackingDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(ProductId);
        dest.writeString(Name);
        dest.writeString(Quantity);
        dest.writeDouble(TotalPrice);
        // Must stay between TotalPrice and TrackingDetails to match the read order in the
        // constructor.
        dest.writeTypedList(images);
        dest.writeParcelable(TrackingDetails, flags);
    }

    /**
     * This is a static nested class, so instances are not tied to an enclosing
     * BookingDetailsModel and its CREATOR is a static field.
     */
    public static class TrackingDetails implements Parcelable {

        /**
         * All dates and the status are plain Strings, passed through without any parsing.
         */
        String TrackingNo;
        String CourierName;
        String DispatchDate;
        String Status;
        String DeliveryDate;
        /**
         * Carried as a single byte in the Parcel: 1 for true, 0 for false.
         */
        boolean isActivationRequired;

        /**
         * Reads the fields in the same order as the nested writeToParcel; the boolean comes last.
         */
        protected TrackingDetails(Parcel in) {
            TrackingNo = in.readString();
            CourierName = in.readString();
            DispatchDate = in.readString();
            Status = in.readString();
            DeliveryDate = in.readString();
            // Any non-zero byte reads back as true.
            isActivationRequired = in.readByte() != 0;
        }

        public static final Creator<TrackingDetails> CREATOR = new Creator<TrackingDetails>() {
            @Override
            public TrackingDetails createFromParcel(Parcel in) {
                return new TrackingDetails(in);
            }

            @Override
            public TrackingDetails[] newArray(int size) {
                return new TrackingDetails[size];
            }
        };

        public String getTrackingNo() {
            return TrackingNo;
        }

        public String getCourierName() {
            return CourierName;
        }

        public String getDispatchDate() {
            return DispatchDate;
        }

        public String getStatus() {
            return Status;
        }

        public String getDeliveryDate() {
            return DeliveryDate;
        }

        public boolean isActivationRequired() {
            return isActivationRequired;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TrackingNo);
            dest.writeString(CourierName);
            dest.writeString(DispatchDate);
            dest.writeString(Status);
            dest.writeString(DeliveryDate);
            dest.writeByte((byte) (isActivationRequired ? 1 : 0));
        }
    }
}

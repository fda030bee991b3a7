package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category inside a Group; same shape and Parcel format as Group, like SubCategories.
 */
public class Category extends Group implements Parcelable {
    /**
     * Reads exactly what Group writes; Category adds no fields of its own.
     */
    protected Category(Parcel in) {
        super(in);
    }

}

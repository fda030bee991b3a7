/*
 * Adds nothing to Group: same fields, accessors and parcel layout.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SubCategories extends Group implements Parcelable {
    protected SubCategories(Parcel in) {
        super(in);
    }

}

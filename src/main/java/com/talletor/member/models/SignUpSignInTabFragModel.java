/*
 * Pairs a Fragment with the title of its tab. Only the title crosses a Parcel, so an instance
 * rebuilt through CREATOR has a null fragment until setFragment is called.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class SignUpSignInTabFragModel implements Parcelable {
    Fragment fragment;
    String tabTitle;

    public SignUpSignInTabFragModel(Fragment fragment, String tabTitle) {
        this.fragment = fragment;
        this.tabTitle = tabTitle;
    }

    /**
     * Restores only tabTitle and leaves fragment null, matching writeToParcel, which writes only
     * the title.
     */
    protected SignUpSignInTabFragModel(Parcel in) {
        tabTitle = in.readString();
    }

    public static final Creator<SignUpSignInTabFragModel> CREATOR = new Creator<SignUpSignInTabFragModel>() {
        @Override
        public SignUpSignInTabFragModel createFromParcel(Parcel in) {
            return new SignUpSignInTabFragModel(in);
        }

        @Override
        public SignUpSignInTabFragModel[] newArray(int size) {
            return new SignUpSignInTabFragModel[size];
        }
    };

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the title alone. The Fragment reference lives only in memory and is not part of the
     * parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabTitle);
    }
}

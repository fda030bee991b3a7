/*
 * Response holder with an HTTP status code and a content payload, both kept as strings. Callers
 * must parse the status themselves before comparing it numerically. It can be rebuilt from a
 * Parcel through CREATOR, and the read and write order is HttpStatusCode then Content, which must
 * stay matched.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BinResponseModel implements Parcelable {

    @Expose
    String HttpStatusCode;
    @Expose
    String Content;

    protected BinResponseModel(Parcel in) {
        HttpStatusCode = in.readString();
        Content = in.readString();
    }

    public static final Creator<BinResponseModel> CREATOR = new Creator<BinResponseModel>() {
        @Override
        public BinResponseModel createFromParcel(Parcel in) {
            return new BinResponseModel(in);
        }

        @Override
        public BinResponseModel[] newArray(int size) {
            return new BinResponseModel[size];
        }
    };

    public String getHttpStatusCode() {
        return HttpStatusCode;
    }

    public void setHttpStatusCode(String httpStatusCode) {
        HttpStatusCode = httpStatusCode;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public static Creator<BinResponseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HttpStatusCode);
        dest.writeString(Content);
    }
}

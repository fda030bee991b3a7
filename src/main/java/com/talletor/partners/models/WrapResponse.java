/*
 * Response body with a status code and content, both kept as strings, that Gson fills from @Expose
 * fields and that Android can pass around as a Parcel. The parcel holds the two strings in the
 * order HttpStatusCode, Content.
 */
package com.talletor.partners.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class WrapResponse implements Parcelable {
    /**
     * Status code is kept as text, so callers compare or parse it as a string.
     */
    @Expose
    String HttpStatusCode, Content;

    /**
     * Read order matches writeToParcel; this is the only constructor shown.
     */
    protected WrapResponse(Parcel in) {
        HttpStatusCode = in.readString();
        Content = in.readString();
    }

    public static final Creator<WrapResponse> CREATOR = new Creator<WrapResponse>() {
        @Override
        public WrapResponse createFromParcel(Parcel in) {
            return new WrapResponse(in);
        }

        @Override
        public WrapResponse[] newArray(int size) {
            return new WrapResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HttpStatusCode);
        dest.writeString(Content);
    }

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

    public static Creator<WrapResponse> getCREATOR() {
        return CREATOR;
    }
}

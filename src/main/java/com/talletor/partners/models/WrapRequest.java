/*
 * Request body that is serialised by Gson and can also be passed between Android components as a
 * Parcel. Only the fields marked @Expose are serialised when Gson is set to exclude fields without
 * that annotation. The parcel carries ApiKey and Content; ApiParameters is not part of it, so an
 * instance rebuilt from a parcel has it null.
 */
package com.talletor.partners.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class WrapRequest extends Request implements Parcelable {
    @Expose
    String ApiKey, Content;

    @Expose
    JsonObject ApiParameters;

    /**
     * Public no-arg constructor lets callers build a request and fill it through the setters.
     */
    public WrapRequest() {
    }

    /**
     * Reads ApiKey then Content, the same order writeToParcel writes them.
     */
    protected WrapRequest(Parcel in) {
        ApiKey = in.readString();
        Content = in.readString();
    }

    public static final Creator<WrapRequest> CREATOR = new Creator<WrapRequest>() {
        @Override
        public WrapRequest createFromParcel(Parcel in) {
            return new WrapRequest(in);
        }

        @Override
        public WrapRequest[] newArray(int size) {
            return new WrapRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ApiKey);
        dest.writeString(Content);
    }

    public String getApiKey() {
        return ApiKey;
    }

    public void setApiKey(String apiKey) {
        ApiKey = apiKey;
    }
    public String getContent() {

        return Content;
    }
    public void setContent(String content) {
        Content = content;
    }
    /**
     * Held as a Gson JsonObject so arbitrary key-value parameters can be nested into the
     * serialised body.
     */
    public JsonObject getApiParameters() {
        return ApiParameters;
    }

    public void setApiParameters(JsonObject apiParameters) {
        this.ApiParameters = apiParameters;
    }

    public static Creator<WrapRequest> getCREATOR() {
        return CREATOR;
    }
}

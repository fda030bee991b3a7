/*
 * Request body carrying an API key, a content string and a Gson JsonObject of parameters. It
 * extends the networking Request type and can also be passed as a Parcelable. The @Expose fields
 * are the ones Gson writes when it is configured to honour that annotation. Their capitalised
 * names become the JSON keys exactly as written unless a naming policy changes them.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class BinRequestModel extends Request implements Parcelable {

    @Expose
    String ApiKey;
    @Expose
    String Content;
    @Expose
    JsonObject ApiParameters;

    /**
     * No-arg constructor for building the request in code before the setters fill its fields.
     */
    public BinRequestModel(){}

    /**
     * Reads ApiKey and then Content, matching the order in writeToParcel.
     */
    protected BinRequestModel(Parcel in) {
        ApiKey = in.readString();
        Content = in.readString();
    }

    public static final Creator<BinRequestModel> CREATOR = new Creator<BinRequestModel>() {
        @Override
        public BinRequestModel createFromParcel(Parcel in) {
            return new BinRequestModel(in);
        }

        @Override
        public BinRequestModel[] newArray(int size) {
            return new BinRequestModel[size];
        }
    };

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

    public JsonObject getApiParameters() {
        return ApiParameters;
    }

    public void setApiParameters(JsonObject apiParameters) {
        ApiParameters = apiParameters;
    }

    public static Creator<BinRequestModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ApiKey);
        dest.writeString(Content);
    }
}

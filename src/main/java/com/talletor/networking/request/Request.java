package com.talletor.networking.request;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.regex.Matcher;

/**
 * Base of every request model: where the call goes, its headers and verb, and the type its
 * response is parsed into. These fields are transient, so only the subclass' @Expose fields
 * make up the JSON body.
 */
public class Request<T> {

    /**
     * The activity the next call reports to (progress bar, dialogs, toasts).
     */
    private static AppCompatActivity mActivityContext;

    private transient String baseUrl;
    private transient String url;
    private transient HashMap<String, String> headers;
    private transient String requestMethod;
    /**
     * Never null and has no setter; callers fill the map returned by getParams.
     */
    private transient HashMap<Object, Object> params = new HashMap<>();
    private transient TypeToken<?> responseType;
    private transient int networkRequestCode;

    public Request() {
    }

    public static AppCompatActivity getmActivityContext() {
        return mActivityContext;
    }

    /**
     * Static, so it holds whichever activity was set last, across all requests.
     */
    public static void setmActivityContext(AppCompatActivity activityContext) {
        mActivityContext = activityContext;
    }

    /**
     * The base URL as set, or, when the system property "backend.url" is set (for example
     * http://127.0.0.1:8080), the same URL with its scheme, host and port replaced by it.
     */
    public String getBaseUrl() {
        String backendUrl = System.getProperty("backend.url");
        if (baseUrl == null || backendUrl == null || backendUrl.isEmpty()) {
            return baseUrl;
        }
        // Trailing slashes are cut from the property so the path keeps its own single slash.
        // quoteReplacement keeps "$" or "\" in it literal. A base URL without a scheme does not
        // match and comes back unchanged.
        return baseUrl.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/]*",
                Matcher.quoteReplacement(backendUrl.replaceAll("/+$", "")));
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public HashMap<Object, Object> getParams() {
        return params;
    }

    public TypeToken<?> getResponseType() {
        return responseType;
    }

    public void setResponseType(TypeToken<?> responseType) {
        this.responseType = responseType;
    }

    public int getNetworkRequestCode() {
        return networkRequestCode;
    }

    public void setNetworkRequestCode(int networkRequestCode) {
        this.networkRequestCode = networkRequestCode;
    }
}

/*
 * Builds the signed headers for one Request. The constructor fixes the full URL, the JSON body
 * (only for methods other than GET and DELETE), the method, a timestamp and a nonce. buildHeaders
 * signs a pipe-joined string with HMAC-SHA256 under CommonController.secretKey. It then adds the
 * "apiKey:signature:nonce:timestamp" auth header, identity headers, and a Bearer token when one is
 * stored. The nonce and timestamp are made once per instance, so each new request needs a new
 * instance to get fresh values.
 */
package com.talletor.networking.request;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talletor.common.CommonController;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.networking.utility.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestHeaders {

    Request request;
    String url;
    String body;
    String requestMethod;
    TokenOperator tokenOperator;
    String timestamp;
    String nonce;

    public RequestHeaders(Request request, Context baseContext) {

        this.request = request;
        // Both parts are trimmed and joined with no separator, so the slash between them must
        // already be in one of them.
        this.url = request.getBaseUrl().trim() + request.getUrl().trim();

        GsonBuilder builder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
        builder.serializeNulls();
        Gson gson = builder.create();

        // GET and DELETE, in any letter case, keep body null, and their signature has no body
        // hash.
        if (!request.getRequestMethod().equalsIgnoreCase("GET") && !request.getRequestMethod().equalsIgnoreCase("DELETE")) {
            // Only @Expose fields of the Request are written, and because serializeNulls is set,
            // null fields appear as JSON null.
            this.body = gson.toJson(request);
        }
        this.requestMethod = request.getRequestMethod();
        tokenOperator = new TokenOperator(baseContext);
        timestamp = "" + NetworkUtil.currentTimestamp();
        // The int product wraps around before it turns into text, and then the milliseconds are
        // appended as digits. Example: 3 gives "300000000" followed by the time; a negative
        // nextInt gives a nonce starting with "-".
        nonce = "" + new SecureRandom().nextInt() * 100000000 + System.currentTimeMillis();
    }


    public final HashMap<String, String> buildHeaders(HashMap<String, String> inputHeader) {
        // Copying leaves the caller's map unchanged; null starts an empty map.
        HashMap<String, String> headers = inputHeader == null
                ? new HashMap<>()
                : new HashMap<>(inputHeader);

        byte[] key = NetworkUtil.toBytes(CommonController.secretKey);
        String signatureInput = buildSignatureInput(body != null);
        byte[] message = NetworkUtil.toBytes(signatureInput);

        NetworkUtil.log();
        // A failed HMAC returns null, and String.valueOf turns that into the text "null" in the
        // auth header.
        String signature = hmacSha256(message, key);

        // key:signature:nonce:timestamp
        String authHeader = CommonController.apiKey;
        authHeader = authHeader.concat(":");
        authHeader = authHeader.concat(String.valueOf(signature));
        authHeader = authHeader.concat(":" + nonce);
        authHeader = authHeader.concat(":" + timestamp);

        headers.put("sign_auth", authHeader);
        headers.put("client_id", CommonController.clientId);
        // The nonce also goes out on its own, under the header name "nounce".
        headers.put("nounce", nonce);
        headers.put("timestamp", timestamp);
        headers.put("ProgramID", "" + CommonController.programId);
        headers.put("HttpMethod", request.getRequestMethod());


        // The Authorization header is added only when a token is stored.
        if (TokenOperator.hasAccessToken()) {
            String accessToken = "Bearer " + TokenOperator.getAccessToken();
            headers.put("Authorization", accessToken);
        }
        return headers;

    }

    /**
     * Example without a body: clientId "c1", GET and URL "/x?a=1" give
     * "c1|GET|%2fx%3fa%3d1|<nonce>|<timestamp>|", keeping the trailing pipe. With a body,
     * NetworkUtil.hash(body) comes after that last pipe.
     */
    private String buildSignatureInput(boolean hasBody) {
        String s = "";
        if (!hasBody) {
            s = s + CommonController.clientId + "|";
            s = s + requestMethod + "|";
            s = s + encodedUrl() + "|";
            s = s + nonce + "|";
            s = s + timestamp + "|";
            return s;
        } else {
            try {
                s = s + CommonController.clientId + "|";
                s = s + requestMethod + "|";
                s = s + encodedUrl() + "|";
                s = s + nonce + "|";
                s = s + timestamp + "|";
                s = s + NetworkUtil.hash(body);
            } catch (NoSuchAlgorithmException e) {
                // A hashing failure makes the whole signature input null.
                s = null;
            }
        }
        NetworkUtil.log();

        return s;
    }

    private String encodedUrl() {
        try {
            // Lowercasing applies to the whole encoded string, both the URL's own letters and the
            // hex escapes, such as %3A becoming %3a.
            return URLEncoder.encode(url, "utf-8").toLowerCase();
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private static String hmacSha256(byte[] data, byte[] key) {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            // The key bytes are used as the raw HMAC key, and any failure here returns null.
            m.init(new SecretKeySpec(key, "HmacSHA256"));

            return NetworkUtil.encode(m.doFinal(data));

        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalArgumentException e) {
            return null;
        }
    }

}

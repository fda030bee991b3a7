package com.talletor.networking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An access token issued by the token endpoint (guest) or with the Login response (member, which
 * also carries a refresh token).
 */
public class TokenResponse {

    @Expose
    @SerializedName(value = "access_token")
    private String accessToken;
    /**
     * Null or empty for a guest token, and TokenOperator.saveGuestToken then drops any stored
     * refresh token.
     */
    @Expose
    @SerializedName(value = "refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}

package com.talletor.networking.tokenoperation;

import android.content.Context;
import android.text.TextUtils;

import com.talletor.networking.model.TokenResponse;
import com.talletor.networking.preferences.NetworkPreference;

/**
 * Keeps the access token (and, for a signed-in member, the refresh token) in the session
 * preferences. Construct it once with a context before using the static methods.
 */
public class TokenOperator {

    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";

    public TokenOperator(Context context) {
        // The application context is passed, so the preferences do not hold the given activity.
        NetworkPreference.initialize(context.getApplicationContext());
    }

    public static boolean hasAccessToken() {
        return !TextUtils.isEmpty(getAccessToken());
    }

    public static String getAccessToken() {
        return NetworkPreference.getInstance().getString(ACCESS_TOKEN);
    }

    /**
     * A member token is one that came with a refresh token.
     */
    public static boolean hasMemberToken() {
        return !TextUtils.isEmpty(getRefreshToken());
    }

    static String getRefreshToken() {
        return NetworkPreference.getInstance().getString(REFRESH_TOKEN);
    }

    public static void clearTokens() {
        // Both are removed, so hasAccessToken and hasMemberToken both turn false and the next
        // validateToken fetches a guest token.
        NetworkPreference.getInstance().remove(ACCESS_TOKEN);
        NetworkPreference.getInstance().remove(REFRESH_TOKEN);
    }

    /**
     * Stores a token from the token endpoint or from Login; a token without a refresh token
     * drops any refresh token stored before.
     */
    public void saveGuestToken(TokenResponse token) {
        NetworkPreference.getInstance().putString(ACCESS_TOKEN, token.getAccessToken());
        // Null and "" both count as no refresh token. Removing the old one keeps a guest token
        // from being reported as a member's by hasMemberToken.
        if (TextUtils.isEmpty(token.getRefreshToken())) {
            NetworkPreference.getInstance().remove(REFRESH_TOKEN);
        } else {
            NetworkPreference.getInstance().putString(REFRESH_TOKEN, token.getRefreshToken());
        }
    }
}

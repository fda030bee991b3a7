package com.talletor.stubs;

/**
 * Stands in for the backend's token service. GET /V2/Token issues a guest token to a correctly
 * signed call; GET /V2/Token/Refresh exchanges the member's refresh token (header RefreshToken)
 * for a new member token, and answers 401 when it is unknown. Data is the TokenResponse
 * {access_token, token_type, expires_in, refresh_token (member only)}. Member tokens are issued
 * by Login (see {@link Backend#issueToken}).
 */
public class TokenService {

    public static void register(BackendServer s) {
        s.openRoute("GET", "/V2/Token", call -> Backend.tokenResponse(call.backend.issueToken(null)));
        s.openRoute("GET", "/V2/Token/Refresh", call -> {
            Backend.Token token = call.backend.refresh(call.header("RefreshToken"));
            if (token == null) {
                throw new BackendServer.Failure(401, "Refresh token unknown or expired.");
            }
            return Backend.tokenResponse(token);
        });
    }
}

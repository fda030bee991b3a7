package com.talletor.networking.tokenoperation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.corprewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.networking.interfaces.NetworkResponse;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.TokenResponse;
import com.talletor.networking.request.Request;
import com.talletor.networking.request.RequestHeaders;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.HashMap;

/**
 * Makes sure an access token exists before a request goes out. Without one it fetches a guest
 * token (GET Token); after a 401 it renews the token, a member's with its refresh token
 * (GET Token/Refresh, header RefreshToken). Then it hands the request's headers, rebuilt with the
 * new token, to the waiting request; when no token can be had, the waiting request gets the failure
 * instead.
 */
public class TokenManager<T> implements NetworkResponse {

    private static final String TOKEN_BASE_URL = "https://members.example/V2/";
    private static final int GENERATE_TOKEN = 1;
    private static final int REFRESH_TOKEN = 2;

    private final Context context;
    private final Request<T> request;
    private ExecuteRequest executeRequest;
    private TokenValidityListener tokenValidityListener;
    /**
     * Request codes whose failure was handled; getAsync may report one failure more than once.
     */
    private int failed;

    public TokenManager(Context context, Request<T> request, ExecuteRequest executeRequest) {
        this.context = context;
        this.request = request;
        this.executeRequest = executeRequest;
    }

    public TokenManager(Context context, Request<T> request, TokenValidityListener tokenValidityListener) {
        this.context = context;
        this.request = request;
        this.tokenValidityListener = tokenValidityListener;
    }

    public void validateToken() {
        new TokenOperator(context);
        if (TokenOperator.hasAccessToken()) {
            // The headers already built for the request hold this token.
            proceed(new HashMap<String, String>());
        } else {
            generateToken();
        }
    }

    public void generateToken() {
        fetchToken("Token", GENERATE_TOKEN, new HashMap<String, String>());
    }

    public void generateTokenUsingRefreshToken() {
        new TokenOperator(context);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("RefreshToken", TokenOperator.getRefreshToken());
        fetchToken("Token/Refresh", REFRESH_TOKEN, headers);
    }

    private void fetchToken(String url, int requestCode, HashMap<String, String> headers) {
        if (context instanceof AppCompatActivity) {
            Request.setmActivityContext((AppCompatActivity) context);
        }
        Request<TokenResponse> tokenRequest = new Request<>();
        tokenRequest.setBaseUrl(TOKEN_BASE_URL);
        tokenRequest.setUrl(url);
        tokenRequest.setHeaders(headers);
        tokenRequest.setNetworkRequestCode(requestCode);
        tokenRequest.setResponseType(new TypeToken<CommonJsonObjModel<TokenResponse>>() {
        });
        NetworkService.getAsync(tokenRequest, this);
    }

    @Override
    public void onResponse(CommonJsonObjModel<TokenResponse> response, int errorCode) {
        if (response != null && response.isSuccess() && response.getData() != null) {
            new TokenOperator(context).saveGuestToken(response.getData());
            proceed(request.getRequestMethod() != null
                    ? new RequestHeaders(request, context).buildHeaders(request.getHeaders())
                    : new HashMap<String, String>());
        } else {
            onError(errorCode);
        }
    }

    @Override
    public void onError(int errorCode) {
        if ((failed & errorCode) != 0) {
            return;
        }
        failed |= errorCode;
        if (errorCode == REFRESH_TOKEN) {
            // The refresh token is no longer accepted: go on with a guest token.
            TokenOperator.clearTokens();
            generateToken();
        } else {
            // No guest token: the request can't go out, so its caller is told it failed.
            RetrofitException error = RetrofitException.unexpectedError(
                    new Exception(context.getString(R.string.generic_api_error)));
            if (executeRequest != null) {
                executeRequest.onFailure(error);
            }
            if (tokenValidityListener != null) {
                tokenValidityListener.onFailure(error);
            }
        }
    }

    private void proceed(HashMap<String, String> headers) {
        if (executeRequest != null) {
            executeRequest.dispatchRequest(headers);
        }
        if (tokenValidityListener != null) {
            tokenValidityListener.onSuccess(headers);
        }
    }

    public interface ExecuteRequest {
        void dispatchRequest(HashMap<String, String> headers);

        void onFailure(RetrofitException error);
    }

    public interface TokenValidityListener {
        void onSuccess(HashMap<String, String> headers);

        void onFailure(RetrofitException error);
    }
}

package com.talletor.networking.utility;

import java.io.IOException;

import retrofit2.Response;

/**
 * The failure of a Retrofit call: an HTTP error status, a network (IO) error or anything else.
 */
public class RetrofitException extends RuntimeException {

    private RetrofitException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RetrofitException httpError(String url, Response response) {
        // Message is "code reason url", for example "404 Not Found Token". There is no cause,
        // since the HTTP exchange itself completed.
        return new RetrofitException(response.code() + " " + response.message() + " " + url, null);
    }

    public static RetrofitException networkError(IOException exception) {
        // Keeps the IOException as the cause, so its stack trace survives.
        return new RetrofitException(exception.getMessage(), exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), exception);
    }
}

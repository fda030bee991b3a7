/*
 * Performs the actual Retrofit calls for one base URL, held as a process-wide singleton. Each
 * public verb may show a progress bar, records the HTTP method on the request, merges in default
 * headers and stores the request in a shared field. It then calls TokenManager.validateToken,
 * whose dispatchRequest callback runs the matching do* method with the header map it supplies.
 * POST and PUT bodies are the request serialized to JSON and then AES-CBC encrypted; GET and
 * DELETE send no body. enqueue sorts each reply: successes go to the listener, a 401 gets a new
 * token and a resend through dispatch, and other errors show a toast. The shared request field is
 * overwritten on every call, so the do* methods read whichever request was stored last.
 */
package com.talletor.networking.service;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.corprewardz.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.customviews.ProgressBarHandler;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.request.RequestHeaders;
import com.talletor.networking.tokenoperation.TokenManager;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.networking.utility.NetworkUtil;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class RetrofitNetworkService extends RetrofitService {

    private static RetrofitNetworkService instance;
    private static final Object LOCK = new Object();
    /**
     * Stays null if the constructor received an empty base URL, because the Retrofit build is
     * skipped in that case.
     */
    NetworkRequestInterface api;
    /**
     * Created on the first showProgress call and reused; it is dropped along with the instance
     * when resetInstance is called.
     */
    ProgressBarHandler progressBar;
    /**
     * Holds the last request given to any verb. The do* methods take the URL, headers and body
     * from this field, not from their own request parameter.
     */
    private Request request;

    private RetrofitNetworkService(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            final Gson gson = new GsonBuilder().create();
            // The scalars converter comes first, so String bodies are sent as raw text instead of
            // JSON-quoted strings. Gson handles the JsonElement responses.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .client(super.createClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            api = retrofit.create(NetworkRequestInterface.class);
        }
    }

    /**
     * baseUrl is used only when an instance is created. For example, getInstance("A") followed by
     * getInstance("B") with no reset returns the client for A.
     */
    public static RetrofitNetworkService getInstance(String baseUrl) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new RetrofitNetworkService(baseUrl);
            }
        }
        return instance;
    }

    public static void resetInstance() {
        // This runs without taking LOCK. The next getInstance call builds a new client and a new
        // progress bar.
        instance = null;
    }

    private void showProgress(AppCompatActivity context) {
        if (progressBar == null) {
            progressBar = ProgressBarHandler.getInstance(context);
        }
        progressBar.show();
    }

    // POST
    public final <T extends Request> void post(Boolean showProgress, final T request, final RetrofitListener listener) {
        // showProgress is a Boolean and is unboxed here, so it must not be null.
        if (showProgress) {
            showProgress(Request.getmActivityContext());
        }
        request.setRequestMethod("POST");
        // Defaults are merged before the token check, so TokenManager sees the full header set.
        request.setHeaders(new RequestHeaders(request, Request.getmActivityContext())
                .buildHeaders(request.getHeaders()));

        // Only @Expose fields are written, and null fields appear as JSON null instead of being
        // left out.
        final GsonBuilder gsonBuilder = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        final Gson gson = gsonBuilder.create();

        // Stored so that doPost can read it later, from inside the token callback.
        this.request = request;
        TokenManager tokenManager;
        tokenManager = new TokenManager(Request.getmActivityContext(), request, new TokenManager.ExecuteRequest() {
            @Override
            public void dispatchRequest(HashMap hashMap) {
                doPost(gson, request, listener, hashMap);
            }

            @Override
            public void onFailure(RetrofitException error) {
                // The progress bar is closed before the failure is reported; otherwise a failed
                // token step would leave it on screen.
                if (progressBar != null) {
                    progressBar.dismiss();
                }
                listener.onFailure(error);
            }
        });
        // Nothing is sent until validateToken calls dispatchRequest or onFailure.
        tokenManager.validateToken();
    }

    private void doPost(Gson gson, Request request, final RetrofitListener listener, HashMap headers) {
        // A null or empty map keeps the headers already merged by RequestHeaders.
        if (headers != null && !headers.isEmpty()) {
            this.request.setHeaders(headers);
        }
        String encryptedStr;
        try {
            // Serializes the stored request and encrypts it with AES-CBC, using the key
            // NetworkUtil derives from CommonController.encryptionKey. Crypto errors are rethrown
            // unchecked to whoever invoked dispatchRequest.
            encryptedStr = Aes256Algorithm.
                encryptCbc(gson.toJson(this.request), NetworkUtil.getAesKey(CommonController.encryptionKey));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        String.valueOf(gson.toJson(request));
        NetworkUtil.log();
        // The ciphertext string is the raw body; the interface annotation labels it
        // application/json.
        enqueue(api.postRequest(this.request.getUrl(), this.request.
                getHeaders(), encryptedStr), this.request, listener);
    }

    // PUT
    public final <T extends Request> void put(Boolean showProgress, final T request, final RetrofitListener listener) {
        if (showProgress) {
            showProgress(Request.getmActivityContext());
        }
        // The method name must be the literal "PUT", because dispatch matches it by reference.
        request.setRequestMethod("PUT");
        request.setHeaders(new RequestHeaders(request, Request.getmActivityContext())
                .buildHeaders(request.getHeaders()));


        final GsonBuilder gsonBuilder = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        final Gson gson = gsonBuilder.create();

        this.request = request;
        TokenManager tokenManager;
        tokenManager = new TokenManager(Request.getmActivityContext(), request, new TokenManager.ExecuteRequest() {
            @Override
            public void dispatchRequest(HashMap hashMap) {
                doPut(gson, request, listener, hashMap);
            }

            @Override
            public void onFailure(RetrofitException error) {
                if (progressBar != null) {
                    progressBar.dismiss();
                }
                listener.onFailure(error);
            }
        });
        tokenManager.validateToken();
    }

    private void doPut(Gson gson, Request request, final RetrofitListener listener, HashMap headers) {
        if (headers != null && !headers.isEmpty()) {
            this.request.setHeaders(headers);
        }
        String encryptedStr;
        try {
            // Same encryption as doPost: the JSON of the stored request, AES-CBC with the derived
            // key.
            encryptedStr = Aes256Algorithm.
                encryptCbc(gson.toJson(this.request), NetworkUtil.getAesKey(CommonController.encryptionKey));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        String.valueOf(gson.toJson(request));
        NetworkUtil.log();
        retrofit2.Call<JsonElement> call = api.putRequest(this.request.getUrl(), this.request
                .getHeaders(), encryptedStr);
        enqueue(call, this.request, listener);
    }

    // GET
    public final <T extends Request> void get(boolean showProgress, final T request, final RetrofitListener listener) {
        if (showProgress) {
            showProgress(Request.getmActivityContext());
        }
        // GET uses the same token and header steps as the body-carrying verbs, even though its
        // Gson is only used for logging.
        request.setRequestMethod("GET");
        request.setHeaders(new RequestHeaders(request, Request.getmActivityContext())
                .buildHeaders(request.getHeaders()));

        final GsonBuilder gsonBuilder = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        final Gson gson = gsonBuilder.create();

        this.request = request;
        TokenManager tokenManager;
        tokenManager = new TokenManager(Request.getmActivityContext(), request, new TokenManager.ExecuteRequest() {
            @Override
            public void dispatchRequest(HashMap hashMap) {
                doGet(gson, request, listener, hashMap);
            }

            @Override
            public void onFailure(RetrofitException error) {
                if (progressBar != null) {
                    progressBar.dismiss();
                }
                listener.onFailure(error);
            }
        });
        tokenManager.validateToken();
    }

    private void doGet(Gson gson, Request request, final RetrofitListener listener, HashMap headers) {
        if (headers != null && !headers.isEmpty()) {
            this.request.setHeaders(headers);
        }

        // A non-empty params map is sent as query parameters, so the GET carries no body.
        retrofit2.Call<JsonElement> call = ((this.request.getParams() != null) && !this
                .request.getParams().isEmpty()) ? api.getWithQuery(this.request.getUrl(), this
                .request.getHeaders(), this.request.getParams()) : api.getRequest
                (this.request.getUrl(), this.request
                        .getHeaders());

        String.valueOf(gson.toJson(request));
        NetworkUtil.log();
        enqueue(call, this.request, listener);
    }

    // DELETE
    public final <T extends Request> void delete(boolean showProgress, final T request, final
    RetrofitListener listener) {
        if (showProgress) {
            showProgress(Request.getmActivityContext());
        }
        // The method name must be the literal "DELETE" for dispatch to find it after a 401.
        request.setRequestMethod("DELETE");
        request.setHeaders(new RequestHeaders(request, Request.getmActivityContext())
                .buildHeaders(request.getHeaders()));

        final GsonBuilder gsonBuilder = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.serializeNulls();
        final Gson gson = gsonBuilder.create();

        this.request = request;
        TokenManager tokenManager;
        tokenManager = new TokenManager(Request.getmActivityContext(), request, new TokenManager.ExecuteRequest() {
            @Override
            public void dispatchRequest(HashMap hashMap) {
                doDelete(gson, request, listener, hashMap);
            }

            @Override
            public void onFailure(RetrofitException error) {
                if (progressBar != null) {
                    progressBar.dismiss();
                }
                listener.onFailure(error);
            }
        });
        tokenManager.validateToken();
    }

    private void doDelete(Gson gson, Request request, final RetrofitListener listener, HashMap headers) {
        if (headers != null && !headers.isEmpty()) {
            this.request.setHeaders(headers);
        }
        // DELETE sends only the URL and headers; no body is encrypted.
        retrofit2.Call<JsonElement> call = api.deleteRequest(this.request.getUrl(),
                this.request.getHeaders());
        String.valueOf(gson.toJson(request));
        NetworkUtil.log();
        enqueue(call, this.request, listener);
    }

    // ENQUEUE
    private <T> void enqueue(retrofit2.Call<JsonElement> call, final Request request, final RetrofitListener listener) {
        call.enqueue(new Callback<JsonElement>() {

            @Override
            public final void onResponse(retrofit2.Call<JsonElement> call, final Response<JsonElement> response) {
                // Closed first, so every branch below, including the 401 resend, starts with no
                // progress bar showing.
                if (progressBar != null) {
                    progressBar.dismiss();
                }
                T responseObj;
                // The typed path needs both a body and a declared response type; anything else
                // falls through to the raw handling below.
                if (response != null && response.body() != null && request
                        .getResponseType() != null) {
                    if (response.isSuccessful()) {
                        // parseJson returns null on bad JSON, so onResult can receive null even
                        // for a successful status.
                        responseObj = (T) RetrofitNetworkService.parseJson(response.body().toString(),
                                request
                                        .getResponseType().getType());
                        listener.onResult(responseObj);
                    } else if (response.code() == 401) {
                        TokenManager tokenManager = new TokenManager(Request.getmActivityContext(), request, new TokenManager.ExecuteRequest() {
                            @Override
                            public void dispatchRequest(HashMap hashMap) {
                                dispatch(request, listener, hashMap);
                            }

                            @Override
                            public void onFailure(RetrofitException error) {
                                listener.onFailure(error);
                            }
                        });
                        if (TokenOperator.hasMemberToken()) {
                            tokenManager.generateTokenUsingRefreshToken();
                        } else {
                            tokenManager.generateToken();
                        }
                    } else {
                        // If reading the error body throws IOException, the exception is swallowed
                        // and this empty model supplies the toast message. No listener callback
                        // fires on this path.
                        CommonJsonObjModel commonJsonObjModel = new CommonJsonObjModel<>();
                        try {
                            commonJsonObjModel = RetrofitNetworkService.parseJson(response.errorBody().string(), new
                                    TypeToken<CommonJsonObjModel>() {
                                    }.getType());
                        } catch (IOException e) {
                        }
                        Utils.showToast(Request.getmActivityContext(), commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
                    }
                } else if (response != null) {
                    // Here the 401 check comes before isSuccessful, so an empty 401 still starts
                    // the token flow.
                    if (response.code() == 401) {
                        TokenManager tokenManager = new TokenManager(Request.getmActivityContext(), request, new TokenManager.ExecuteRequest() {
                            @Override
                            public void dispatchRequest(HashMap hashMap) {
                                dispatch(request, listener, hashMap);
                            }

                            @Override
                            public void onFailure(RetrofitException error) {
                                listener.onFailure(error);
                            }
                        });
                        if (TokenOperator.hasMemberToken()) {
                            tokenManager.generateTokenUsingRefreshToken();
                        } else {
                            tokenManager.generateToken();
                        }
                    } else if (response.isSuccessful()) {
                        // With no response type, the raw JsonElement is passed on unchanged. A
                        // successful empty body passes null.
                        listener.onResult(response.body());
                    } else {
                        CommonJsonObjModel commonJsonObjModel = new CommonJsonObjModel<>();
                        try {
                            commonJsonObjModel = RetrofitNetworkService.parseJson(response.errorBody().string(), new
                                    TypeToken<CommonJsonObjModel>() {
                                    }.getType());
                        } catch (IOException e) {
                        }
                        // An unparseable error body makes parseJson return null, so the generic
                        // error string is shown instead.
                        if (commonJsonObjModel == null) {
                            Utils.showToast(Request.getmActivityContext(), Request.getmActivityContext().getString(R.string
                                    .generic_api_error), Toast.LENGTH_SHORT);
                        } else {
                            Utils.showToast(Request.getmActivityContext(),
                                    commonJsonObjModel
                                            .getMessage(), Toast.LENGTH_SHORT);
                        }

                        // onSuccess fires only when the error carries failure reasons. For
                        // example, a 400 listing one reason gives a toast plus onSuccess, while a
                        // 400 with no reasons gives only the toast.
                        if (commonJsonObjModel != null && commonJsonObjModel.getFailureReasons() != null && !commonJsonObjModel.getFailureReasons().isEmpty()) {
                            listener.onSuccess(commonJsonObjModel);
                        }
                    }
                } else {
                    // No response object at all results in only the generic toast; the listener is
                    // not told.
                    Utils.showToast(Request.getmActivityContext(),
                            Request.getmActivityContext().getString(R.string
                                    .generic_api_error), Toast
                                    .LENGTH_SHORT);
                }
            }

            @Override
            public final void onFailure(retrofit2.Call<JsonElement> call, final Throwable error) {
                if (progressBar != null) {
                    progressBar.dismiss();
                }
                // Each error reaches onFailure once, classified as HTTP, IO or unexpected.
                if (error instanceof HttpException) {
                    final Response response = ((HttpException) error).response();
                    listener.onFailure(RetrofitException.httpError(response.raw().request().url().toString(),
                            response));
                } else if (error instanceof IOException) {
                    listener.onFailure(RetrofitException.networkError((IOException) error));
                } else {
                    listener.onFailure(RetrofitException.unexpectedError(error));
                }
            }
        });
    }

    /**
     * Resends a request after a token refresh. The supplied headers become the base that the
     * chosen verb merges defaults into again.
     */
    private void dispatch(Request request, RetrofitListener listener, HashMap headers) {
        if (headers != null && !headers.isEmpty()) {
            request.setHeaders(headers);
        }

        // Matching uses reference equality, which works because each verb stores a string literal.
        // A method string built any other way matches no branch, and the request is not resent.
        if (request.getRequestMethod() == "GET") {
            get(true, request, listener);
        } else if (request.getRequestMethod() == "POST") {
            // Resending always shows the progress bar, whatever the first call asked for.
            post(true, request, listener);
        } else if (request.getRequestMethod() == "PUT") {
            put(true, request, listener);
        } else if (request.getRequestMethod() == "DELETE") {
            delete(true, request, listener);
        }
    }

    /**
     * Any exception, including malformed JSON such as "{", produces null, so every caller must
     * accept null.
     */
    static <T> T parseJson(String jsonData, Type type) {
        try {
            return new Gson().fromJson(jsonData, type);
        } catch (Exception e) {
            return null;
        }
    }

    public interface NetworkRequestInterface {
        @Headers("Content-Type: application/json")
        @POST
        retrofit2.Call<JsonElement> postRequest(@Url String url, @HeaderMap HashMap<String, String> headers, @Body String request);

        @GET
        retrofit2.Call<JsonElement> getRequest(@Url String url, @HeaderMap HashMap<String, String> headers);

        /**
         * Each entry in the QueryMap becomes a query parameter, with its value converted to a
         * string.
         */
        @GET
        retrofit2.Call<JsonElement> getWithQuery(@Url String url, @HeaderMap HashMap<String, String> headers, @QueryMap HashMap<Object, Object> query);

        @DELETE
        retrofit2.Call<JsonElement> deleteRequest(@Url String url, @HeaderMap HashMap<String, String> headers);

        @Headers("Content-Type: application/json")
        @PUT
        retrofit2.Call<JsonElement> putRequest(@Url String url, @HeaderMap HashMap<String, String> headers, @Body() String request);
    }
}

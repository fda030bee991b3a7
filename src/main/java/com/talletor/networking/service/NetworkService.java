/*
 * Routes app HTTP calls to the shared Retrofit service. Each of post, delete, put and get first
 * requires a request with a non-empty base URL, then checks connectivity using the activity
 * context stored on Request. When offline, it shows a no-connection dialog whose retry callback
 * calls the same method again with the same arguments. When online, it discards the shared
 * Retrofit service, builds a fresh one for the request's base URL and passes the request and
 * listener on. getAsync sends a GET directly, with no token step and no progress bar, and reports
 * the parsed body or the error code to a NetworkResponse.
 */
package com.talletor.networking.service;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.NoConnectionDialogFragment;
import com.talletor.networking.interfaces.NetworkResponse;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.request.RequestHeaders;
import com.talletor.networking.utility.NetworkUtil;
import com.talletor.networking.utility.RetrofitException;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Also serves as a dialog click listener; any button simply closes the dialog.
 */
public class NetworkService implements DialogInterface.OnClickListener {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static NetworkService instance;
    private static final Object LOCK = new Object();

    private NetworkService() {
    }

    /**
     * Every call after the first returns the same instance; the method lock and LOCK both guard
     * the lazy creation.
     */
    public static synchronized NetworkService getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new NetworkService();
            }
        }
        return instance;
    }

    public final <T> void post(final Request request, final RetrofitListener
            listener, final boolean showProgress) {
        // A null request or an empty base URL is dropped silently: no dialog is shown and the
        // listener is never called.
        if (request != null && !TextUtils.isEmpty(request.getBaseUrl())) {
            // check if network is available
            if (!NetworkUtil.isNetworkAvailable(Request.getmActivityContext())) {
                // The retry callback calls post again, so the connectivity check runs again on
                // retry. The cast needs the stored activity context to be a BaseActivity, or the
                // cast fails.
                NoConnectionDialogFragment.newInstance(new NoConnectionDialogFragment.RetryRequest() {
                    @Override
                    public final void retry() {
                        post(request, listener, showProgress);
                    }
                }).show(((BaseActivity) Request.getmActivityContext()).getSupportFragmentManager(), "");
                // Returning here means nothing reaches the Retrofit layer until the user retries.
                return;
            }

            // Clearing the shared instance first makes getInstance build a client for this
            // request's base URL. Without it, getInstance only constructs when no instance exists,
            // so the first URL ever used would stick.
            RetrofitNetworkService.resetInstance();
            RetrofitNetworkService.getInstance(request != null && request
                    .getBaseUrl() != null ? request.getBaseUrl() : "")
                    .post(showProgress, request, listener);
        }
    }

    public final <T> void delete(final Request request, final RetrofitListener
            listener, final boolean showProgress) {
        if (request != null && !TextUtils.isEmpty(request.getBaseUrl())) {
            // check if network is available
            if (!NetworkUtil.isNetworkAvailable(Request.getmActivityContext())) {
                NoConnectionDialogFragment.newInstance(new NoConnectionDialogFragment.RetryRequest() {
                    @Override
                    public final void retry() {
                        delete(request, listener, showProgress);
                    }
                }).show(((BaseActivity) Request.getmActivityContext()).getSupportFragmentManager(), "");
                return;
            }
            // The same reset-then-build step as post, so a DELETE to a different host gets its own
            // client.
            RetrofitNetworkService.resetInstance();
            RetrofitNetworkService.getInstance(request.getBaseUrl())
                    .delete(showProgress, request, listener);
        }
    }


    /**
     * Same flow as post, routed to put on the Retrofit service.
     */
    public final <T> void put(final Request request, final RetrofitListener
            listener, final boolean showProgress) {
        if (request != null && !TextUtils.isEmpty(request.getBaseUrl())) {
            // check if network is available
            if (!NetworkUtil.isNetworkAvailable(Request.getmActivityContext())) {
                NoConnectionDialogFragment.newInstance(
                        new NoConnectionDialogFragment.RetryRequest() {
                            @Override
                            public final void retry() {
                                put(request, listener, showProgress);
                            }
                        }).show(((BaseActivity) Request.getmActivityContext()).getSupportFragmentManager(), "");
                return;
            }
            // The new client is bound to this request's base URL before put is forwarded.
            RetrofitNetworkService.resetInstance();
            RetrofitNetworkService.getInstance(request.getBaseUrl())
                    .put(showProgress, request, listener);
        }
    }

    public final <T> void get(final Request request, final RetrofitListener
            listener, final boolean showProgress) {
        // Unlike the other verbs, get also requires a non-null activity context. Without one the
        // call is dropped with no callback.
        if (Request.getmActivityContext() != null && request != null && !TextUtils.isEmpty
                (request.getBaseUrl())) {
            // check if network is available
            if (!NetworkUtil.isNetworkAvailable(Request.getmActivityContext())) {
                NoConnectionDialogFragment.newInstance(new NoConnectionDialogFragment.RetryRequest() {
                    @Override
                    public final void retry() {
                        get(request, listener, showProgress);
                    }
                }).show(((BaseActivity) Request.getmActivityContext()).getSupportFragmentManager(), "");
                return;
            }
            RetrofitNetworkService.resetInstance();
            RetrofitNetworkService.getInstance(request.getBaseUrl())
                    .get(showProgress, request, listener);
        }
    }

    /**
     * Handles the call without the TokenManager step. Results and failures both go to
     * networkResponse with the request's network request code.
     */
    public static <T> void getAsync(final Request request, final NetworkResponse networkResponse) {

        if (request != null && !TextUtils.isEmpty(request.getBaseUrl())) {
            // check if network is available
            if (!NetworkUtil.isNetworkAvailable(Request.getmActivityContext())) {
                // Offline calls end here with no dialog and no callback to networkResponse.
                return;
            }
            RetrofitNetworkService.resetInstance();
            final RetrofitNetworkService service = RetrofitNetworkService.getInstance(request != null && request
                    .getBaseUrl() != null ? request.getBaseUrl() : "");
            // The method and merged headers must be set before the call is built, because the call
            // takes the headers map at creation time.
            request.setRequestMethod("GET");
            request.setHeaders(new RequestHeaders(request, Request.getmActivityContext()).buildHeaders(request.getHeaders()));
            // A non-empty params map selects the query variant. For example, params {page=2} are
            // appended as a query string, while null or empty params use the plain GET.
            retrofit2.Call<JsonElement> call = ((request.getParams() != null) && !request.getParams().isEmpty()) ? service.api.getWithQuery(request.getUrl(), request.getHeaders(), request.getParams()) : service.api.getRequest
                    (request.getUrl(), request.getHeaders());
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public final void onResponse(retrofit2.Call<JsonElement> call, final Response<JsonElement> response) {

                    // getAsync never shows a progress bar itself. This only closes one that an
                    // earlier call on the same service left open.
                    if (service.progressBar != null) {
                        service.progressBar.dismiss();
                    }
                    // The body is parsed whatever the HTTP status is. A missing body, a missing
                    // response type or a parse failure (parseJson returns null) all deliver null.
                    // The response type must yield a CommonJsonObjModel, or the cast fails.
                    final CommonJsonObjModel responseObj = response != null && response.body() != null && request.getResponseType() != null ? (CommonJsonObjModel) RetrofitNetworkService.parseJson(response.body().toString(), request.getResponseType().getType()) : null;
                    networkResponse.onResponse(responseObj, request.getNetworkRequestCode());
                }

                @Override
                public final void onFailure(retrofit2.Call<JsonElement> call, Throwable error) {
                    if (service.progressBar != null) {
                        service.progressBar.dismiss();
                    }
                    // These checks are exclusive: each failure reports onError exactly once.
                    if (error instanceof HttpException) {
                        // The RetrofitException built in each branch is not passed on; onError
                        // receives only the request code.
                        final Response response = ((HttpException) error).response();
                        RetrofitException.httpError(response.raw().request().url().toString(), response);
                        networkResponse.onError(request.getNetworkRequestCode());
                    } else if (error instanceof IOException) {
                        RetrofitException.networkError((IOException) error);
                        networkResponse.onError(request.getNetworkRequestCode());
                    } else {
                        RetrofitException.unexpectedError(error);
                        networkResponse.onError(request.getNetworkRequestCode());
                    }
                }
            });
        }
    }

    @Override
    public void onClick (DialogInterface dialog, int which)
    {
        // Closes the dialog for whichever button was pressed.
        dialog.dismiss();
    }
}

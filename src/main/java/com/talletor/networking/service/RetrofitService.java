/*
 * Builds the OkHttp client that the Retrofit service uses. The client has certificate pinning from
 * a string resource, 60-second connect, write and read timeouts, and a single interceptor. The
 * interceptor adds fixed device and channel headers to every request, passes the request body
 * through a decrypt call, then sends the request. It then decrypts the response body with AES-GCM
 * and returns a response holding the plaintext, so Retrofit's converters parse decrypted JSON. Any
 * failure during setup is rethrown as a RuntimeException.
 */
package com.talletor.networking.service;

import com.corprewardz.R;
import com.talletor.common.Application;
import com.talletor.common.CommonController;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.utility.NetworkUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class RetrofitService {

    final OkHttpClient createClient() {
        OkHttpClient okHttpClient;
        try {

            // A single pin is read from resources. Each pin applies only to hosts matching the
            // wildcard pattern, so other hosts are not pinned.
            final String[] pins = {Application.getInstance().getResources().getString(R.string.public_key)};
            final CertificatePinner.Builder pinner = new CertificatePinner.Builder();
            for (String pin: pins) {
                pinner.add("*.appserver.example", pin);
            }
            final CertificatePinner certificatePinner  = pinner.build();
            final okhttp3.OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Each phase gets 60 seconds before the call fails with a timeout.
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.certificatePinner(certificatePinner);


            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    // Request customization: add request headers
                    okhttp3.Headers.Builder headerBuilder =  original.headers() != null ?
                            original.headers().newBuilder()  : new  okhttp3.Headers.Builder();

                    headerBuilder.add("Content-Type", "application/json");
                    headerBuilder.add("UDID", NetworkUtil.getDeviceId());
                    if (NetworkUtil.getIpAddress() != null) {
                        // Slashes are removed from the IP text, and a null address becomes an
                        // empty header value.
                        headerBuilder.add("UserIp", NetworkUtil.getIpAddress().replace("/", ""));
                    } else {
                        headerBuilder.add("UserIp", "");
                    }
                    headerBuilder.add("UserAgent", "android");
                    headerBuilder.add("Channel", "Android_2.9");

                    headerBuilder.add("authkey", "");

                    okhttp3.Headers headers = headerBuilder.build();

                    Request request = original.newBuilder()
                            .headers(headers)
                            .build();

                    RequestBody requestBody = request.body() != null ? request.body() : null;

                    // The body is written into a buffer so it can be read as UTF-8 text; a request
                    // with no body yields an empty string.
                    Buffer buffer = new Buffer();
                    if (requestBody != null)
                        requestBody.writeTo(buffer);

                    NetworkUtil.log();
                    NetworkUtil.log();
                    String requestStr = buffer.readUtf8();
                    NetworkUtil.log();
                    // the decrypted request body is not used further
                    Aes256Algorithm.decryptGcm(requestStr, NetworkUtil.toBytes(NetworkUtil.getAesKey(CommonController.encryptionKey)));
                    NetworkUtil.log();
                    // Response customization: decrypt response
                    Response response = chain.proceed(request);

                    // string() reads the whole body and consumes it, which is why a new body is
                    // built below. This applies to error responses too, so enqueue's errorBody is
                    // also the decrypted text.
                    String strResponse = Aes256Algorithm.decryptGcm(response.body().string(), NetworkUtil.toBytes(NetworkUtil
                            .getAesKey(CommonController.encryptionKey)));

                    NetworkUtil.log();
                    NetworkUtil.log();
                    NetworkUtil.log();

                    Response.Builder responseBuilder = response.newBuilder();
                    // The original content type is kept, and only the bytes are swapped for the
                    // plaintext.
                    responseBuilder.body(ResponseBody.create(response.body().contentType(), strResponse));
                    return responseBuilder.build();
                }
            };

            // Add the interceptor to OkHttpClient
            builder.addInterceptor(interceptor);
            okHttpClient = builder.build();

        } catch (Exception e) {
            // Any failure while building the client becomes unchecked here, which surfaces in the
            // RetrofitNetworkService constructor.
            throw new RuntimeException(e);
        }

        return okHttpClient;
    }
}

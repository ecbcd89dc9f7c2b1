/*
 * A lazily created singleton holds two Retrofit NetApi instances. Both share the base URL, Gson
 * conversion and RxJava2 call adapters, and they differ only in their OkHttp client. Only the
 * Context of the first getInstance call is used. After that the base URL is fixed for the process
 * and any later Context is ignored.
 */
package com.norrorio.secretterritory.network;

import android.content.Context;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.manager.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's client. getNetApi serves the calls that need no login; getNetApi2 sends the login
 * token in the "token" header. The base URL is the base_url setting.
 */
public class NetClient {
    private static NetClient instance;
    private final NetApi netApi;
    private final NetApi netApi2;

    /**
     * Being synchronized means two threads making the first call at the same moment still produce
     * only one instance.
     */
    public static synchronized NetClient getInstance(Context context) {
        if (instance == null) {
            instance = new NetClient(context.getString(R.string.base_url));
        }
        return instance;
    }

    private NetClient(String baseUrl) {
        // This is a plain client with no interceptor, so its requests never carry a token.
        netApi = create(baseUrl, new OkHttpClient());
        netApi2 = create(baseUrl, new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                // The token is read on each request, not at construction, so a login or logout
                // after the client was built is reflected without rebuilding it.
                String token = UserManager.getInstance().getUserToken();
                // With no stored token the request goes out without the header, rather than with
                // an empty one.
                if (token != null) {
                    request.header("token", token);
                }
                return chain.proceed(request.build());
            }
        }).build());
    }

    /**
     * Both APIs are built through this method, so their converter and adapter setup cannot drift
     * apart.
     */
    private static NetApi create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetApi.class);
    }

    public NetApi getNetApi() {
        return netApi;
    }

    public NetApi getNetApi2() {
        return netApi2;
    }
}

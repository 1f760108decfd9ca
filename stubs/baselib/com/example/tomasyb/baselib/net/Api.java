package com.example.tomasyb.baselib.net;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for baselib's Api (no registry serves it): builds a Retrofit service on
 * a base address, with Gson and RxJava 2, sending each entry of the request map as a header.
 */
public class Api {

    public static <T> T getApiService(Class<T> service, String baseUrl, Map<String, String> requestMap) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> entry : requestMap.entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }
            return chain.proceed(request.build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public static <T> T getWeatherApiService(Class<T> service, String baseUrl, Map<String, String> requestMap) {
        return getApiService(service, baseUrl, requestMap);
    }
}

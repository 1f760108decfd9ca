package com.dravevel.android.emergency.http;

import com.dravevel.android.emergency.index.entity.ResourceCountEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * @desc: http 接口
 */
public interface HttpApiService {
    /**
     * 每个请求带上的请求头
     */
    Map<String, String> REQUESTMAP = Collections.singletonMap("Accept", "application/json");

    /**
     * 地区的各类资源数量
     */
    @GET("resource/count")
    Observable<List<ResourceCountEntity>> getResourceCount(@Query("region") String region);

    /**
     * 地区的天气: city, weather, temperature
     */
    @GET("weather")
    Observable<Map<String, String>> getWeather(@Query("region") String region);

    /**
     * 最新版本: versionCode, versionName, url (下载地址)
     */
    @GET
    Observable<Map<String, String>> getVersion(@Url String url);
}

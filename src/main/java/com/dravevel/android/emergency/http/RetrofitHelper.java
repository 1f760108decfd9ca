/*
 * Builds two shared API service instances once, when the class is first loaded. Both come from
 * HttpApiService with the same request map, one for the main API address and one for the weather
 * address. The getters return those same instances.
 */
package com.dravevel.android.emergency.http;

import com.dravevel.android.emergency.ProjectConfig;
import com.example.tomasyb.baselib.net.Api;

/**
 * @desc: 管理 Retrofit http-interface
 */
public class RetrofitHelper {
    private static HttpApiService httpApiService;
    private static HttpApiService httpApiServiceWeather;

    static {
        // The addresses are read once at class load, so a system property override must be set
        // before RetrofitHelper is first used.
        httpApiService = Api.getApiService(HttpApiService.class, ProjectConfig.BASE_URL, HttpApiService.REQUESTMAP);
        httpApiServiceWeather = Api.getWeatherApiService(HttpApiService.class, ProjectConfig.WEATHER_URL, HttpApiService.REQUESTMAP);
    }


    /**
     * 接口地址
     */
    public static HttpApiService getApiService() {
        return httpApiService;
    }


    /**
     * 天气接口地址
     */
    public static HttpApiService getApiServiceWeather() {
        return httpApiServiceWeather;
    }
}

/*
 * Holds app-wide constants. The main API, version-check and weather addresses can each be replaced
 * at runtime by a JVM system property of the same name, and otherwise use the default written
 * here; the other values are fixed.
 */
package com.dravevel.android.emergency;

public class ProjectConfig {

    /**
     * 接口地址
     */
    public static final String BASE_URL = System.getProperty("BASE_URL", "http://203.0.113.10:10092/sem-app/");

    /**
     * Fixed address with no system-property override, unlike the neighbouring URLs.
     */
    public static final String EMERGENCY_BASE_URL = "http://emergency.example";

    /**
     * 版本检测地址
     */
    public static final String VERSION_URL = System.getProperty("VERSION_URL", "http://app.example/appserives/Services.aspx");

    /**
     * 天气地址
     */
    public static final String WEATHER_URL = System.getProperty("WEATHER_URL", "http://weather.example");

    /**
     * 公共用户 key
     */
    public static final String COMMON = "";

    /**
     * 应用appid
     */
    public static final String APPID = "";

    /**
     * 客流统计分析
     */
    public static final String STATISTIC_ANALYSIS = "";


    public static final String AUTHORITIED = "com.dravevel.common.emergency.yanan.fileprovide";

}

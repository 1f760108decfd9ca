package com.dravevel.android.emergency.more.weather;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.view.TitleActivity;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.SPUtils;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 天气: 当前地区的天气
 */
public class WeatherActivity extends TitleActivity {
    TextView weatherTv;

    @Override
    public void initView() {
        super.initView();
        weatherTv = new TextView(this);
        ((ViewGroup) head.getParent()).addView(weatherTv);
        RetrofitHelper.getApiServiceWeather().getWeather(SPUtils.getInstance().getString("region"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> weather) throws Exception {
                        weatherTv.setText(weather.get("city") + " " + weather.get("weather") + " " + weather.get("temperature") + "℃");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("天气获取失败: " + throwable);
                        weatherTv.setText("天气获取失败");
                    }
                });
    }
}

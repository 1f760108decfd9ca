package com.example.tomasyb.baselib.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.tomasyb.baselib.base.AppManager;

/**
 * Stand-in for baselib's SPUtils (no registry serves it): reads the app's default
 * shared preferences.
 */
public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance() {
        return new SPUtils(PreferenceManager.getDefaultSharedPreferences(AppManager.getAppManager().currentActivity()));
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }
}

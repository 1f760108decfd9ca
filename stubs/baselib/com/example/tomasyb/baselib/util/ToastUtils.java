package com.example.tomasyb.baselib.util;

import android.widget.Toast;

import com.example.tomasyb.baselib.base.AppManager;

/**
 * Stand-in for baselib's ToastUtils (no registry serves it).
 */
public final class ToastUtils {

    public static void showLong(String text) {
        Toast.makeText(AppManager.getAppManager().currentActivity(), text, Toast.LENGTH_LONG).show();
    }
}

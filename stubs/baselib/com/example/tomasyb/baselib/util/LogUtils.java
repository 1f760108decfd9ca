package com.example.tomasyb.baselib.util;

import android.util.Log;

/**
 * Stand-in for baselib's LogUtils (no registry serves it).
 */
public final class LogUtils {
    public static final String TAG = "LogUtils";

    public static void e(Object message) {
        Log.e(TAG, String.valueOf(message));
    }
}

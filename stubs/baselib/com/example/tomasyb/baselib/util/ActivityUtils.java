package com.example.tomasyb.baselib.util;

import android.app.Activity;
import android.content.Intent;

import com.example.tomasyb.baselib.base.AppManager;

/**
 * Stand-in for baselib's ActivityUtils (no registry serves it).
 */
public final class ActivityUtils {

    public static void startActivity(Activity activity, Class<? extends Activity> clz) {
        activity.startActivity(new Intent(activity, clz));
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().currentActivity().startActivity(intent);
    }
}

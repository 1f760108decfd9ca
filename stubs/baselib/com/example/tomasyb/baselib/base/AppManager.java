package com.example.tomasyb.baselib.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for baselib's AppManager (no registry serves it): the open activities, newest last.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public Activity currentActivity() {
        return activities.get(activities.size() - 1);
    }

    public void AppExit(Context context, boolean isBackground) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}

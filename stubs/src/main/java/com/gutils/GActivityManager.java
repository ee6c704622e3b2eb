// Stand-in for the gutils library: a static list of open activities that can be finished by class name or all at once.
package com.gutils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class GActivityManager {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    public static void closeActivityByName(String className) {
        // Iterates a copy: finishing may call back into removeActivity.
        for (Activity a : new ArrayList<>(sActivities)) {
            if (a.getClass().getName().equals(className)) a.finish();
        }
    }

    public static void closeAllActivity() {
        for (Activity a : new ArrayList<>(sActivities)) a.finish();
        sActivities.clear();
    }
}

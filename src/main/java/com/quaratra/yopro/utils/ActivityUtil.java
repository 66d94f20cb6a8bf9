package com.quaratra.yopro.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods detail screens open one another (a recommended item opens a new detail page); they
 * are kept here in opening order so the oldest can be closed and the stack stays short.
 */
public class ActivityUtil {

    /** Open detail screens, oldest first. */
    public static final List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Each screen is kept once, so removeOldActivity never finishes the same screen twice.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** Closes and forgets the oldest screen of the list. */
    public static void removeOldActivity() {
        if (activityList.isEmpty()) return;
        Activity oldest = activityList.remove(0);
        // A screen that is already closing is only dropped from the list.
        if (oldest != null && !oldest.isFinishing()) {
            oldest.finish();
        }
    }
}

/*
 * Updates a private preferences file on every onStart call: it stores the first call's time once
 * and adds one to a launch counter.
 */
package com.dalvolin.engmalhin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records the app's starts: the time of the first one and how many there have been.
 */
public class RateThisApp {

    static final String PREF_NAME = "RateThisApp";
    static final String KEY_INSTALL_DATE = "rta_install_date";
    static final String KEY_LAUNCH_TIMES = "rta_launch_times";

    public static void onStart(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // The contains check keeps the first start's time, so later starts never move it.
        if (!pref.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        // commit writes at once, so a test reading the preferences right after sees the new count.
        editor.commit();
    }
}

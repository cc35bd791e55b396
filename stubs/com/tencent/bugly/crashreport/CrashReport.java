/*
 * Stand-in for the crash-report service, which can't be had here: it logs the app id and test
 * mode it was started with.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static final String TAG = "CrashReport";

    /**
     * Only logs; Bugly itself starts crash reporting.
     */
    public static void initCrashReport(Context context, String appId, boolean testMode) {
        Log.i(TAG, "started for " + appId + (testMode ? " in test mode" : ""));
    }
}

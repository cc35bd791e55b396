/*
 * Stand-in for the analytics service, which can't be had here: it writes each event name with its
 * parameters to the log, under the tag "Analytics".
 */
package xyz.welrolor;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

public class Analytics {
    public static final String TAG = "Analytics";

    public static void initialize(Context context, JSONObject config) {
        Log.i(TAG, "initialized");
    }

    public static void logEventWithParams(String event, Map<String, Object> params) {
        Log.i(TAG, event + " " + params);
    }
}

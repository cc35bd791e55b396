/*
 * Stand-in for the app's start-up module; nothing in the tree tells more of it than this call.
 * It logs that it ran.
 */
package xyz.welrolor;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class StartupModule {
    public static void initialize(Context context, JSONObject config) {
        Log.i("StartupModule", "ran");
    }
}

/*
 * Stand-in for the loader of the app's extensions; nothing in the tree tells more of it than this call.
 * It logs that it ran.
 */
package xyz.welrolor;

import android.content.Context;
import android.util.Log;

public class ExtensionLoader {
    public static void load(Context context, ExtensionOptions options) {
        Log.i("ExtensionLoader", "ran");
    }
}

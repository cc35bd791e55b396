/*
 * Static flags that init sets and that the setters change later; every caller reads the same
 * fields.
 */
package xyz.welrolor;

import android.content.Context;

/**
 * The app's debug switches. NamedLogger writes its debug and verbose output only while they are on.
 */
public class DebugConfig {
    static boolean debug;
    static boolean verbose;

    /**
     * context is unused, and verbose is reset to false on every call, so setVerbose must be called
     * after init to take effect.
     */
    public static void init(Context context, boolean debug) {
        DebugConfig.debug = debug;
        DebugConfig.verbose = false;
    }

    public static void setDebug(boolean debug) {
        DebugConfig.debug = debug;
    }

    public static void setVerbose(boolean verbose) {
        DebugConfig.verbose = verbose;
    }
}

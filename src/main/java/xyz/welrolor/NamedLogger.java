/*
 * Forwards messages to android.util.Log, using the logger's name as the tag.
 */
package xyz.welrolor;

import android.util.Log;

/**
 * A named logger. Debug and verbose output is written only while DebugConfig has them on; errors
 * are always written.
 */
public class NamedLogger {
    private final String name;

    /**
     * Package-private, so code outside the package gets its loggers from LoggerFactory.
     */
    NamedLogger(String name) {
        this.name = name;
    }

    public void debug(String message) {
        // The flag is read on every call, so switching it takes effect at once without creating
        // new loggers.
        if (DebugConfig.debug)
            Log.d(name, message);
    }

    public void verbose(String message) {
        if (DebugConfig.verbose)
            Log.v(name, message);
    }

    public void error(String message, Throwable tr) {
        Log.e(name, message, tr);
    }
}

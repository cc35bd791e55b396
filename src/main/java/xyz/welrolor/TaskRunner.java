/*
 * Posts work to the main thread's queue, and runs a Callable inline with a fallback value when it
 * throws.
 */
package xyz.welrolor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Runs the bridges' work later on the main thread, and their checks at once.
 */
public class TaskRunner {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * The call's result, or the default when the call throws.
     */
    @SuppressWarnings("unchecked")
    public static <T> T callOrDefault(Callable<?> call, T defaultValue) {
        try {
            // The cast is unchecked at run time, so a result of the wrong type fails with
            // ClassCastException at the caller's assignment, outside this catch.
            return (T) call.call();
        } catch (Exception e) {
            return defaultValue;
        }
    }
}

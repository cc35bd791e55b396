/*
 * Lifecycle callbacks that record every resumed activity and pass resume and pause on to
 * UnityMessenger, but only for activities that have a Unity player; every other lifecycle event is
 * ignored.
 */
package xyz.welrolor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps Tracker.currentActivity on the resumed activity, and lets UnityMessenger deliver only
 * while the game's activity is in front.
 */
class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        // Set for every resumed activity, Unity or not; a weak reference, so an activity that has
        // been destroyed can still be garbage collected.
        Tracker.currentActivity = new WeakReference<>(activity);
        if (UnityMessenger.hasUnityPlayer(activity)) {
            UnityMessenger.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (UnityMessenger.hasUnityPlayer(activity)) {
            UnityMessenger.onActivityPaused(activity);
            // Pausing both forwards the pause and marks the messenger not ready, and only a later
            // resume of a Unity activity calls onActivityResumed again.
            UnityMessenger.markNotReady(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

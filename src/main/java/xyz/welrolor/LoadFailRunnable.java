/*
 * Reports a load failure with code 0, plus the milliseconds since the load began, to the parent
 * callback's list.
 */
package xyz.welrolor;

import android.os.SystemClock;

class LoadFailRunnable implements Runnable {
    final VungleLoadCallback parent;

    LoadFailRunnable(VungleLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callbackList.notifyLoadFailed(parent.adapter, 0,
                SystemClock.elapsedRealtime() - parent.startTime);
    }
}

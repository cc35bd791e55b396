/*
 * Reports a successful load, plus the milliseconds since the load began on the elapsed-realtime
 * clock.
 */
package xyz.welrolor;

import android.os.SystemClock;

class LoadSuccessRunnable implements Runnable {
    final VungleLoadCallback parent;

    LoadSuccessRunnable(VungleLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callbackList.notifyLoaded(parent.adapter, SystemClock.elapsedRealtime() - parent.startTime);
    }
}

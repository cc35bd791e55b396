/*
 * Passes the adapter, its callback list and the load start time into the SDK's load callbacks.
 * Those callbacks post success or failure runnables to the mediation thread handler, so listeners
 * are notified on that handler's thread.
 */
package xyz.welrolor;

import com.vungle.warren.LoadAdCallback;

class VungleLoadCallback implements LoadAdCallback {
    final VungleAdapter adapter;
    final CallbackList callbackList;
    final long startTime;

    VungleLoadCallback(VungleAdapter adapter, CallbackList callbackList, long startTime) {
        this.adapter = adapter;
        this.callbackList = callbackList;
        this.startTime = startTime;
    }

    @Override
    public void onAdLoad(String placementId) {
        MediationAd.MEDIATION_THREAD_HANDLER.post(new LoadSuccessRunnable(this));
    }

    @Override
    public void onError(String placementId, Throwable throwable) {
        MediationAd.MEDIATION_THREAD_HANDLER.post(new LoadFailRunnable(this));
    }
}

/*
 * Turns the SDK's play callbacks into mediation notifications. A reward is reported only when a
 * play ends fully completed, whether or not it was clicked; the start and error callbacks report
 * nothing.
 */
package xyz.welrolor;

import com.vungle.warren.PlayAdCallback;

class VunglePlayCallback implements PlayAdCallback {
    final VungleAdapter adapter;
    final CallbackList callbackList;

    VunglePlayCallback(VungleAdapter adapter, CallbackList callbackList) {
        this.adapter = adapter;
        this.callbackList = callbackList;
    }

    @Override
    public void onAdStart(String placementId)
    {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked)
    {
        if ( ! completed )
            return;

        callbackList.notifyRewarded(adapter, new RewardItemImpl(this));
    }

    @Override
    public void onError(String placementId, Throwable throwable) {
    }
}

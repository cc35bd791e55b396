/*
 * Receives the Vungle SDK's initialization results. Both outcomes clear the adapter's initializing
 * flag, so a later load can retry after a failure. Success marks the Vungle network as
 * initialized, and an auto-cached ad sends an availability notice.
 */
package xyz.welrolor;

import android.content.Context;

import com.vungle.warren.InitCallback;

final class VungleInitCallback implements InitCallback {
    final Context context;

    VungleInitCallback(Context appContext) {
        this.context = appContext;
    }

    @Override
    public void onSuccess() {
        VungleAdapter.initializing = false;
        MediationHelper.notifySdkInitialized(context, ConstantStrings.NETWORK_VUNGLE);
    }

    @Override
    public void onError(Throwable throwable) {
        VungleAdapter.initializing = false;
    }

    @Override
    public void onAutoCacheAdAvailable(String placementId) {
        MediationHelper.notifyAdAvailable(context);
    }
}

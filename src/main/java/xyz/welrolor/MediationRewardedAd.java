/*
 * A rewarded ad is loaded with a request, load data and a listener, shown with a listener, queried
 * through isAdPlayable and released with destroy.
 */
package xyz.welrolor;

import android.content.Context;

import java.util.Map;

public interface MediationRewardedAd extends MediationAd
{
	void loadAd(Context context, MediationAdRequest request, Map<String, Object> data, MediationAdListener<MediationAd> listener);

	void showAd(MediationAdRequest request, MediationAdListener<MediationAd> listener);

	boolean isAdPlayable();

	void destroy();
}

/*
 * Callbacks for one ad's lifecycle, typed by the ad class; failures carry an integer code and
 * rewards carry a RewardItem.
 */
package xyz.welrolor;

import com.google.android.gms.ads.reward.RewardItem;

/**
 * The mediation layer's listener for one ad's load or show.
 */
public interface MediationAdListener<T>
{
	void onAdLoadStarted(T ad);

	void onAdLoaded(T ad);

	void onAdLoadFailed(T ad, int code);

	void onAdShown(T ad);

	void onAdShowFailed(T ad, int code);

	void onRewarded(T ad, RewardItem reward);
}

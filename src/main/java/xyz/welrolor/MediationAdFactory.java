/*
 * Each method returns this network's ad object for one format, chosen by the given strings.
 */
package xyz.welrolor;

/**
 * Hands out one network's ads by format.
 */
public interface MediationAdFactory
{
	MediationInterstitialAd getInterstitialAd(String key);

	MediationRewardedAd getRewardedAd(String key, String name);

	MediationNativeAd getNativeAd(String name);

	MediationAppOpenAd getAppOpenAd(String key, String name);
}

/*
 * Supplies mediation ads backed by the Vungle SDK. Only rewarded ads are created, using name as
 * the placement id; every other format returns null.
 */
package xyz.welrolor;

public class VungleAdFactory implements MediationAdFactory
{
	@Override
	public MediationInterstitialAd getInterstitialAd(String key)
	{
		return null;
	}

	@Override
	public MediationRewardedAd getRewardedAd(String key, String name)
	{
		return VungleAdapter.getInstance(name);
	}

	@Override
	public MediationNativeAd getNativeAd(String name)
	{
		return null;
	}

	@Override
	public MediationAppOpenAd getAppOpenAd(String key, String name)
	{
		return null;
	}
}

/*
 * Marker type for interstitial ads, adding no members to MediationAd.
 */
package xyz.welrolor;

public interface MediationInterstitialAd extends MediationAd
{
}

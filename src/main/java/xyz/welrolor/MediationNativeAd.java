/*
 * Marker type for native ads, adding no members to MediationAd.
 */
package xyz.welrolor;

public interface MediationNativeAd extends MediationAd
{
}

/*
 * Marker type for app-open ads, adding nothing to MediationAd and its handler.
 */
package xyz.welrolor;

public interface MediationAppOpenAd extends MediationAd
{
}

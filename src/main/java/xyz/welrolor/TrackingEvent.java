/*
 * Ordinals run from 0 for start to 3 for thirdQuartile, matching playback order.
 */
package xyz.welrolor;

/**
 * The video progress events a VAST ad is tracked by; QuartileTask fires them in this order.
 */
public enum TrackingEvent {
    start,
    firstQuartile,
    midpoint,
    thirdQuartile
}

package xyz.welrolor;

/**
 * Declares no members and is visible only inside xyz.welrolor.
 */
class UnusedMarker {}

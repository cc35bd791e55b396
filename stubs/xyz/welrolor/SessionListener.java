/*
 * Stand-in for the store's billing library: the listener for the connection's events.
 */
package xyz.welrolor;

public interface SessionListener {
    void onConnectionResult(int reason);

    void onDisconnected();
}

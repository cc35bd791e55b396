/*
 * Stand-in for the store's billing library: the listener for the answer to a consume.
 */
package xyz.welrolor;

public interface StringCallback {
    void onResult(int statusCode, String token);
}

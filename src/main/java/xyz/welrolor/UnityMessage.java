/*
 * Immutable triple of target object, method name and payload, queued for one Unity send.
 */
package xyz.welrolor;

class UnityMessage {
    final String target;
    final String method;
    final String data;

    UnityMessage(String target, String method, String data) {
        this.target = target;
        this.method = method;
        this.data = data;
    }
}

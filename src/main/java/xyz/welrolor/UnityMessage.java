package xyz.welrolor;

/**
 * An unchanging triple handed as-is to UnitySendMessage as target, method and data.
 */
class UnityMessage {
    final String target;
    final String method;
    final String data;

    UnityMessage(String t, String m, String d) {
        this.target = t;
        this.method = m;
        this.data = d;
    }
}

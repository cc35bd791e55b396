/*
 * Stand-in for the remote-config service, a server that can't be had here: it serves the
 * name/value pairs put into it, and nothing else.
 */
package xyz.welrolor;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigServer {
    private static final Map<String, String> values = new HashMap<>();

    public static synchronized void put(String name, String value) {
        values.put(name, value);
    }

    /** The values now served. */
    public static synchronized Map<String, String> fetch() {
        return new HashMap<>(values);
    }
}

/*
 * Creates a new NamedLogger with the given name on every call.
 */
package xyz.welrolor;

/**
 * Hands out one NamedLogger for each name.
 */
public class LoggerFactory {
    public static NamedLogger getLogger(String name) {
        return new NamedLogger(name);
    }
}

package xyz.welrolor;

/**
 * Hands out one Logger2 for each name.
 */
public class LoggerFactory {
    public static Logger2 getLogger(String name) {
        return new Logger2(name);
    }
}

/*
 * Holds two fixed int ids that are set in a static initializer.
 */
package xyz.welrolor;

public final class ResourceIdsA {
    public static final int idFirst;

    public static final int idSecond;

    static {
        idFirst = 2131165395;
        idSecond = 2131165393;
    }
}

/*
 * A final class with no members, so it holds no state or behavior.
 */
package xyz.welrolor;

public final class EmptyHolder {
}

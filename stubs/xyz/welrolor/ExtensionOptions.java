/*
 * Stand-in for the options of the app's extensions; nothing in the tree tells more of them than
 * the call that creates them.
 */
package xyz.welrolor;

public class ExtensionOptions {
    public ExtensionOptions create() {
        return this;
    }
}

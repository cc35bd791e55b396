/*
 * A mutable holder of one string, given by the constructor and replaced by setValue.
 */
package xyz.welrolor;

/**
 * One remote config value the module keeps; a fetch that changes it sets the new text.
 */
class ConfigResult {
    private String value;

    ConfigResult(String value) {
        this.value = value;
    }

    String getValue() {
        return value;
    }

    void setValue(String value) {
        this.value = value;
    }
}

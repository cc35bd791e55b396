/*
 * The constructor accepts the key and the iv, but stores and checks neither.
 */
package xyz.welrolor;

/**
 * Base of the shared key classes, built from their two hex strings. By this project's rules it
 * decodes nothing: every name built with it is used as the text it is written as.
 */
public class CipherBase {
    public CipherBase(String key, String iv) {
    }
}

/*
 * Supplies the cipher passed into each FieldDesc, fetched from CryptoConfig.getInstance() on every
 * call.
 */
package xyz.welrolor;

/**
 * The cipher that ItemRecord and SyncRecord hand to their fields: the records' shared one.
 */
public class FieldKeys {
    public static CipherBase key() {
        return CryptoConfig.getInstance();
    }
}

/*
 * Same lazy, lock-guarded singleton as BackupCipherKeys, but built from a different pair of hex
 * strings. CacheConfig and ConfigKeys pass this instance to their FieldDesc objects. A failed
 * construction prints the error and returns null, and later calls retry.
 */
package xyz.welrolor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class CipherKeys extends CipherBase {
    private static CipherKeys instance;

    public CipherKeys() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("BAC71191CC0FF8FF06D442FFEB6E6DB9", "BC9CF0E115EB5F7FBCF110F818660B47");
    }

    public static CipherKeys getInstance() {
        CipherKeys cipherKeys = instance;
        if (cipherKeys != null) {
            return cipherKeys;
        }
        synchronized (CipherKeys.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new CipherKeys();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }
}

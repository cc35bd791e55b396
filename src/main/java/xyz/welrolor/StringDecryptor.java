/*
 * Supplies one lazily built, shared decryptor whose key material is fixed in the constructor.
 */
package xyz.welrolor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Decryptor for the hex literals in EncryptedStrings. Every constant there goes through the single
 * instance returned by getInstance().
 */
public class StringDecryptor extends CipherBase {
    private static StringDecryptor instance;

    public StringDecryptor() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Both fixed hex strings go to CipherBase, which may throw any of the declared crypto
        // exceptions.
        super("F41047D0A020020E5109D9C7AF8E0F52", "2A088031B6130360DC7D54BE3717C587");
    }

    public static StringDecryptor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The second null check under the lock stops two threads that both passed the first check
        // from each building an instance.
        synchronized (StringDecryptor.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new StringDecryptor();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }
}

/*
 * Creates one shared CipherBase, lazily, from a fixed pair of hex strings; NotifyKeys passes it to
 * every FieldDesc it builds. getInstance checks the field once without a lock and again inside a
 * lock on the class. If the constructor throws, the stack trace is printed, null is returned, and
 * the next call tries again.
 */
package xyz.welrolor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class BackupCipherKeys extends CipherBase {
    private static BackupCipherKeys instance;

    public BackupCipherKeys() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        super("9E7BDDBE6A7932338BE71A18793AC6BB", "536C432539C7303038B33123D0EE5B0C");
    }

    public static BackupCipherKeys getInstance() {
        BackupCipherKeys backupCipherKeys = instance;
        if (backupCipherKeys != null) {
            return backupCipherKeys;
        }
        // The second check stops two threads that both saw null from each building an instance.
        synchronized (BackupCipherKeys.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new BackupCipherKeys();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }
}

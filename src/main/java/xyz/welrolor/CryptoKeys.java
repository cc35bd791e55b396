/*
 * Lazily creates one shared CryptoKeys, a CipherBase built from two fixed hex strings, using
 * double-checked locking so that only the first callers take the lock.
 */
package xyz.welrolor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class CryptoKeys extends CipherBase {
	private static CryptoKeys instance;

	public CryptoKeys() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		super("9D074D3A9815695F2E561F600BC25536", "45D3E49D9D4A5FC6A5297F27E66C63CC");
	}
	/**
	 * Get singleton instance
	 */
	public static CryptoKeys getInstance() {
		if (instance != null)
			return instance;
		synchronized(CryptoKeys.class)
		{

			if (instance != null)
				return instance;
			// If construction throws, the stack trace is printed and null is returned; instance
			// stays null, so a later call tries again.
			try {
				instance = new CryptoKeys();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return instance;
		}
	}
}

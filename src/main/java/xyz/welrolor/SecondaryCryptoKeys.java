/*
 * Lazily creates one shared SecondaryCryptoKeys, a CipherBase built from a second pair of fixed
 * hex strings; SecondaryKeys builds its names with it.
 */
package xyz.welrolor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecondaryCryptoKeys extends CipherBase{
	private static SecondaryCryptoKeys instance;

	public SecondaryCryptoKeys() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		super("1C05A1467FEAF2BE88BD9E39AAF03F22", "1F3AA9CF3FE573BA02B81AF99EBF345F");
	}


	/**
	 * The unlocked check skips the lock once an instance exists. If construction fails, the stack
	 * trace is printed and null is returned, so later calls retry.
	 */
	public static SecondaryCryptoKeys getInstance() {
			if (instance != null)
				return instance;
			synchronized(SecondaryCryptoKeys.class)
			{

				if (instance != null)
					return instance;
				try {
					instance = new SecondaryCryptoKeys();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				return instance;
			}


	}
}

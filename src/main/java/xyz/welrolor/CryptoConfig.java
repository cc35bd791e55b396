/*
 * Provides one shared CipherBase built from two fixed hex strings, created lazily by getInstance
 * using double-checked locking on the volatile field.
 */
package xyz.welrolor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class CryptoConfig extends CipherBase {
	
	private static volatile CryptoConfig instance;


	public CryptoConfig() throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		super("65BCAA79C9139BBC63CDAD4739DA44F1", "4A623BDF2EBC49B285B612833F3BD5E9");
	}

	public static CryptoConfig getInstance() {
		
		if (instance != null){
			return instance;
		}
		
		// The second check under the lock stops two racing threads from both constructing; if
		// construction throws, the trace is printed, null is returned and the next call tries
		// again.
		synchronized (CryptoConfig.class) {
			
			if (instance != null){
				return instance;
			}
			
			try {
				instance = new CryptoConfig();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return instance;
		}
	}

}

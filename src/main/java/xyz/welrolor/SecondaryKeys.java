/*
 * Holds further names, each the name of a FieldDesc built from a hex string, type code 11, id 0
 * and the SecondaryCryptoKeys singleton. All of them are computed once when this class loads.
 * Loading it runs SecondaryCryptoKeys.getInstance, so the key object exists before the first name
 * is made.
 */
package xyz.welrolor;

public class SecondaryKeys {
	public static final String LOG_TAG = new FieldDesc("F9F8B14CD7D8A690429678121498BB0A", (byte)11, (short)0, SecondaryCryptoKeys.getInstance()).getName();
	public static final String CONFIG_FILE = new FieldDesc("F6DE1BF3F50826DB15B588411FF6C09A", (byte)11, (short)0, SecondaryCryptoKeys.getInstance()).getName();
	public static final String KEY_DEBUG = new FieldDesc("5DFFF7E38763D5F0776A314C14A1C3AE", (byte)11, (short)0, SecondaryCryptoKeys.getInstance()).getName();
	public static final String KEY_VERBOSE = new FieldDesc("F3EA5A8FCC70F1FE73D99F68FF64DA6B", (byte)11, (short)0, SecondaryCryptoKeys.getInstance()).getName();
	public static final String KEY_CRASH_APP_ID = new FieldDesc("C95B8536A58C28D58068521BBCFDB8C1", (byte)11, (short)0, SecondaryCryptoKeys.getInstance()).getName();
	public static final String KEY_CRASH_TEST_MODE = new FieldDesc("020CB6CB6E3C5CF76D5AC1A515F1DC82820B44252CF1F79FC4E843BD985BC94C", (byte)11, (short)0, SecondaryCryptoKeys.getInstance()).getName();
}

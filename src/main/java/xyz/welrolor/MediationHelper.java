/*
 * Pulls typed values out of an adapter's load-data map by fixed keys, and logs SDK and
 * availability events through a logger named "Mediation".
 */
package xyz.welrolor;

import android.content.Context;

import java.util.Map;

/**
 * Reads an adapter's load data. The mediation layer itself is not part of this code, so the
 * notifications only log.
 */
public class MediationHelper
{
	public static final String KEY_REMOTE_CONFIG = "remote_config";
	public static final String KEY_ITEM = "item";

	private static final NamedLogger LOGGER = LoggerFactory.getLogger("Mediation");

	/**
	 * Returns null when the key is absent, and throws ClassCastException when the value there is
	 * of another type; getItem behaves the same.
	 */
	public static RemoteConfig getRemoteConfig(Map<String, Object> data)
	{
		return (RemoteConfig) data.get(KEY_REMOTE_CONFIG);
	}

	public static Item getItem(Map<String, Object> data)
	{
		return (Item) data.get(KEY_ITEM);
	}

	public static void notifySdkInitialized(Context context, String network)
	{
		LOGGER.debug(network + " initialized");
	}

	public static void notifyAdAvailable(Context context)
	{
		LOGGER.debug("ad available");
	}
}

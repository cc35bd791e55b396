/*
 * Names shared across the adapter: its logger name, a start-time extra key and a network id.
 */
package xyz.welrolor;

public class ConstantStrings
{
	public static final String VUNGLE_LOGGER_NAME = "VungleAdapter";
	public static final String EXTRA_START_TIME = "start_time";
	public static final String NETWORK_VUNGLE = "vungle";
}

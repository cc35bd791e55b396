/*
 * Holds one immutable name, set at construction and returned unchanged by getName.
 */
package xyz.welrolor;

/**
 * A network's remote settings; its name is the network's app id.
 */
public class RemoteConfig
{
	private final String name;

	public RemoteConfig(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}

/*
 * Lets a caller look up an extra value by its string key.
 */
package xyz.welrolor;

public interface ExtrasProvider
{
	Object getExtra(String key);
}

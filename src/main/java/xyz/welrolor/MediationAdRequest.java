/*
 * Carries a request's extras as a map from string key to value.
 */
package xyz.welrolor;

import java.util.Map;

public interface MediationAdRequest
{
	Map<String, Object> getExtras();
}

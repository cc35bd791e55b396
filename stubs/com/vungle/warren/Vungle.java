// Stand-in for the Vungle ad SDK's entry point (com.vungle.warren.Vungle); the real SDK is not
// part of this build. Init always succeeds, a load caches the placement at once, and a play shows
// a cached placement once, reporting later on the main thread as the SDK does.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class Vungle
{
	private static final Set<String> cached = new HashSet<>();
	private static boolean initialized;

	public static void init(String appId, Context context, InitCallback callback)
	{
		initialized = true;
		callback.onSuccess();
	}

	public static boolean isInitialized()
	{
		return initialized;
	}

	/**
	 * Loads even before init here; the Vungle SDK reports a load made before init as an error.
	 */
	public static void loadAd(String placementId, LoadAdCallback callback)
	{
		cached.add(placementId);
		callback.onAdLoad(placementId);
	}

	public static boolean canPlayAd(String placementId)
	{
		return cached.contains(placementId);
	}

	public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback)
	{
		final boolean playable = cached.remove(placementId);
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (!playable)
				{
					callback.onError(placementId, new IllegalStateException("no ad cached"));
					return;
				}
				callback.onAdStart(placementId);
				callback.onAdEnd(placementId, true, false);
			}
		});
	}
}

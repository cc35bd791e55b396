/*
 * Holds the load and show listeners for one ad placement and forwards each notify call to one of
 * them. The loaded and failed notifications also log their timing through the Vungle-named logger.
 * Listeners can be replaced or cleared at any time, and every notify checks for null, so events
 * that arrive after clearListeners are dropped without error. extras and loadData are only stored
 * by the setters.
 */
package xyz.welrolor;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.Map;

/**
 * One placement's load and show listeners. Load events go to the load listener, show events to the
 * show listener; a cleared listener gets nothing.
 */
public class CallbackList<T>
{
	private static final NamedLogger LOGGER = LoggerFactory.getLogger(ConstantStrings.VUNGLE_LOGGER_NAME);

	private MediationAdListener<T> loadListener;
	private MediationAdListener<T> showListener;
	private Map<String, Object> extras;
	private Map<String, Object> loadData;

	public void setLoadListener(MediationAdListener<T> loadListener)
	{
		this.loadListener = loadListener;
	}

	public void setShowListener(MediationAdListener<T> showListener)
	{
		this.showListener = showListener;
	}

	public void setExtras(Map<String, Object> extras)
	{
		this.extras = extras;
	}

	public void setLoadData(Map<String, Object> loadData)
	{
		this.loadData = loadData;
	}

	public void clearListeners()
	{
		loadListener = null;
		showListener = null;
	}

	public void notifyLoadStarted(T ad)
	{
		if (loadListener != null)
			loadListener.onAdLoadStarted(ad);
	}

	public void notifyLoaded(T ad, long loadMillis)
	{
		// The message is logged before the null check, so it is written even when no load listener
		// is set.
		LOGGER.debug("loaded in " + loadMillis + " ms");
		if (loadListener != null)
			loadListener.onAdLoaded(ad);
	}

	public void notifyLoadFailed(T ad, int code, long loadMillis)
	{
		LOGGER.debug("load failed with " + code + " in " + loadMillis + " ms");
		if (loadListener != null)
			loadListener.onAdLoadFailed(ad, code);
	}

	public void notifyShown(T ad)
	{
		if (showListener != null)
			showListener.onAdShown(ad);
	}

	public void notifyShowFailed(T ad, int code)
	{
		if (showListener != null)
			showListener.onAdShowFailed(ad, code);
	}

	public void notifyRewarded(T ad, RewardItem reward)
	{
		if (showListener != null)
			showListener.onRewarded(ad, reward);
	}
}

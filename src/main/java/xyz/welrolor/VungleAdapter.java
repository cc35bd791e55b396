/*
 * Serves rewarded ads for one Vungle placement per instance; instances and per-placement callback
 * lists live in static maps keyed by placement id. loadAd starts SDK initialization if needed,
 * checks the requested placement, and answers at once when an ad is already playable. Otherwise it
 * registers the listener and asks the SDK to load. Results return through VungleLoadCallback and
 * VunglePlayCallback via the same callback list.
 */
package xyz.welrolor;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.HashMap;
import java.util.Map;

public class VungleAdapter implements MediationRewardedAd, ExtrasProvider
{
	private static final NamedLogger LOGGER = LoggerFactory.getLogger(ConstantStrings.VUNGLE_LOGGER_NAME);
	private static final Map<String, VungleAdapter> adInstances = new HashMap<>();
	private static final Map<String, CallbackList<MediationAd>> callbackLists = new HashMap<>();

	private final String placementId;
	private Context appContext;
	private Long startTime;

	/**
	 * Set before Vungle.init and cleared by VungleInitCallback on success or error, so initVungle
	 * does not start a second initialization while one is pending.
	 */
	static boolean initializing = false;

	private VungleAdapter(String placementId) {
		if (TextUtils.isEmpty(placementId))
			throw new IllegalArgumentException();

		this.placementId = placementId;
	}

	/**
	 * Synchronized on the class, so calls for the same id share one instance; an empty id returns
	 * null and never reaches the throwing constructor.
	 */
	public synchronized static VungleAdapter getInstance(String placementId) {
		if ( TextUtils.isEmpty(placementId) )
			return null;

		VungleAdapter adapter = adInstances.get(placementId);
		if ( adapter != null )
			return adapter;

		adapter = new VungleAdapter(placementId);
		adInstances.put(placementId, adapter);
		return adapter;
	}

	private static void initVungle(Context context, String appId) {
		if ( TextUtils.isEmpty(appId) )
			return;

		if ( Vungle.isInitialized() ) {
			return;
		}
		if ( initializing )
			return;

		Context appContext = context.getApplicationContext();

		initializing = true;
		Vungle.init(appId, context.getApplicationContext(),
				new VungleInitCallback(appContext));
	}

	/**
	 * Created lazily per placement and never removed, so the same list is reused across loads and
	 * shows.
	 */
	private CallbackList<MediationAd> getCallbackList()
	{
		CallbackList<MediationAd> callbackList = callbackLists.get(placementId);
		if (callbackList != null)
		{
			return callbackList;
		}

		callbackList = new CallbackList<>();
		callbackLists.put(placementId, callbackList);

		return callbackList;
	}

	@Override
	public void destroy() {
		getCallbackList().clearListeners();
	}

	@Override
	public Object getExtra(String key)
	{
		if ( ConstantStrings.EXTRA_START_TIME.equals(key) )
			return startTime;

		return null;
	}

	@Override
	public void loadAd(Context context, MediationAdRequest iMediationAdRequest, Map<String, Object> data, MediationAdListener<MediationAd> listener) {
		RemoteConfig remoteConfig = MediationHelper.getRemoteConfig(data);
		Item item = MediationHelper.getItem(data);
		startTime = item.getStartTime();
		appContext = context.getApplicationContext();
		CallbackList<MediationAd> callbackList = getCallbackList();
		callbackList.setExtras(data);

		// A missing app id and a placement mismatch both fail with 100001; SDK initialization
		// starts before the placement check.
		if ( TextUtils.isEmpty(remoteConfig.getName()) ) {
			listener.onAdLoadFailed(this, 100001);
			return;
		}

		initVungle(context, remoteConfig.getName());
		if ( ! placementId.equals(item.getPlacementId()) ) {
			listener.onAdLoadFailed(this, 100001);
			return;
		}

		// An already cached ad goes straight to the listener, without storing it or signalling
		// load start.
		if ( Vungle.canPlayAd(placementId) ) {
			listener.onAdLoaded(this);
			return;
		}

		callbackList.setLoadListener(listener);
		callbackList.setLoadData(data);
		callbackList.notifyLoadStarted(this);

		// This local shadows the field: it is the base for measuring load duration, so a load that
		// finishes 1500 ms later reports 1500.
		long startTime = SystemClock.elapsedRealtime();
		Vungle.loadAd(placementId, new VungleLoadCallback(this, callbackList, startTime));
	}

	@Override
	public void showAd(MediationAdRequest iMediationAdRequest, MediationAdListener<MediationAd> listener) {
		CallbackList<MediationAd> callbackList = getCallbackList();
		callbackList.setExtras(iMediationAdRequest != null ?
				iMediationAdRequest.getExtras() : null);
		callbackList.setShowListener(listener);

		if ( ! Vungle.canPlayAd(placementId) ) {
			callbackList.notifyShowFailed(this, 100008);
			return;
		}

		Vungle.playAd(placementId, new AdConfig(), new VunglePlayCallback(this, callbackList));
		// Shown is reported as soon as playAd returns, regardless of the SDK's start callback.
		callbackList.notifyShown(this);
	}

	@Override
	public boolean isAdPlayable()
	{
		return Vungle.canPlayAd(placementId);
	}
}

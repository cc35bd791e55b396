/*
 * Checks the Vungle rewarded-ad adapter against the stub SDK. listener records each callback as a
 * string, and assertEvents compares that record and clears it. Tests idle the looper of
 * MediationAd.MEDIATION_THREAD_HANDLER to wait for load work, while the stub's play results arrive
 * on the main looper. data builds the map loadAd reads, with the app id in a RemoteConfig and the
 * placement id in an Item. Each test uses its own placement id, since the stub keeps cached
 * placements in a static set.
 */
package xyz.welrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.reward.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VungleAdapterTest
{
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Synchronized, since callbacks can come from the mediation thread as well as the test thread.
	 */
	private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	private final MediationAdListener<MediationAd> listener = new MediationAdListener<MediationAd>()
	{
		public void onAdLoadStarted(MediationAd ad) { events.add("started"); }
		public void onAdLoaded(MediationAd ad) { events.add("loaded"); }
		public void onAdLoadFailed(MediationAd ad, int code) { events.add("loadFailed " + code); }
		public void onAdShown(MediationAd ad) { events.add("shown"); }
		public void onAdShowFailed(MediationAd ad, int code) { events.add("showFailed " + code); }
		public void onRewarded(MediationAd ad, RewardItem reward) { events.add("rewarded " + reward.getAmount()); }
	};

	private static Map<String, Object> data(String appId, String placementId)
	{
		Item item = new Item();
		item.setPlacementId(placementId);
		Map<String, Object> data = new HashMap<>();
		data.put(MediationHelper.KEY_REMOTE_CONFIG, new RemoteConfig(appId));
		data.put(MediationHelper.KEY_ITEM, item);
		return data;
	}

	private static ShadowLooper mediationLooper()
	{
		return shadowOf(MediationAd.MEDIATION_THREAD_HANDLER.getLooper());
	}

	private void assertEvents(String... expected)
	{
		assertEquals(Arrays.asList(expected), events);
		events.clear();
	}

	@Test
	public void loadsShowsAndRewards()
	{
		VungleAdFactory factory = new VungleAdFactory();
		MediationRewardedAd ad = factory.getRewardedAd("key", "show");
		// The factory hands back the same ad for the same second argument, whatever the first.
		assertSame(ad, factory.getRewardedAd("other", "show"));

		ad.loadAd(context, null, data("app", "show"), listener);
		// Waits for the load work on the mediation thread, after which "started" and "loaded"
		// appear in that order.
		mediationLooper().idle();
		assertEvents("started", "loaded");
		ad.loadAd(context, null, data("app", "show"), listener);
		// A second load of an ad that is already loaded reports "loaded" with no "started" and no
		// looper step.
		assertEvents("loaded");

		ad.showAd(null, listener);
		// The stub posts play results to the main looper, so nothing is reported until that looper
		// runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEvents("shown", "rewarded 1");
	}

	@Test
	public void badLoadsAndEmptyShowFail()
	{
		MediationRewardedAd ad = new VungleAdFactory().getRewardedAd("key", "fail");
		ad.loadAd(context, null, data("", "fail"), listener);
		ad.loadAd(context, null, data("app", "another"), listener);
		ad.showAd(null, listener);
		// All three fail without any looper being idled. An empty app id and a placement other
		// than the ad's both give 100001, and showing with nothing loaded gives 100008.
		assertEvents("loadFailed 100001", "loadFailed 100001", "showFailed 100008");
	}

	@Test
	public void destroyDropsListeners()
	{
		MediationRewardedAd ad = new VungleAdFactory().getRewardedAd("key", "destroy");
		// While paused, the looper holds the load work until destroy has run.
		mediationLooper().pause();
		try
		{
			ad.loadAd(context, null, data("app", "destroy"), listener);
			ad.destroy();
			mediationLooper().idle();
		}
		finally
		{
			// This is in finally so the shared mediation looper is not left paused if idling
			// throws.
			mediationLooper().unPause();
		}
		// "started" comes from loadAd itself; the load work that runs after destroy reaches no
		// listener.
		assertEvents("started");
	}

	@Test
	public void holderReturnsTheViewEachSetterNamed()
	{
		AdViewHolder holder = new AdViewHolderBuilder(context, R.layout.native_ad)
				.setAdContainerId(R.id.ad_container).setStoreId(R.id.store)
				.setMediaContainerId(R.id.media_container).setIconId(R.id.icon)
				.setSponsoredId(R.id.sponsored).setTitleId(R.id.title).setBodyId(R.id.body)
				.createHolder(new FrameLayout(context));
		assertEquals(R.id.ad_container, holder.getAdContainer().getId());
		assertEquals(R.id.store, holder.getStoreView().getId());
		assertEquals(R.id.media_container, holder.getMediaContainer().getId());
		assertEquals(R.id.icon, holder.getIconView().getId());
		assertEquals(R.id.sponsored, holder.getSponsoredView().getId());
		assertEquals(R.id.title, holder.getTitleView().getId());
		assertEquals(R.id.body, holder.getBodyView().getId());
	}
}

/*
 * Checks what Tracker and UnityMessenger deliver to the game. The UnityPlayer stub logs each
 * message under UnityPlayer.TAG. received runs the main looper, turns those lines back into
 * "method: data" strings and clears the log, so every call, including those made through event,
 * sees only messages sent since the previous call and drops the rest. A UnityPlayerActivity is set
 * up before each test, and the tests drive Tracker.client directly to disconnect it or to mark a
 * purchase owned.
 */
package xyz.welrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    ActivityController<UnityPlayerActivity> game;

    @Before
    public void resumeGame() {
        // setup() creates, starts and resumes the activity, so each test begins with the game
        // running.
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    /** What the game received since the last call, as "method data". */
    static List<String> received() {
        // Runs what was posted to the main thread, so messages sent that way are logged before the
        // log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> result = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG))
            result.add(item.msg.substring(item.msg.indexOf('.') + 1));
        ShadowLog.clear();
        return result;
    }

    /** The one event of that name the game received since the last call. */
    static JSONObject event(String name) throws Exception {
        JSONObject found = null;
        for (String message : received()) {
            if (message.startsWith(name + ": ")) {
                // A second message with the same event name fails the test; if there is none at
                // all, the method returns null.
                assertEquals(null, found);
                found = new JSONObject(message.substring(name.length() + 2));
            }
        }
        return found;
    }

    @Test
    public void setupIsDeliveredAndDisconnectReconnects() throws Exception {
        // The first received() sees everything logged before the test body ran, including what was
        // sent during start-up.
        assertEquals(0, event(Keys.SESSION_ERROR_EVENT).getInt(Keys.KEY_CODE));
        assertTrue(Tracker.isActive());

        Tracker.client.disconnect();
        List<String> messages = received();
        assertTrue(messages.get(0), messages.get(0).startsWith(Keys.SESSION_START_EVENT + ": "));
        assertEquals(2, new JSONObject(messages.get(0).split(": ", 2)[1]).getInt(Keys.KEY_CODE));
        // Order is checked too: the start event must come before the error event.
        assertTrue(messages.get(1).startsWith(Keys.SESSION_ERROR_EVENT + ": "));
        assertTrue(Tracker.isActive());
        assertTrue(Tracker.hasNoSubscriptions());
    }

    @Test
    public void productDetailsForTypeAndSku() throws Exception {
        // Discards the start-up messages, so event() below finds only this call's result.
        received();
        String id = Tracker.fetchProducts("inapp", "gems");
        JSONObject result = event(Keys.FETCH_SUCCESS_EVENT);
        // The id returned by the call comes back under KEY_NAME, which pairs the result with its
        // request.
        assertEquals(id, result.getString(Keys.KEY_NAME));
        JSONObject details = result.getJSONArray(Keys.KEY_PURCHASES).getJSONObject(0);
        assertEquals("gems", details.getString("productId"));
        assertEquals("inapp", details.getString("type"));
    }

    @Test
    public void purchaseIsUnpaidAndNeedsLiveActivity() throws Exception {
        received();
        String id = Tracker.sendEvent("inapp", "gems");
        JSONObject result = event(Keys.PURCHASE_ERROR_EVENT);
        assertEquals(id, result.getString(Keys.KEY_NAME));
        assertEquals(TrackerClient.BILLING_UNAVAILABLE, result.getInt(Keys.KEY_CODE));
        assertEquals("gems", result.getString(Keys.KEY_SKU));

        game.get().finish();
        Tracker.sendEvent("inapp", "gems");
        // Robolectric's finish() only marks the activity as finishing and runs no lifecycle step,
        // yet the code is expected to change to 102.
        assertEquals(102, event(Keys.PURCHASE_ERROR_EVENT).getInt(Keys.KEY_CODE));
    }

    @Test
    public void ownedPurchasesAreListedAndConsumed() throws Exception {
        received();
        String id = Tracker.trackScreen("subs");
        JSONObject none = event(Keys.SCREEN_EVENT);
        assertEquals(id, none.getString(Keys.KEY_NAME));
        assertEquals(0, none.getJSONArray(Keys.KEY_ITEMS).length());

        Tracker.queryPurchases("subs", "vip", "token-1");
        JSONObject failed = event(Keys.QUERY_ERROR_EVENT);
        assertEquals(TrackerClient.ITEM_NOT_OWNED, failed.getInt(Keys.KEY_CODE));
        // The failure carries the token that was passed in as its message.
        assertEquals("token-1", failed.getString(Keys.KEY_MESSAGE));

        // A purchase update reaches the game; the purchase is then owned and can be consumed.
        Tracker.client.own("subs", "vip", "token-1");
        JSONObject update = event(Keys.ITEMS_EVENT);
        assertEquals("vip", update.getJSONArray(Keys.KEY_ITEMS).getJSONObject(0).getString("productId"));
        Tracker.trackScreen("subs");
        // Each event() call clears the log, so this sees only the second screen event.
        assertEquals(1, event(Keys.SCREEN_EVENT).getJSONArray(Keys.KEY_ITEMS).length());
        Tracker.queryPurchases("subs", "vip", "token-1");
        assertEquals(0, event(Keys.QUERY_SUCCESS_EVENT).getInt(Keys.KEY_CODE));
    }

    @Test
    public void messagesWaitWhileGameIsPausedAndKeepTheirOrder() {
        received();
        game.pause();
        UnityMessenger.sendMessage("Game", "first", "1");
        UnityMessenger.sendMessage("Game", "second", "2");
        // received() has just run the main looper, so an empty list means the messages were not
        // delivered even then.
        assertEquals(List.of(), received());
        game.resume();
        assertEquals(List.of("first: 1", "second: 2"), received());
    }
}

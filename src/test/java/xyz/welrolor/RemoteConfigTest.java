/*
 * Tests that remote config values reach the game and that later server changes arrive on the
 * polling interval. delivered() reads the messages the engine logs for the config target and
 * method and parses each JSON payload into name=value. It then clears the log, so each call sees
 * only new deliveries.
 */
package xyz.welrolor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    /** The remote config values the game received since the last call, as name=value. */
    static List<String> delivered() throws Exception {
        // Idle first so deliveries posted to the main looper are logged.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> result = new ArrayList<>();
        String prefix = ConfigKeys.MESSAGE_TARGET + "." + ConfigKeys.MESSAGE_METHOD + ": ";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            if (item.msg.startsWith(prefix)) {
                JSONObject payload = new JSONObject(item.msg.substring(prefix.length()));
                result.add(payload.getString(ConfigKeys.KEY_NAME) + "=" + payload.getString(ConfigKeys.KEY_VALUE));
            }
        }
        ShadowLog.clear();
        return result;
    }

    @Test
    public void valuesReachTheGameAndChangesFollowEachInterval() throws Exception {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        RemoteConfigServer.put("level", "3");
        RemoteConfigServer.put("speed", "fast");
        // A config without the module's settings: the interval stays one hour.
        RemoteConfigBridge.initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        List<String> first = delivered();
        // Delivery order is not fixed, so the first batch is sorted before comparing.
        first.sort(null);
        assertEquals(List.of("level=3", "speed=fast"), first);

        RemoteConfigServer.put("level", "4");
        // After 59 minutes nothing is sent; the 60th minute triggers a fetch, and only level,
        // whose value changed, is delivered again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));
        assertEquals(List.of(), delivered());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(List.of("level=4"), delivered());
    }
}

/*
 * Boots the launcher activity under Robolectric and prints each message logged under the engine's
 * log tag, as a smoke run with no assertion.
 */
package xyz.welrolor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric boots the app from its manifest with the shipped config; the engine's
 * launcher activity comes to the front, and what the game received is printed.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Idling the main looper runs the work the activity posted during setup, so its messages
        // are logged before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG))
            System.out.println("game received " + item.msg);
    }
}

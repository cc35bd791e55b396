/*
 * Tests the notification flow end to end under Robolectric: scheduling sets alarms, a fired alarm
 * posts a notification, its tap and delete intents report back, cancelling removes one alarm, and
 * raw payloads are parsed. Every check reads the events reported under the analytics log tag.
 * reported() drains these events after running queued main-looper work, so each call sees only
 * what happened since the previous one.
 */
package xyz.welrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sugame.unity.notification.NotificationReceiverActivity;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * System services of the test application; shadowOf on them exposes the scheduled alarms and
     * posted notifications.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** The notification events reported since the last call, each as its name's suffix after the prefix. */
    static List<String> reported() {
        // Run posted work first, or events reported through the main looper would be missed.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> result = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Analytics.TAG))
            if (item.msg.startsWith(NotifyKeys.KEY_PREFIX))
                result.add(item.msg.substring(NotifyKeys.KEY_PREFIX.length()));
        // Clearing the log makes the next call start empty.
        ShadowLog.clear();
        return result;
    }

    @Test
    public void scheduledNotificationIsShownTappedDismissedAndCancelled() throws Exception {
        long now = System.currentTimeMillis();
        // Two notifications with ids 1 and 2, due in one and two minutes; both are reported as
        // shown when scheduled, before any alarm fires.
        NotificationHelper.showNotification(1, "Title 1", "Body 1", 60000, "x1");
        NotificationHelper.showNotification(2, "Title 2", "Body 2", 120000, "x2");
        List<String> scheduled = reported();
        assertTrue(scheduled.get(0), scheduled.get(0).startsWith("1_" + NotifyKeys.EVENT_SHOWN + " {"));
        assertTrue(scheduled.get(0).contains("Title 1"));
        assertTrue(scheduled.get(1).startsWith("2_" + NotifyKeys.EVENT_SHOWN));
        List<ScheduledAlarm> pending = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, pending.size());
        // Trigger times are checked to within a second of now plus the delay, for example now +
        // 60000 for the first.
        assertEquals(now + 60000, pending.get(0).getTriggerAtMs(), 1000);
        assertEquals(now + 120000, pending.get(1).getTriggerAtMs(), 1000);

        // The alarm fires: the notification is posted and reported.
        pending.get(0).operation.send();
        assertTrue(reported().get(0).startsWith("1_" + NotifyKeys.ACTION_SCHEDULE));
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("Title 1", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body 1", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A tap opens the tap activity, which reports it and opens the launch activity.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // Building the activity from the saved content intent acts as the tap.
        NotificationReceiverActivity tapped = Robolectric.buildActivity(NotificationReceiverActivity.class, tap).setup().get();
        assertTrue(reported().get(0).startsWith("1_" + NotifyKeys.ACTION_CLICK));
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tapped.isFinishing());

        shown.deleteIntent.send();
        assertTrue(reported().get(0).startsWith("1_" + NotifyKeys.EVENT_DISMISS));

        NotificationHelper.cancelAlarm(2);
        // Cancelling is reported with a null payload, and only the alarm for id 2 goes; the first
        // one stays due at now + 60000.
        assertEquals(List.of("2_" + NotifyKeys.EVENT_CANCEL + " null"), reported());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(now + 60000, shadowOf(alarms).getScheduledAlarms().get(0).getTriggerAtMs(), 1000);
    }

    @Test
    public void payloadIsReportedAndTextThatIsNotJsonGivesMinusOne() {
        // The request code from the JSON becomes the event's prefix, here 5_.
        NotificationHelper.handlePayload("{\"" + NotifyKeys.KEY_REQUEST_CODE + "\": 5, \"" + NotifyKeys.KEY_TITLE + "\": \"T\"}");
        String payload = reported().get(0);
        assertTrue(payload, payload.startsWith("5_" + NotifyKeys.EVENT_PAYLOAD + " {"));
        assertTrue(payload.contains(NotifyKeys.KEY_TITLE + "=T"));
        NotificationHelper.handlePayload("not json");
        // Text that does not parse as JSON is reported with request code -1 and a null payload.
        assertEquals(List.of("-1_" + NotifyKeys.EVENT_PAYLOAD + " null"), reported());
    }
}

/*
 * Schedules, cancels and reports local notifications through Android's alarm and notification
 * services. init must run first, because every other method uses the application context it
 * stores. showNotification builds a Notification and three intents aimed at the receiver classes,
 * then sets an alarm whose broadcast carries the built Notification. cancelAlarm rebuilds a
 * matching broadcast to cancel that alarm. Each action is also reported through NotifyReports.
 */
package xyz.welrolor;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sugame.unity.notification.NotificationReceiver;
import com.sugame.unity.notification.NotificationReceiverActivity;

import org.json.JSONObject;

public class NotificationHelper {
    /**
     * Null until init runs; before then, the first use of the context throws NullPointerException.
     */
    private static Context appContext = null;
    static final String KEY_TYPE_NAME = NotifyKeys.KEY_TYPE_NAME;
    /**
     * KEY_ID is the NotifyKeys.KEY_REQUEST_CODE string, the same key that handlePayload and
     * jsonToMap read from JSON.
     */
    public static final String KEY_ID = NotifyKeys.KEY_REQUEST_CODE;
    public static final String KEY_TYPE = NotifyKeys.KEY_TYPE;
    public static final String KEY_TITLE = NotifyKeys.KEY_TITLE;
    public static final String KEY_BODY = NotifyKeys.KEY_BODY;
    public static final String KEY_TIMESTAMP = NotifyKeys.KEY_TIMESTAMP;
    public static final String KEY_EXTRA = NotifyKeys.KEY_EXTRA;
    private static final NamedLogger logger = LoggerFactory.getLogger(NotifyKeys.PREFS_NAME);

    /**
     * AlarmManager.cancel matches by request code and by an Intent equal under filterEquals (same
     * component and action; extras ignored). The id and ACTION_SCHEDULE here must therefore match
     * the ones showNotification uses.
     */
    public static void cancelAlarm(int id) {
        Intent intent = new Intent(appContext, NotificationReceiver.class);
        intent.setAction(NotifyKeys.ACTION_SCHEDULE);
        PendingIntent broadcast = PendingIntent.getBroadcast(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(broadcast);
        NotifyReports.reportCancelled(id);
    }

    public static void showNotification(int id, String title, String body, long delay, String extra) {
        // Notification channels exist only from API 26. The "default" channel is created on the
        // first call, and later calls find it and skip creation; the builder below uses the same
        // id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.getNotificationChannel("default") == null) {
                NotificationChannel notificationChannel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // The small icon is the app's own icon from ApplicationInfo.
        NotificationBuilder builder = new NotificationBuilder(appContext, "default").setContentTitle(title).setContentText(body).setAutoCancel(true).setSmallIcon(appContext.getApplicationInfo().icon);
        Intent intent = new Intent(appContext, NotificationReceiverActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_BODY, body);
        intent.putExtra(KEY_TIMESTAMP, delay);
        intent.putExtra(KEY_EXTRA, extra);
        // Using the id as request code keeps PendingIntents for different ids apart. For the same
        // id, FLAG_UPDATE_CURRENT replaces the extras of the earlier one.
        builder.setContentIntent(PendingIntent.getActivity(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent intent2 = new Intent(appContext, NotificationReceiver.class);
        // This broadcast is the delete intent, sent when the user dismisses the notification. Its
        // KEY_TYPE extra holds the NotifyKeys.KEY_TYPE string itself.
        intent2.setAction(NotifyKeys.ACTION_CLICK);
        intent2.putExtra(KEY_TYPE_NAME, NotifyKeys.ACTION_CLICK);
        intent2.putExtra(KEY_ID, id);
        intent2.putExtra(KEY_TYPE, NotifyKeys.KEY_TYPE);
        intent2.putExtra(KEY_TITLE, title);
        intent2.putExtra(KEY_BODY, body);
        intent2.putExtra(KEY_TIMESTAMP, delay);
        intent2.putExtra(KEY_EXTRA, extra);
        // This shares request code id with the alarm broadcast below, but its action differs, so
        // the two PendingIntents stay distinct.
        builder.setDeleteIntent(PendingIntent.getBroadcast(appContext, id, intent2, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.build();
        Intent intent3 = new Intent(appContext, NotificationReceiver.class);
        intent3.setAction(NotifyKeys.ACTION_SCHEDULE);
        intent3.putExtra(KEY_TYPE_NAME, NotifyKeys.ACTION_SCHEDULE);
        intent3.putExtra(KEY_ID, id);
        // The built Notification travels as a Parcelable extra, so the alarm's broadcast carries
        // it ready-made.
        intent3.putExtra(KEY_TYPE, notification);
        intent3.putExtra(KEY_TITLE, title);
        intent3.putExtra(KEY_BODY, body);
        intent3.putExtra(KEY_TIMESTAMP, delay);
        intent3.putExtra(KEY_EXTRA, extra);
        PendingIntent broadcast = PendingIntent.getBroadcast(appContext, id, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // delay is in milliseconds and added to the current wall-clock time; e.g. 60000 fires
        // about a minute from now.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, broadcast);
        // The report is made when the alarm is set, using the extras of the content intent.
        NotifyReports.reportScheduled(id, intent);
    }

    /**
     * Invalid JSON gives a null json and request code -1, and is still reported. Valid JSON
     * without the code key also gives -1.
     */
    public static void handlePayload(String payload) {
        JSONObject json;
        int requestCode = -1;
        try {
            json = new JSONObject(payload);
            requestCode = json.optInt(NotifyKeys.KEY_REQUEST_CODE, -1);
        } catch (Exception e) {
            json = null;
        }
        NotifyReports.reportPayload(requestCode, json);
    }

    /**
     * Stores the application context rather than the caller's context so it outlives any single
     * activity. The json is parsed with JsonMapper against EmptyConfig, which defines no fields.
     */
    public static void init(Context context, JSONObject json) {
        appContext = context.getApplicationContext();
        JsonMapper.parse(json, EmptyConfig.class);
    }
}

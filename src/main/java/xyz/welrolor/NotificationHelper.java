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

/**
 * Schedules local notifications through AlarmManager and reports each step to NotifyReports. init
 * must run first, since every method uses the stored application context.
 */
public class NotificationHelper {
    private static Context appContext = null;
    static final String KEY_TYPE_NAME = NotifyKeys.KEY_TYPE_NAME;
    public static final String KEY_ID = NotifyKeys.KEY_REQUEST_CODE;
    public static final String KEY_TYPE = NotifyKeys.KEY_TYPE;
    public static final String KEY_TITLE = NotifyKeys.KEY_TITLE;
    public static final String KEY_BODY = NotifyKeys.KEY_BODY;
    public static final String KEY_TIMESTAMP = NotifyKeys.KEY_TIMESTAMP;
    public static final String KEY_EXTRA = NotifyKeys.KEY_EXTRA;
    private static final NamedLogger logger = LoggerFactory.getLogger(NotifyKeys.PREFS_NAME);

    /**
     * Cancels only an alarm whose intent matches in receiver, action and request code; extras play
     * no part in the match.
     */
    public static void cancelAlarm(int i) {
        Context context = appContext;
        Intent intent = new Intent(context, (Class<?>) NotificationReceiver.class);
        intent.setAction(NotifyKeys.ACTION_SCHEDULE);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, i, intent, 268435456);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        alarmManager.cancel(broadcast);
        NotifyReports.reportCancelled(i);
    }

    public static void showNotification(int i, String str, String str2, long j, String str3) {
        Context context = appContext;
        // Notification channels exist only from API 26; the "default" channel is created once and
        // then reused.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            if (notificationManager.getNotificationChannel("default") == null) {
                NotificationChannel notificationChannel = new NotificationChannel("default", "default", 3);
                notificationChannel.enableLights(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationBuilder builder = new NotificationBuilder(context, "default").setContentTitle((CharSequence) str).setContentText(str2).setAutoCancel(true).setSmallIcon(context.getApplicationInfo().icon);
        Intent intent = new Intent(context, (Class<?>) NotificationReceiverActivity.class);
        intent.putExtra(KEY_ID, i);
        intent.putExtra(KEY_TITLE, str);
        intent.putExtra(KEY_BODY, str2);
        intent.putExtra(KEY_TIMESTAMP, j);
        intent.putExtra(KEY_EXTRA, str3);
        // The request code is part of every pending intent's identity, so each notification needs
        // its own id to keep its tap, delete and alarm intents apart.
        builder.setContentIntent(PendingIntent.getActivity(context, i, intent, 268435456));
        Intent intent2 = new Intent(context, (Class<?>) NotificationReceiver.class);
        intent2.setAction(NotifyKeys.ACTION_CLICK);
        intent2.putExtra(KEY_TYPE_NAME, NotifyKeys.ACTION_CLICK);
        intent2.putExtra(KEY_ID, i);
        intent2.putExtra(KEY_TYPE, NotifyKeys.KEY_TYPE);
        intent2.putExtra(KEY_TITLE, str);
        intent2.putExtra(KEY_BODY, str2);
        intent2.putExtra(KEY_TIMESTAMP, j);
        intent2.putExtra(KEY_EXTRA, str3);
        builder.setDeleteIntent(PendingIntent.getBroadcast(context, i, intent2, 268435456));
        Notification notification = builder.build();
        Intent intent3 = new Intent(context, (Class<?>) NotificationReceiver.class);
        intent3.setAction(NotifyKeys.ACTION_SCHEDULE);
        intent3.putExtra(KEY_TYPE_NAME, NotifyKeys.ACTION_SCHEDULE);
        intent3.putExtra(KEY_ID, i);
        intent3.putExtra(KEY_TYPE, notification);
        intent3.putExtra(KEY_TITLE, str);
        intent3.putExtra(KEY_BODY, str2);
        intent3.putExtra(KEY_TIMESTAMP, j);
        intent3.putExtra(KEY_EXTRA, str3);
        PendingIntent broadcast = PendingIntent.getBroadcast(context, i, intent3, 268435456);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // j is a delay in milliseconds added to the current wall-clock time; e.g. 60000 fires
        // about a minute from now.
        alarmManager.set(0, System.currentTimeMillis() + j, broadcast);
        // Reports the extras of the tap intent, not the alarm intent.
        NotifyReports.reportScheduled(i, intent);
    }

    public static void handlePayload(String str) {
        JSONObject json;
        // An unparseable payload is still reported, with request code -1 and no parameters.
        int i = -1;
        try {
            json = new JSONObject(str);
            i = json.optInt(NotifyKeys.KEY_REQUEST_CODE, -1);
        } catch (Exception e) {
            json = null;
        }
        NotifyReports.reportPayload(i, json);
    }

    public static void init(Context context, JSONObject json) {
        appContext = context.getApplicationContext();
        EmptyConfig config = JsonMapper.parse(json, EmptyConfig.class);
    }
}

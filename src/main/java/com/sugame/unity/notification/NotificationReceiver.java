/*
 * Handles two broadcast actions, told apart by the intent action. The schedule action posts the
 * Notification carried in the intent under its id and reports it as received. The click action
 * only reports a dismissal, and any other action is ignored.
 */
package com.sugame.unity.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import xyz.welrolor.NotificationHelper;
import xyz.welrolor.NotifyKeys;
import xyz.welrolor.NotifyReports;

/**
 * Receives a scheduled notification's alarm, which posts it, and its delete intent, which reports
 * the dismissal.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id extra gives -1, which is then passed to notify and to the reports as it is.
        int id = intent.getIntExtra(NotificationHelper.KEY_ID, -1);
        if (NotifyKeys.ACTION_SCHEDULE.equals(intent.getAction())) {
            Notification notification = intent.getParcelableExtra(NotificationHelper.KEY_TYPE);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(id, notification);
            NotifyReports.reportReceived(id, intent);
        } else if (NotifyKeys.ACTION_CLICK.equals(intent.getAction())) {
            NotifyReports.reportDismissed(id, intent);
        }
    }
}

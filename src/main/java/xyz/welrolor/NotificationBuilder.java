/*
 * Wraps android.app.Notification.Builder so that one class serves every API level. Each setting is
 * passed unchanged to the wrapped builder, and build hands back the Notification that builder
 * produces.
 */
package xyz.welrolor;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Builds a local notification, on a channel from API 26 on; each setter returns this for chaining.
 */
public class NotificationBuilder {
    /**
     * Created once per instance and changed by every setter, so one NotificationBuilder describes
     * one notification.
     */
    private final Notification.Builder builder;

    /**
     * Below API 26 the channelId argument is ignored, because the plain builder constructor is
     * used.
     */
    public NotificationBuilder(Context context, String channelId) {
        // Channels exist only from API 26; below it the builder takes none.
        if (Build.VERSION.SDK_INT >= 26)
            this.builder = new Notification.Builder(context, channelId);
        else
            this.builder = new Notification.Builder(context);
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /**
     * The icon is a drawable resource id; Android refuses to post a notification that has no valid
     * small icon.
     */
    public NotificationBuilder setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public NotificationBuilder setContentIntent(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public NotificationBuilder setDeleteIntent(PendingIntent intent) {
        builder.setDeleteIntent(intent);
        return this;
    }

    public Notification build() {
        return builder.build();
    }
}

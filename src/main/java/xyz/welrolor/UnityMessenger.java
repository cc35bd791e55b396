/*
 * Queues messages for Unity and delivers them in arrival order, but only while ready is true. An
 * activity resume sets ready and drains the queue. markNotReady clears ready, so later sends wait
 * in the queue until the next resume. Focus gain also tries a drain, which does nothing unless
 * ready is set.
 */
package xyz.welrolor;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.LinkedList;

public class UnityMessenger {
    private static final LinkedList<UnityMessage> pendingMessages = new LinkedList<>();
    private static boolean ready;
    private static boolean focused;

    public static void markNotReady(Activity activity) {
        UnityMessenger.ready = false;
    }

    public static boolean hasUnityPlayer(Activity activity) {
        try {
            // Only fields declared on the activity's own class are scanned, not inherited ones,
            // and a field's type must be exactly UnityPlayer.
            for (Field f : activity.getClass().getDeclaredFields()) {
                if (f.getType() == UnityPlayer.class) {
                    return true;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    public static UnityPlayer getUnityPlayer(Activity activity) {
        try {
            for (Field f : activity.getClass().getDeclaredFields()) {
                if (f.getType() == UnityPlayer.class) {
                    // Allows a private field to be read. The method returns the first matching
                    // field's value, or null when no field matches or reflection fails.
                    f.setAccessible(true);
                    return (UnityPlayer) f.get(activity);
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public static void flushMessages() {
        if (!ready) {
            return;
        }

        UnityMessage message;
        while ((message = pendingMessages.poll()) != null) {
            UnityPlayer.UnitySendMessage(message.target, message.method, message.data);
        }
    }

    public static void sendMessage(String target, String method, String data) {
        // The message is queued before the ready check, so a send made while not ready is kept and
        // delivered at a later resume.
        pendingMessages.offer(new UnityMessage(target, method, data));

        if (!ready) {
            return;
        }

        UnityMessage message;
        while ((message = pendingMessages.poll()) != null) {
            UnityPlayer.UnitySendMessage(message.target, message.method, message.data);
        }
    }

    public static void onActivityResumed(Activity activity) {
        UnityMessenger.ready = true;
        flushMessages();
    }

    public static void onActivityPaused(Activity activity) {
        focused = false;
    }

    public static void onFocusGained(Activity activity) {
        focused = true;
        flushMessages();
    }
}

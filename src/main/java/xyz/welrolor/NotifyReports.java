/*
 * Logs notification events to Analytics under names built as KEY_PREFIX + request code + "_" +
 * event suffix. For example, request code 7 gives KEY_PREFIX followed by "7_" and the suffix.
 * Parameters are copied into a map under NotifyKeys names, either from an Intent's extras or from
 * a JSONObject. The map is null when the source is null, and reportCancelled sends none.
 */
package xyz.welrolor;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NotifyReports {
    public static void reportReceived(int requestCode, Intent intent) {
        // reportReceived takes ACTION_SCHEDULE as its event suffix.
        Analytics.logEventWithParams(NotifyKeys.KEY_PREFIX + requestCode + "_" + NotifyKeys.ACTION_SCHEDULE, intentToMap(intent));
    }

    /**
     * Missing extras become -1 for the id, 0 for the timestamp and null for the strings.
     * NotificationHelper stores the timestamp as a long, which getLongExtra needs; an extra of
     * another type would read as 0.
     */
    static Map<String, Object> intentToMap(Intent intent) {
        if (intent == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(NotifyKeys.KEY_REQUEST_CODE, intent.getIntExtra(NotificationHelper.KEY_ID, -1));
        map.put(NotifyKeys.KEY_TITLE, intent.getStringExtra(NotificationHelper.KEY_TITLE));
        map.put(NotifyKeys.KEY_BODY, intent.getStringExtra(NotificationHelper.KEY_BODY));
        map.put(NotifyKeys.KEY_TIMESTAMP, intent.getLongExtra(NotificationHelper.KEY_TIMESTAMP, 0L));
        map.put(NotifyKeys.KEY_EXTRA, intent.getStringExtra(NotificationHelper.KEY_EXTRA));
        return map;
    }

    static void reportCancelled(int requestCode) {
        Analytics.logEventWithParams(NotifyKeys.KEY_PREFIX + requestCode + "_" + NotifyKeys.EVENT_CANCEL, null);
    }

    /**
     * Maps the same keys as intentToMap. org.json's optString returns "" for a missing key, where
     * intentToMap gives null.
     */
    static Map<String, Object> jsonToMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(NotifyKeys.KEY_REQUEST_CODE, json.optInt(NotificationHelper.KEY_ID, -1));
        map.put(NotifyKeys.KEY_TITLE, json.optString(NotificationHelper.KEY_TITLE));
        map.put(NotifyKeys.KEY_BODY, json.optString(NotificationHelper.KEY_BODY));
        map.put(NotifyKeys.KEY_TIMESTAMP, json.optLong(NotificationHelper.KEY_TIMESTAMP, 0L));
        map.put(NotifyKeys.KEY_EXTRA, json.optString(NotificationHelper.KEY_EXTRA));
        return map;
    }

    static void reportPayload(int requestCode, JSONObject json) {
        Analytics.logEventWithParams(NotifyKeys.KEY_PREFIX + requestCode + "_" + NotifyKeys.EVENT_PAYLOAD, jsonToMap(json));
    }

    static void reportScheduled(int requestCode, Intent intent) {
        Analytics.logEventWithParams(NotifyKeys.KEY_PREFIX + requestCode + "_" + NotifyKeys.EVENT_SHOWN, intentToMap(intent));
    }

    public static void reportClicked(int requestCode, Intent intent) {
        Analytics.logEventWithParams(NotifyKeys.KEY_PREFIX + requestCode + "_" + NotifyKeys.ACTION_CLICK, intentToMap(intent));
    }

    public static void reportDismissed(int requestCode, Intent intent) {
        Analytics.logEventWithParams(NotifyKeys.KEY_PREFIX + requestCode + "_" + NotifyKeys.EVENT_DISMISS, intentToMap(intent));
    }
}

/*
 * Polls RemoteConfigServer and reports each new or changed value through a ReportTask posted to
 * TaskRunner. The static results map remembers the last value per key, so unchanged values are
 * never reported again. The refresh Runnable and the postDelayed at the end of fetch form a chain
 * that repeats on the main looper.
 */
package xyz.welrolor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Brings the remote config values to the game: each value is delivered once it is fetched, and
 * again whenever a later fetch, one refresh interval after the last, finds it changed.
 */
public class RemoteConfigBridge {
    private static final Map<String, ConfigResult> results = new HashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static CacheConfig settings;
    private static final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            fetch();
        }
    };

    /**
     * Fetches at once and then every refresh interval; a second call starts that over.
     */
    public static void initialize(Context context, JSONObject config) {
        settings = JsonMapper.parse(config, CacheConfig.class);
        // Removing the pending refresh first keeps a single chain, because fetch schedules the
        // next pass itself.
        handler.removeCallbacks(refresh);
        fetch();
    }

    private static void fetch() {
        for (Map.Entry<String, String> entry : RemoteConfigServer.fetch().entrySet()) {
            ConfigResult result = results.get(entry.getKey());
            if (result == null) {
                result = new ConfigResult(entry.getValue());
                results.put(entry.getKey(), result);
            } else if (result.getValue().equals(entry.getValue())) {
                continue;
            } else {
                result.setValue(entry.getValue());
            }
            // The task is given the shared ConfigResult object, not a copy of its value.
            final ReportTask task = new ReportTask(result, entry.getKey());
            TaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    task.execute();
                }
            });
        }
        // The delay is read from settings on every pass, so a later initialize changes the spacing
        // from its own fetch onward.
        handler.postDelayed(refresh, settings.getIntervalMillis());
    }

    /**
     * The JSON text the game receives for one value.
     */
    static String buildPayload(String name, String value) {
        JSONObject payload = new JSONObject();
        JsonUtil.put(payload, ConfigKeys.KEY_NAME, name);
        JsonUtil.put(payload, ConfigKeys.KEY_VALUE, value);
        return payload.toString();
    }
}

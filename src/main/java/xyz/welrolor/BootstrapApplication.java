/*
 * Runs app startup by reading a JSON config file, applying its debug and verbose flags, and
 * starting crash reporting when an app id is present. It then passes the same config to each
 * startup module in a fixed order before loading extensions.
 */
package xyz.welrolor;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONObject;

public class BootstrapApplication extends BaseApplication {
    private static final NamedLogger logger = LoggerFactory.getLogger(SecondaryKeys.LOG_TAG);
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the try block, so the static context is available even when a later step
        // throws.
        appContext = this;

        try {
            DebugConfig.init(this, false);

            String configJson = ConfigLoader.load(this, SecondaryKeys.CONFIG_FILE, logger);
            JSONObject config = new JSONObject(configJson);

            boolean debug = config.optBoolean(SecondaryKeys.KEY_DEBUG, false);
            if (debug) {
                DebugConfig.setDebug(true);
            }

            // Verbose only takes effect when debug is also true; a config with verbose alone is
            // ignored.
            if (debug && config.optBoolean(SecondaryKeys.KEY_VERBOSE, false)) {
                DebugConfig.setVerbose(true);
            }

            String crashKey = config.optString(SecondaryKeys.KEY_CRASH_APP_ID);
            if (!TextUtils.isEmpty(crashKey)) {
                boolean testMode = config.optBoolean(SecondaryKeys.KEY_CRASH_TEST_MODE, false);
                CrashReport.initCrashReport(this, crashKey, testMode);
            }

            Analytics.initialize(this, config);
            StartupModule.initialize(this, config);
            NotificationHelper.init(this, config);
            RemoteConfigBridge.initialize(this, config);
            Tracker.initialize(this, config);

            // A failed extension load is only printed, so it never aborts startup.
            try {
                ExtensionLoader.load(this, new ExtensionOptions().create());
            } catch (Throwable t) {
                t.printStackTrace();
            }

        } catch (Exception e) {
            // Any earlier failure, such as unparsable config JSON, is rethrown unchecked and ends
            // startup.
            throw new RuntimeException(e);
        }
    }
}

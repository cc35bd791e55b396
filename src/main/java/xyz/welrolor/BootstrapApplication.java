package xyz.welrolor;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONObject;

public class BootstrapApplication extends BaseApplication {
    private static final NamedLogger configKey = LoggerFactory.getLogger(SecondaryKeys.SECONDARY_KEY_1);
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        try {
            // Runs before the config is loaded, so debug state exists even if loading fails.
            DebugConfig.init(this, false);

            String configJson = ConfigLoader.load(this, SecondaryKeys.SECONDARY_KEY_2, configKey);
            JSONObject config = new JSONObject(configJson);

            boolean debug = config.optBoolean(SecondaryKeys.SECONDARY_KEY_3, false);
            if (debug) {
                DebugConfig.setDebug(true);
            }

            // Verbose is switched on only when debug is also enabled.
            if (debug && config.optBoolean(SecondaryKeys.SECONDARY_KEY_4, false)) {
                DebugConfig.setVerbose(true);
            }

            String crashKey = config.optString(SecondaryKeys.SECONDARY_KEY_5);
            // Crash reporting starts only when the config holds a non-empty key.
            if (!TextUtils.isEmpty(crashKey)) {
                boolean testMode = config.optBoolean(SecondaryKeys.SECONDARY_KEY_6, false);
                CrashReport.initCrashReport(this, crashKey, testMode);
            }

            Analytics.initialize(this, config);
            StartupModule.initialize(this, config);
            NotificationHelper.init(this, config);
            RemoteConfigBridge.initialize(this, config);
            Tracker.initialize(this, config);

            // Any extension failure, even an Error, is printed and startup continues. Other
            // failures above are rethrown and abort onCreate.
            try {
                ExtensionLoader.load(this, new ExtensionOptions().create());
            } catch (Throwable t) {
                t.printStackTrace();
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * Checks app start-up under Robolectric by reading back the log. The first test sees what the
 * start Robolectric runs before each test left behind. The others call startWith, which zips the
 * text into a temporary APK as the config asset and then runs onCreate of a new
 * BootstrapApplication whose getAssets returns that APK's assets. startWith clears ShadowLog
 * first, so logs and levelsWritten then see only that start.
 */
package xyz.welrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.ApkAssets;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * These are single JSON members, not whole objects: callers join them with commas inside
     * braces, as configSwitchesDebugVerboseAndCrashReporting does.
     */
    static final String DEBUG = "\"5DFFF7E38763D5F0776A314C14A1C3AE\": true";
    static final String VERBOSE = "\"F3EA5A8FCC70F1FE73D99F68FF64DA6B\": true";

    /** Starts the app once more, its config asset holding the given text. */
    static void startWith(String config) throws Exception {
        File apk = File.createTempFile("config", ".apk");
        apk.deleteOnExit();
        // Closing the stream writes the zip's central directory, and loadFromPath below needs the
        // finished archive, so the load comes after this block.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/" + SecondaryKeys.CONFIG_FILE));
            zip.write(config.getBytes("UTF-8"));
        }
        final AssetManager assets = new AssetManager.Builder().addApkAssets(ApkAssets.loadFromPath(apk.getPath())).build();
        ShadowLog.clear();
        // The instance initializer attaches the Robolectric application as base context, so
        // Context calls work, while getAssets hands out the temporary assets. onCreate is called
        // directly, outside any lifecycle.
        new BootstrapApplication() {
            { attachBaseContext(RuntimeEnvironment.getApplication()); }

            @Override
            public AssetManager getAssets() {
                return assets;
            }
        }.onCreate();
    }

    static List<String> logs(String tag, int level) {
        List<String> result = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            if (item.type == level)
                result.add(item.msg);
        return result;
    }

    /**
     * Writes "d" at debug and "v" at verbose through a new logger and returns what reached the
     * log. An empty list means both levels are off; ["d", "v"] means both are on.
     */
    static List<String> levelsWritten() {
        NamedLogger logger = LoggerFactory.getLogger("probe");
        logger.debug("d");
        logger.verbose("v");
        List<String> result = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("probe"))
            result.add(item.msg);
        return result;
    }

    @Test
    public void shippedConfigStartsEveryModule() {
        assertEquals(List.of("initialized"), logs(Analytics.TAG, Log.INFO));
        assertEquals(List.of("ran"), logs("StartupModule", Log.INFO));
        assertEquals(List.of("ran"), logs("ExtensionLoader", Log.INFO));
        assertTrue(ShadowLog.getLogsForTag("CrashReport").isEmpty());
        assertTrue(Tracker.isActive());
        assertEquals(List.of(), levelsWritten());
    }

    @Test
    public void configSwitchesDebugVerboseAndCrashReporting() throws Exception {
        startWith("{" + DEBUG + ", " + VERBOSE + ", \"C95B8536A58C28D58068521BBCFDB8C1\": \"app-7\","
                + " \"020CB6CB6E3C5CF76D5AC1A515F1DC82820B44252CF1F79FC4E843BD985BC94C\": true}");
        // The stub logs "started for " + appId and adds " in test mode" when its flag is true, so
        // this expects app-7 as the id and the flag set.
        assertEquals(List.of("started for app-7 in test mode"), logs("CrashReport", Log.INFO));
        assertEquals(List.of("d", "v"), levelsWritten());

        // Verbose goes on only with debug.
        startWith("{" + VERBOSE + ", \"C95B8536A58C28D58068521BBCFDB8C1\": \"app-8\"}");
        // Without the last member of the first config, the line carries no test mode.
        assertEquals(List.of("started for app-8"), logs("CrashReport", Log.INFO));
        assertEquals(List.of(), levelsWritten());
    }

    @Test
    public void configThatIsNotJsonAbortsStart() throws Exception {
        try {
            startWith("debug=true");
            // fail throws an AssertionError, which is not a RuntimeException, so the catch below
            // does not swallow it.
            fail("started");
        } catch (RuntimeException expected) {
        }
        assertTrue(logs(Analytics.TAG, Log.INFO).isEmpty());
    }

    @Test
    public void loggerWritesErrorsOnlyByDefault() {
        Logger.debug("L", "debug");
        Logger.verbose("L", "verbose");
        Logger.info("L", "info");
        Logger.warning("L", "warning");
        Logger.logError("L", "error");
        Logger.error("L", "error with cause", new Exception());
        List<String> written = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("L"))
            written.add(item.msg);
        // Only logError and error get through; the debug, verbose, info and warning lines are
        // dropped.
        assertEquals(List.of("error", "error with cause"), written);
    }

    @Test
    public void base64ImageDecodesToDrawable() {
        String png = "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR42mP4z8AAQQxwFgBB0gX7b/EWxwAAAABJRU5ErkJggg==";
        // The cast fails the test if anything other than a BitmapDrawable comes back.
        BitmapDrawable drawable = (BitmapDrawable) Base64Images.decodeBase64Drawable(RuntimeEnvironment.getApplication().getResources(), png);
        assertEquals(3, drawable.getBitmap().getWidth());
        assertEquals(2, drawable.getBitmap().getHeight());
    }
}

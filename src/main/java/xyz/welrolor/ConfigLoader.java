/*
 * Reads a named file from the APK's assets, decodes it as UTF-8, and logs it.
 */
package xyz.welrolor;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the app's bundled config asset.
 */
public class ConfigLoader {
    /**
     * The text of the asset of that name. A missing or unreadable asset is logged and thrown.
     */
    public static String load(Context context, String name, NamedLogger logger) throws IOException {
        // try-with-resources closes the stream both on success and when the error is rethrown.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; a read of 0 bytes
            // simply continues.
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer))
                out.write(buffer, 0, n);
            // Decoding waits until all bytes are collected, so a multi-byte UTF-8 character split
            // across two 4096-byte reads stays intact.
            String text = out.toString(StandardCharsets.UTF_8.name());
            logger.debug("config loaded: " + name);
            logger.verbose(text);
            return text;
        } catch (IOException e) {
            logger.error("config not readable: " + name, e);
            throw e;
        }
    }
}

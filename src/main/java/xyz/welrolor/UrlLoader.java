/*
 * Starts a new UrlRequestThread for each non-empty URL and returns at once; a null or empty URL
 * only logs a warning.
 */
package xyz.welrolor;

import android.text.TextUtils;

public class UrlLoader
{
    static final String TAG = "xyz.yn.cdb";

    public static void download(String urlString)
    {
        if (TextUtils.isEmpty(urlString))
        {
            Logger.warning(TAG, "url is null or empty");
            return;
        }

        new UrlRequestThread(urlString).start();
    }
}

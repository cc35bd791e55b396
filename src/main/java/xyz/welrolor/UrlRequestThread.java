/*
 * Issues a single GET on its own thread, logs the status code or the failure, and always releases
 * the connection.
 */
package xyz.welrolor;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one tracking request (a GET of the URL) for UrlLoader; the response body is not read.
 */
public class UrlRequestThread extends Thread {
    final String urlString;

    public UrlRequestThread(String urlString) {
        this.urlString = urlString;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            // A malformed URL fails in the URL constructor and a non-HTTP URL fails this cast;
            // both go to the catch with connection still null.
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            Logger.debug(UrlLoader.TAG, "response code: " + code + " for url: " + urlString);
        }
        catch ( Exception e ) {
            Logger.error(UrlLoader.TAG, "request failed for url: " + urlString, e);
        }
        finally {
            if ( connection != null )
                connection.disconnect();
        }
    }
}

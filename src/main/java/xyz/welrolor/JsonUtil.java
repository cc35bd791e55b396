/*
 * Wraps org.json calls so callers need not catch JSONException. put rethrows it as
 * IllegalArgumentException, and toJson maps text that does not parse to null.
 */
package xyz.welrolor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON calls for the billing bridge's events, without checked exceptions.
 */
public class JsonUtil {
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void append(JSONArray array, Object value) {
        // Adds value at the end of the array; no exception wrapping is needed here.
        array.put(value);
    }

    /**
     * The object the text holds, or null for text that is not a JSON object.
     */
    public static JSONObject toJson(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}

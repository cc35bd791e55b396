/*
 * Creates a record through its no-argument constructor and fills it from JSON. A class without an
 * accessible one fails, and so does a failing fromJson, both as IllegalArgumentException.
 */
package xyz.welrolor;

import org.json.JSONObject;

/**
 * Builds a record from JSON.
 */
public class JsonMapper {
    /**
     * A new instance of the type, filled by its fromJson. Any failure comes out unchecked.
     */
    public static <T extends Persistable> T parse(JSONObject json, Class<T> type) {
        try {
            T record = type.getDeclaredConstructor().newInstance();
            record.fromJson(json);
            return record;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}

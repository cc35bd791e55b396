/*
 * Declares paired save and load methods for two formats, a JSON object and a Protocol byte stream,
 * each able to throw SerializationException.
 */
package xyz.welrolor;

import org.json.JSONObject;

/**
 * A record that reads and writes itself as JSON and through the binary field Protocol.
 */
public interface Persistable {
    void read(Protocol protocol) throws SerializationException;

    void write(Protocol protocol) throws SerializationException;

    void toJson(JSONObject json) throws SerializationException;

    void fromJson(JSONObject json) throws SerializationException;
}

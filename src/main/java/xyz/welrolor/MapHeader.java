/*
 * Immutable triple of key type code, value type code and entry count, read before the entries
 * themselves.
 */
package xyz.welrolor;

/**
 * The start of a map: its key and value types and how many entries follow.
 */
public class MapHeader {
    public final byte keyType;
    public final byte valueType;
    public final int size;

    public MapHeader(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}

/*
 * Immutable pair of element type code and element count, read before the elements themselves.
 */
package xyz.welrolor;

/**
 * The start of a list: its element type and how many elements follow.
 */
public class ListHeader {
    public final byte elementType;
    public final int size;

    public ListHeader(byte elementType, int size) {
        this.elementType = elementType;
        this.size = size;
    }
}

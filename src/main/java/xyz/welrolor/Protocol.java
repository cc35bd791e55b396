/*
 * Encodes and decodes big-endian fixed-width numbers, length-prefixed UTF-8 strings and
 * type-tagged headers on one stream through two private helpers: put writes a long's low bytes
 * most significant first, and take reads them back into a long. Every typed method is a thin layer
 * over these. The begin and end methods with empty bodies let record code call matching pairs
 * without writing bytes. Write errors become ProtocolException and read errors TransportException.
 */
package xyz.welrolor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The binary field protocol the records read and write. A field is its type byte and its id; a
 * type of 0 ends a struct. Numbers are big-endian, a bool is one byte, a string is its UTF-8 length
 * and bytes, a list is its element type and size, a map its key type, value type and size.
 * Structs are framed by their fields alone, so their begin and end write nothing.
 */
public class Protocol {
    private final InputStream in;
    private final OutputStream out;

    /**
     * A reading Protocol has no output stream, so a write method called on it fails with
     * NullPointerException, and the same holds the other way round.
     */
    public Protocol(InputStream in) {
        this.in = in;
        this.out = null;
    }

    public Protocol(OutputStream out) {
        this.in = null;
        this.out = out;
    }

    /**
     * Writes the lowest bytes of value, highest first, and out.write keeps only the low eight bits
     * of each shifted int. For example, put(0x01020304, 4) shifts by 24, 16, 8 and 0 and writes 01
     * 02 03 04.
     */
    private void put(long value, int bytes) throws ProtocolException {
        try {
            for (int shift = 8 * (bytes - 1); shift >= 0; shift -= 8)
                out.write((int) (value >>> shift));
        } catch (IOException e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Builds the value most significant byte first. A short stream throws EOFException, which the
     * catch turns into a TransportException like any other read error, and bytes already read stay
     * consumed.
     */
    private long take(int bytes) throws TransportException {
        long value = 0;
        try {
            for (int i = 0; i < bytes; i++) {
                int b = in.read();
                if (b < 0)
                    throw new EOFException();
                value = (value << 8) | b;
            }
        } catch (IOException e) {
            throw new TransportException(e);
        }
        return value;
    }

    public void writeStructBegin(StructDesc struct) {
    }

    public void writeStructEnd() {
    }

    public void writeFieldBegin(FieldDesc field) throws ProtocolException {
        put(field.type, 1);
        put(field.id, 2);
    }

    public void writeFieldEnd() {
    }

    /**
     * One zero byte with no id, which readFieldBegin recognises without reading further.
     */
    public void writeFieldStop() throws ProtocolException {
        put(0, 1);
    }

    public void writeBool(boolean value) throws ProtocolException {
        put(value ? 1 : 0, 1);
    }

    public void writeInt(int value) throws ProtocolException {
        put(value, 4);
    }

    public void writeLong(long value) throws ProtocolException {
        put(value, 8);
    }

    /**
     * The length counts UTF-8 bytes, not chars, so a two-char string whose second char takes two
     * bytes writes length 3.
     */
    public void writeString(String value) throws ProtocolException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        for (byte b : bytes)
            put(b, 1);
    }

    public void writeListBegin(ListHeader list) throws ProtocolException {
        put(list.elementType, 1);
        writeInt(list.size);
    }

    public void writeListEnd() {
    }

    public void writeMapBegin(MapHeader map) throws ProtocolException {
        put(map.keyType, 1);
        put(map.valueType, 1);
        writeInt(map.size);
    }

    public void writeMapEnd() {
    }

    public void readStructBegin() {
    }

    public void readStructEnd() {
    }

    /**
     * The field stop gives a field of type 0 and id 0.
     */
    public FieldDesc readFieldBegin() throws TransportException {
        byte type = (byte) take(1);
        // The id is read only for a real field, which matches the single byte writeFieldStop
        // writes.
        short id = type == 0 ? 0 : (short) take(2);
        return new FieldDesc("", type, id, null);
    }

    public void readFieldEnd() {
    }

    public boolean readBool() throws TransportException {
        return take(1) != 0;
    }

    public int readInt() throws TransportException {
        // Truncating to int restores the sign: the bytes FF FF FF FF give the long 0xFFFFFFFF,
        // which becomes -1.
        return (int) take(4);
    }

    public long readLong() throws TransportException {
        return take(8);
    }

    public String readString() throws TransportException {
        byte[] bytes = new byte[readInt()];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) take(1);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public ListHeader readListBegin() throws TransportException {
        byte elementType = (byte) take(1);
        return new ListHeader(elementType, readInt());
    }

    public void readListEnd() {
    }

    public MapHeader readMapBegin() throws TransportException {
        byte keyType = (byte) take(1);
        byte valueType = (byte) take(1);
        return new MapHeader(keyType, valueType, readInt());
    }

    public void readMapEnd() {
    }
}

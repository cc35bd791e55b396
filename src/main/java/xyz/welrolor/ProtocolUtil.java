/*
 * Discards one value from a Protocol stream by reading exactly the bytes its type implies, so the
 * caller lands on the next field. Struct, map and list values recurse into their fields, entries
 * or elements.
 */
package xyz.welrolor;

/**
 * Reads past values that a record does not take.
 */
public class ProtocolUtil {
    /**
     * Consumes one value of the given type, nested structs, lists and maps included.
     */
    public static void skip(Protocol protocol, byte type) throws TransportException, ProtocolException {
        // These are the type codes used by SyncRecord's descriptors: 2 bool (1 byte), 8 int (4),
        // 10 long (8), 11 string, 12 struct, 13 map and 15 list.
        switch (type) {
            case 2:
                protocol.readBool();
                break;
            case 8:
                protocol.readInt();
                break;
            case 10:
                protocol.readLong();
                break;
            case 11:
                protocol.readString();
                break;
            case 12:
                protocol.readStructBegin();
                for (FieldDesc field = protocol.readFieldBegin(); field.type != 0; field = protocol.readFieldBegin()) {
                    skip(protocol, field.type);
                    protocol.readFieldEnd();
                }
                protocol.readStructEnd();
                break;
            case 13:
                MapHeader map = protocol.readMapBegin();
                // A map of two entries with int keys and string values consumes 6 header bytes,
                // then four skips that alternate key and value.
                for (int i = 0; i < map.size; i++) {
                    skip(protocol, map.keyType);
                    skip(protocol, map.valueType);
                }
                protocol.readMapEnd();
                break;
            case 15:
                ListHeader list = protocol.readListBegin();
                for (int i = 0; i < list.size; i++)
                    skip(protocol, list.elementType);
                protocol.readListEnd();
                break;
            default:
                // An unknown type, 0 included, ends skipping with the stream left just after the
                // type information already read.
                throw new ProtocolException("unknown type " + type);
        }
    }
}

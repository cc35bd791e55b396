/*
 * Checks that every record type converts without loss between JSON and the binary protocol.
 * filled() builds JSON with a distinct value for each static FieldDesc a record declares,
 * recursing for nested records and lists. canon() turns JSON into sorted maps with numbers widened
 * to long. Each record is parsed, written back, encoded, decoded, and decoded again behind a block
 * of unknown and mistyped fields that reading must get past.
 */
package xyz.welrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class RecordsTest {
    /**
     * Each type needs an accessible no-argument constructor, since read() creates instances by
     * reflection.
     */
    static final Class<?>[] RECORDS = {Account.class, Credential.class, CredentialBundle.class, SessionRecord.class,
            SessionListRecord.class, BookRecord.class, UserProfileRecord.class, ContactInfo.class, ContentRecord.class,
            ItemRecord.class, SyncRecord.class, StringMapRecord.class, CacheConfig.class, Config.class, EmptyConfig.class, Item.class};

    /** A JSON object with a value for every field the record declares. */
    static JSONObject filled(Class<?> type) throws Exception {
        JSONObject json = new JSONObject();
        for (FieldDesc f : fields(type)) {
            Object value;
            // Values derive from the field id so no two fields look alike: for id 3, type 8 gives
            // 10, type 10 gives 1000000000003 and type 11 gives "text 3".
            switch (f.type) {
                case 2: value = f.id % 2 == 0; break;
                case 8: value = f.id * 3 + 1; break;
                case 10: value = 1_000_000_000_000L + f.id; break;
                case 11: value = "text " + f.id; break;
                // Type 12 fields hold a nested record, filled as a SyncRecord; type 13 fields hold
                // a two-entry string map.
                case 12: value = filled(SyncRecord.class); break;
                case 13: value = new JSONObject().put("a", "1").put("b", "2"); break;
                default:
                    JSONArray list = new JSONArray();
                    // Any other type is a list. For SyncRecord it is a list of two lists: the
                    // first holds two Items, the second of which has startTime overridden to 7,
                    // and the second is empty. Elsewhere it holds two filled elements, Credential
                    // for CredentialBundle and SessionRecord otherwise.
                    if (type == SyncRecord.class) {
                        list.put(new JSONArray().put(filled(Item.class)).put(filled(Item.class).put("startTime", 7)));
                        list.put(new JSONArray());
                    } else {
                        Class<?> element = type == CredentialBundle.class ? Credential.class : SessionRecord.class;
                        list.put(filled(element)).put(filled(element));
                    }
                    value = list;
            }
            json.put(f.getName(), value);
        }
        return json;
    }

    static List<FieldDesc> fields(Class<?> type) throws Exception {
        List<FieldDesc> result = new ArrayList<>();
        for (Field f : type.getDeclaredFields())
            if (f.getType() == FieldDesc.class && Modifier.isStatic(f.getModifiers()))
                result.add((FieldDesc) f.get(null));
        return result;
    }

    /** JSON as sorted maps and lists, so that two texts compare by content. */
    static Object canon(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, canon(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++)
                list.add(canon(((JSONArray) value).get(i)));
            return list;
        }
        // Numbers are widened to long so an int and a long with equal value compare equal.
        return value instanceof Number ? ((Number) value).longValue() : value;
    }

    static JSONObject json(Persistable record) throws Exception {
        JSONObject json = new JSONObject();
        record.toJson(json);
        return json;
    }

    static Persistable read(Class<?> type, byte[] bytes) throws Exception {
        Persistable record = (Persistable) type.getDeclaredConstructor().newInstance();
        record.read(new Protocol(new ByteArrayInputStream(bytes)));
        return record;
    }

    static byte[] bytes(Persistable record) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        record.write(new Protocol(out));
        return out.toByteArray();
    }

    /** Fields the record does not know, of every kind the protocol writes, and each known id with another type. */
    static byte[] unknownFields(Class<?> type) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Protocol p = new Protocol(out);
        // Unknown ids 900 to 903 carry a nested record, a list holding one list of two strings, a
        // one-entry map from 5 to true, and a long; decoding must skip each one whole.
        p.writeFieldBegin(new FieldDesc("", (byte) 12, (short) 900, null));
        JsonMapper.parse(filled(SyncRecord.class), SyncRecord.class).write(p);
        p.writeFieldBegin(new FieldDesc("", (byte) 15, (short) 901, null));
        p.writeListBegin(new ListHeader((byte) 15, 1));
        p.writeListBegin(new ListHeader((byte) 11, 2));
        p.writeString("x");
        p.writeString("y");
        p.writeFieldBegin(new FieldDesc("", (byte) 13, (short) 902, null));
        p.writeMapBegin(new MapHeader((byte) 8, (byte) 2, 1));
        p.writeInt(5);
        p.writeBool(true);
        p.writeFieldBegin(new FieldDesc("", (byte) 10, (short) 903, null));
        p.writeLong(9);
        // Each known id is then repeated with a different type: a string where the record expects
        // type 10 and a long -5 otherwise. Decoding must get past these without failing.
        for (FieldDesc known : fields(type)) {
            p.writeFieldBegin(new FieldDesc("", known.type == 10 ? (byte) 11 : (byte) 10, known.id, null));
            if (known.type == 10)
                p.writeString("wrong type");
            else
                p.writeLong(-5);
        }
        return out.toByteArray();
    }

    @Test
    public void everyRecordRoundTripsThroughJsonAndProtocol() throws Exception {
        for (Class<?> type : RECORDS) {
            @SuppressWarnings("unchecked")
            Persistable record = JsonMapper.parse(filled(type), (Class<Persistable>) type);
            String name = type.getSimpleName();
            // Every record except EmptyConfig must differ from a default instance, showing the
            // filled values were taken.
            if (type != EmptyConfig.class)
                assertNotEquals(name, type.getDeclaredConstructor().newInstance(), record);
            // Every field read from JSON is written back under the same name with the same value.
            assertEquals(name, canon(filled(type)), canon(json(record)));
            assertEquals(name, record, JsonMapper.parse(json(record), record.getClass()));

            // Binary round trip: write, read into a fresh instance, then compare both equality and
            // JSON.
            Persistable copy = read(type, bytes(record));
            assertEquals(name, record, copy);
            assertEquals(name, canon(json(record)), canon(json(copy)));

            // The unknown block comes first and the record's own bytes follow, so a reader that
            // skips correctly still ends with the record's values.
            ByteArrayOutputStream both = new ByteArrayOutputStream();
            both.write(unknownFields(type));
            both.write(bytes(record));
            assertEquals(name, canon(json(record)), canon(json(read(type, both.toByteArray()))));
        }
    }

    @Test(expected = TransportException.class)
    public void truncatedStreamFails() throws Exception {
        // Dropping the last three bytes of an encoded Account must make reading throw
        // TransportException rather than return a partial record.
        byte[] whole = bytes(JsonMapper.parse(filled(Account.class), Account.class));
        byte[] cut = new byte[whole.length - 3];
        System.arraycopy(whole, 0, cut, 0, cut.length);
        read(Account.class, cut);
    }

    @Test
    public void hiddenNamesStayAsWritten() {
        // These constants are compared as exact strings, so any change to them fails here.
        assertEquals("5BA7357358CF9246C00D970D27173C32", Keys.LOG_TAG);
        assertEquals("0D4FF377B20CA3D2637284E7E313FBA4", ConfigKeys.MESSAGE_TARGET);
        assertEquals("F6DE1BF3F50826DB15B588411FF6C09A", SecondaryKeys.CONFIG_FILE);
        assertEquals("C3C55347B5C37B5C7C083C6459FEA911", NotifyKeys.ACTION_SCHEDULE);
        assertNotNull(EncryptedStrings.constant01);
    }
}

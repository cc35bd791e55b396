/*
 * Carries one record of two booleans, eight numbers, four optional strings and an optional list of
 * lists of Item. It converts the record both ways, to a JSON object keyed by descriptor names and
 * to a Protocol stream keyed by field id and type. write emits the fields in id order and ends
 * with a stop marker, and read loops over field headers until that marker, loading each known id
 * whose type matches and skipping the rest. Every load of a primitive also calls its mark method,
 * which sets a slot in flags. validate is called at the start of toJson, write and fromJson and at
 * the end of read.
 */
package xyz.welrolor;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Record with fixed-id fields that serializes to and from both JSON and a field-tagged Protocol
 * stream. The two formats carry the same fields in the same order.
 */
public class SyncRecord implements Persistable {
    /**
     * Passed only to writeStructBegin, which writes nothing, so its name never reaches the stream.
     */
    private static final StructDesc STRUCT_DESC = new StructDesc("");
    /**
     * The type byte and id in each descriptor must match the checks in read(): 2 is bool, 11 is
     * string, 10 is long, 8 is int and 15 is list. Changing either one makes read() skip the field
     * instead of loading it.
     */
    public static final FieldDesc ENABLED_FIELD = new FieldDesc("B84B213242B1CA0B8FCD5791ECE2932D", (byte) 2, (short) 1, FieldKeys.key());
    /**
     * JSON uses only getName() and the stream uses only the type and id, so a JSON key and a
     * stream id can each change without touching the other format.
     */
    public static final FieldDesc VISIBLE_FIELD = new FieldDesc("1437ADF2EBC3EDBC2061141201DAEFCCC47BDD3BB8078D0B3C134D6C2F30C319", (byte) 2, (short) 2, FieldKeys.key());
    public static final FieldDesc LABEL_FIELD = new FieldDesc("024476F0253308724CF6CA0D546BA2F6F104580C7DA481981BC51BEB697CCA0F", (byte) 11, (short) 3, FieldKeys.key());
    public static final FieldDesc TIMESTAMP_FIELD = new FieldDesc("62037726A439589A83661DA64F1E359D", (byte) 10, (short) 30, FieldKeys.key());
    public static final FieldDesc COUNT_FIELD = new FieldDesc("0469728E6D3AFB0841F5F514CD1840D2CF146EA1FF5623B7E1EC5BEF32E99D07", (byte) 8, (short) 31, FieldKeys.key());
    public static final FieldDesc DURATION_FIELD = new FieldDesc("5F0671A6026679D1BEB79833921A77F0", (byte) 10, (short) 32, FieldKeys.key());
    public static final FieldDesc PRIORITY_FIELD = new FieldDesc("A760FC57CE6152B9309FBCD3D65983ED30448DD38EE6435E759CD4DBF2F56926", (byte) 8, (short) 33, FieldKeys.key());
    public static final FieldDesc RANK_FIELD = new FieldDesc("F0FA7699BE44D56E19D2D474842D8458A856E170E196A50CD5513FC5D0F92B4B", (byte) 8, (short) 34, FieldKeys.key());
    public static final FieldDesc SIZE_FIELD = new FieldDesc("CDA4424508AADAB4249DBCA42B8B4E14", (byte) 10, (short) 35, FieldKeys.key());
    public static final FieldDesc REVISION_FIELD = new FieldDesc("7396E06D40AEC5FC3B811B7B1CCA7A00", (byte) 8, (short) 36, FieldKeys.key());
    public static final FieldDesc VERSION_FIELD = new FieldDesc("C9BC2D2DAF53037AEB33107EEDDACDC7", (byte) 8, (short) 60, FieldKeys.key());
    public static final FieldDesc TITLE_FIELD = new FieldDesc("D0CA9859F6E91EEE3B2FB589B3A2E149", (byte) 11, (short) 61, FieldKeys.key());
    public static final FieldDesc DESCRIPTION_FIELD = new FieldDesc("D8DAC2D8C5AF8DB84001366F1F5881A5", (byte) 11, (short) 62, FieldKeys.key());
    public static final FieldDesc NOTES_FIELD = new FieldDesc("1BD3C5D60116C7A7711E540CCCCD80B8", (byte) 11, (short) 63, FieldKeys.key());
    /**
     * Holds a list of lists. In write() and read() each inner list holds type 12 elements, which
     * are Item structs.
     */
    public static final FieldDesc GROUPS_FIELD = new FieldDesc("3ED4EF751185C9A417B70E865F5033C0", (byte) 15, (short) 100, FieldKeys.key());
    /**
     * The four strings are optional in both formats: a null leaves the field out of write() and
     * toJson().
     */
    private String title;
    private String description;
    private String notes;
    /**
     * A raw Vector whose elements must themselves be Vectors of Item, the nesting that write(),
     * toJson() and sameAs() all cast or compare at.
     */
    private Vector groups;
    private String label;
    // Records which primitive fields have been explicitly set.
    private boolean[] flags;
    /**
     * The booleans default to true and are always serialized, so an unset record still sends true
     * for both.
     */
    private boolean enabled = true;
    private boolean visible = true;
    /**
     * The numeric fields default to -1 and are always written. A record that never had them set
     * sends -1, not an absent field.
     */
    private long timestamp = -1;
    /**
     * In the stream, -1 goes out as all-ones bytes, four 0xFF for an int and eight for a long, and
     * readInt or readLong turn them back into -1.
     */
    private int count = -1;
    private long duration = -1;
    private int priority = -1;
    private int rank = -1;
    private long size = -1;
    private int revision = -1;
    /**
     * Unlike the other numeric fields, version starts at 1.
     */
    private int version = 1;

    /**
     * The fields keep their declared defaults, and only the flag array is created here, with every
     * slot false.
     */
    public SyncRecord() {
        // There is one slot per primitive field. Index 0 is enabled, 1 visible, 2 timestamp, 3
        // count, 4 duration, 5 priority, 6 rank, 7 size, 8 revision and 9 version.
        this.flags = new boolean[10];
    }

    public int getPriority() {
        return this.priority;
    }

    /**
     * The mark methods change only the flag slot, never the value, and passing false leaves the
     * loaded value in place rather than restoring its default.
     */
    public void markSizeSet(boolean v) {
        this.flags[7] = v;
    }

    public long getSize() {
        return this.size;
    }

    public void markVersionSet(boolean v) {
        this.flags[9] = v;
    }

    /**
     * A -1 here may be the default or a loaded -1, and nothing this getter returns tells the two
     * apart.
     */
    public int getCount() {
        return this.count;
    }

    public void markPrioritySet(boolean v) {
        this.flags[5] = v;
    }

    @Override
    public void toJson(JSONObject dst) throws SerializationException {
        // Validation runs before any key is written, so a failure leaves dst untouched.
        this.validate();

        // JSONObject.put replaces an existing key, so a reused dst gets fresh values for every
        // written key, but a key left over from a string or groups that is now null stays in dst.
        try {
            // Primitives are written whatever their flag says. Only the strings and groups are
            // optional.
            Object obj = this.enabled;
            // The boxed values go in as JSON booleans and numbers. A fresh record gives true and
            // true, then -1 for seven numbers and 1 for version.
            dst.put(ENABLED_FIELD.getName(), obj);
            obj = this.visible;
            dst.put(VISIBLE_FIELD.getName(), obj);
            // A null label writes no key at all. When the record is read back into a fresh
            // instance, the label stays null.
            if (this.label != null) {
                obj = this.label;
                dst.put(LABEL_FIELD.getName(), obj);
            }

            // timestamp, duration and size are boxed as Long and the other numbers as Integer,
            // which matches the optLong and optInt calls in fromJson.
            obj = this.timestamp;
            dst.put(TIMESTAMP_FIELD.getName(), obj);
            obj = this.count;
            dst.put(COUNT_FIELD.getName(), obj);
            obj = this.duration;
            dst.put(DURATION_FIELD.getName(), obj);
            obj = this.priority;
            dst.put(PRIORITY_FIELD.getName(), obj);
            obj = this.rank;
            dst.put(RANK_FIELD.getName(), obj);
            obj = this.size;
            dst.put(SIZE_FIELD.getName(), obj);
            obj = this.revision;
            dst.put(REVISION_FIELD.getName(), obj);
            obj = this.version;
            dst.put(VERSION_FIELD.getName(), obj);
            // title, description and notes come after the numbers here, just as they follow them
            // by id (61 to 63) in write().
            if (this.title != null) {
                obj = this.title;
                dst.put(TITLE_FIELD.getName(), obj);
            }

            if (this.description != null) {
                obj = this.description;
                dst.put(DESCRIPTION_FIELD.getName(), obj);
            }

            if (this.notes != null) {
                obj = this.notes;
                dst.put(NOTES_FIELD.getName(), obj);
            }

            // This produces an array of arrays of Item objects. An empty outer Vector yields an
            // empty array, not a missing key.
            if (this.groups != null) {
                // For groups holding [[a, b], []], this builds [[{...}, {...}], []], with one
                // JSONObject per Item filled by Item.toJson.
                JSONArray groups = new JSONArray();
                // The Vector's own Enumeration is used, so the elements are visited in index
                // order.
                Enumeration groupIt = this.groups.elements();

                while(true) {
                    if (!groupIt.hasMoreElements()) {
                        // The array is attached only after the last outer element, so a failure
                        // partway leaves the scalar and string keys in dst but adds no groups key.
                        dst.put(GROUPS_FIELD.getName(), groups);
                        break;
                    }

                    // Every outer element must be a Vector of Items. Anything else throws
                    // ClassCastException, which becomes a SerializationException below.
                    Vector o = (Vector)groupIt.nextElement();
                    JSONArray list = new JSONArray();
                    Enumeration itemIt = o.elements();

                    while(itemIt.hasMoreElements()) {
                        // Each item goes into its own new JSONObject, so items never share keys.
                        Item el = (Item)itemIt.nextElement();
                        JSONObject itemJson = new JSONObject();
                        el.toJson(itemJson);
                        list.put(itemJson);
                    }

                    groups.put(list);
                }
            }

        } catch (Exception e) {
            // Any failure, including a ClassCastException or a failure in Item.toJson, surfaces as
            // a single checked SerializationException.
            throw new SerializationException(e);
        }
    }

    @Override
    public void write(Protocol out) throws SerializationException {
        // A fresh record writes 77 bytes. Each of its ten field headers is 3 bytes, the two bools,
        // five ints and three longs add 2, 20 and 24 value bytes, and the stop adds one byte.
        this.validate();
        // Fields go out in ascending id order, matching toJson. Null strings and null groups are
        // left out entirely.
        out.writeStructBegin(STRUCT_DESC);
        // For a fresh record the enabled field is the bytes 02 00 01 01: type 2, then id 1 as two
        // bytes, then true as 1.
        out.writeFieldBegin(ENABLED_FIELD);
        out.writeBool(this.enabled);
        out.writeFieldEnd();
        out.writeFieldBegin(VISIBLE_FIELD);
        out.writeBool(this.visible);
        out.writeFieldEnd();
        // An empty label is not null, so it is still written, as a zero length followed by no
        // bytes.
        if (this.label != null) {
            out.writeFieldBegin(LABEL_FIELD);
            out.writeString(this.label);
            out.writeFieldEnd();
        }

        out.writeFieldBegin(TIMESTAMP_FIELD);
        out.writeLong(this.timestamp);
        out.writeFieldEnd();
        out.writeFieldBegin(COUNT_FIELD);
        // count goes out through writeInt as four bytes, so a stored 300 becomes 00 00 01 2C.
        out.writeInt(this.count);
        out.writeFieldEnd();
        out.writeFieldBegin(DURATION_FIELD);
        out.writeLong(this.duration);
        out.writeFieldEnd();
        out.writeFieldBegin(PRIORITY_FIELD);
        out.writeInt(this.priority);
        out.writeFieldEnd();
        out.writeFieldBegin(RANK_FIELD);
        out.writeInt(this.rank);
        out.writeFieldEnd();
        out.writeFieldBegin(SIZE_FIELD);
        out.writeLong(this.size);
        out.writeFieldEnd();
        out.writeFieldBegin(REVISION_FIELD);
        out.writeInt(this.revision);
        out.writeFieldEnd();
        out.writeFieldBegin(VERSION_FIELD);
        // A fresh record sends version 1 as 00 00 00 01, the only numeric default that is not
        // all-ones.
        out.writeInt(this.version);
        out.writeFieldEnd();
        if (this.title != null) {
            out.writeFieldBegin(TITLE_FIELD);
            out.writeString(this.title);
            out.writeFieldEnd();
        }

        if (this.description != null) {
            out.writeFieldBegin(DESCRIPTION_FIELD);
            out.writeString(this.description);
            out.writeFieldEnd();
        }

        if (this.notes != null) {
            out.writeFieldBegin(NOTES_FIELD);
            out.writeString(this.notes);
            out.writeFieldEnd();
        }

        if (this.groups != null) {
            // For groups holding one empty inner Vector this adds 13 bytes: the field header 0F 00
            // 64, then an outer list header of type 15 and size 1, then an inner header of type 12
            // and size 0.
            out.writeFieldBegin(GROUPS_FIELD);
            // The element count is taken from size() before enumerating. The Vector must not
            // change until this list has been written.
            out.writeListBegin(new ListHeader((byte)15, this.groups.size()));
            Enumeration groupIt = this.groups.elements();

            while(groupIt.hasMoreElements()) {
                Vector group = (Vector)groupIt.nextElement();
                // Each inner list declares struct elements (12) and delegates each one to
                // Item.write. Here a bad cast throws unchecked, with no wrapping.
                out.writeListBegin(new ListHeader((byte)12, group.size()));
                Enumeration itemIt = group.elements();

                while(itemIt.hasMoreElements()) {
                    Item el = (Item)itemIt.nextElement();
                    // Items follow one another with no header of their own, and read() relies on
                    // the inner size to know how many Item.read calls to make.
                    el.write(out);
                }

                out.writeListEnd();
            }

            out.writeListEnd();
            // writeListEnd and writeFieldEnd write nothing, and they keep each begin matched by an
            // end.
            out.writeFieldEnd();
        }

        // read() ends its loop on the stop marker written here, which has type 0. Without it, the
        // reader would run past the struct.
        out.writeFieldStop();
        // Writes nothing, so the stop byte above is the struct's only terminator.
        out.writeStructEnd();
    }

    public void markVisibleSet(boolean v) {
        this.flags[1] = v;
    }

    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            // Only another SyncRecord can be equal. Subclasses count, since the check is
            // instanceof.
            return that instanceof SyncRecord ? this.sameAs((SyncRecord)that) : false;
        }
    }

    /**
     * Decides, the same way as the null checks in write() and toJson(), whether the groups field
     * exists at all.
     */
    public boolean hasGroups() {
        return this.groups != null;
    }

    /**
     * Returns 0 for both a null and an empty Vector. Use hasGroups() to tell the two apart.
     */
    public int groupCount() {
        return this.groups == null ? 0 : this.groups.size();
    }

    @Override
    public void fromJson(JSONObject src) throws SerializationException {
        // Here validation runs before loading, while read() validates after. Keys that are absent
        // leave the current values unchanged.
        this.validate();

        // Fields are assigned as they are found, so an exception partway leaves the earlier fields
        // changed and the later ones at their previous values.
        try {
            if (src.has(ENABLED_FIELD.getName())) {
                // Under org.json rules, a present but non-boolean value reads as false. A
                // non-numeric value in the numeric keys reads as 0. Either way the flag is still
                // set.
                this.enabled = src.optBoolean(ENABLED_FIELD.getName());
                this.markEnabledSet(true);
            }

            if (src.has(VISIBLE_FIELD.getName())) {
                this.visible = src.optBoolean(VISIBLE_FIELD.getName());
                this.markVisibleSet(true);
            }

            // A label present in the JSON sets the field even if it was null before, and an absent
            // key never clears it back to null.
            if (src.has(LABEL_FIELD.getName())) {
                // The string fields have no flag slot, so their presence is tracked only by being
                // non-null.
                this.label = src.optString(LABEL_FIELD.getName());
            }

            if (src.has(TIMESTAMP_FIELD.getName())) {
                this.timestamp = src.optLong(TIMESTAMP_FIELD.getName());
                this.markTimestampSet(true);
            }

            if (src.has(COUNT_FIELD.getName())) {
                // optInt takes the int value of a JSON number, so a count of 3.9 loads as 3.
                this.count = src.optInt(COUNT_FIELD.getName());
                this.markCountSet(true);
            }

            if (src.has(DURATION_FIELD.getName())) {
                this.duration = src.optLong(DURATION_FIELD.getName());
                this.markDurationSet(true);
            }

            if (src.has(PRIORITY_FIELD.getName())) {
                this.priority = src.optInt(PRIORITY_FIELD.getName());
                this.markPrioritySet(true);
            }

            if (src.has(RANK_FIELD.getName())) {
                this.rank = src.optInt(RANK_FIELD.getName());
                this.markRankSet(true);
            }

            if (src.has(SIZE_FIELD.getName())) {
                this.size = src.optLong(SIZE_FIELD.getName());
                this.markSizeSet(true);
            }

            if (src.has(REVISION_FIELD.getName())) {
                this.revision = src.optInt(REVISION_FIELD.getName());
                this.markRevisionSet(true);
            }

            if (src.has(VERSION_FIELD.getName())) {
                this.version = src.optInt(VERSION_FIELD.getName());
                this.markVersionSet(true);
            }

            if (src.has(TITLE_FIELD.getName())) {
                this.title = src.optString(TITLE_FIELD.getName());
            }

            if (src.has(DESCRIPTION_FIELD.getName())) {
                this.description = src.optString(DESCRIPTION_FIELD.getName());
            }

            if (src.has(NOTES_FIELD.getName())) {
                this.notes = src.optString(NOTES_FIELD.getName());
            }

            if (src.has(GROUPS_FIELD.getName())) {
                // optJSONArray returns null when the value is not an array. The length() call then
                // throws, and the exception is wrapped below. The same holds for each inner
                // element.
                JSONArray a = src.optJSONArray(GROUPS_FIELD.getName());
                // Any previous groups Vector is replaced, not appended to, and the outer and inner
                // lengths become the initial capacities.
                this.groups = new Vector(a.length());

                for(int i = 0; i < a.length(); ++i) {
                    JSONArray groupJson = a.optJSONArray(i);
                    Vector v = new Vector(groupJson.length());

                    for(int j = 0; j < groupJson.length(); ++j) {
                        Item el = new Item();
                        // optJSONObject(j) gives null for an inner element that is not an object,
                        // and that null is what Item.fromJson receives.
                        el.fromJson(groupJson.optJSONObject(j));
                        v.addElement(el);
                    }

                    this.groups.addElement(v);
                }
            }

        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void read(Protocol in) throws SerializationException {
        // Fields absent from the stream keep whatever value the record already had, so reading
        // into a used record mixes old and new values.
        in.readStructBegin();

        while(true) {
            // Reading back the 77-byte fresh record makes ten passes through the switch before the
            // stop marker ends the loop.
            FieldDesc fd = in.readFieldBegin();
            // Type 0 is the stop marker written by write(). It is the only way out of this loop.
            if (fd.type == 0) {
                // readStructEnd reads nothing, and the stop byte was the record's last byte, so
                // the stream now sits just after it.
                in.readStructEnd();
                // Validation runs only after the whole struct has been consumed, so it sees the
                // final field values.
                this.validate();
                return;
            }

            // Unknown ids and known ids with an unexpected type are skipped rather than rejected.
            // Streams with extra or retyped fields still load.
            switch (fd.id) {
                // Every case consumes its value completely, by reading or skipping, so the next
                // readFieldBegin starts on a header. A repeated id just overwrites the earlier
                // value.
                case 1:
                    if (fd.type == 2) {
                        // readBool treats any non-zero byte as true, so the bytes 02 00 01 05 also
                        // load enabled as true.
                        this.enabled = in.readBool();
                        this.markEnabledSet(true);
                    } else {
                        // If id 1 arrives as an int, skip consumes its four bytes, enabled keeps
                        // its old value and its flag is not set.
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 2:
                    if (fd.type == 2) {
                        this.visible = in.readBool();
                        this.markVisibleSet(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 3:
                    if (fd.type == 11) {
                        this.label = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 30:
                    if (fd.type == 10) {
                        this.timestamp = in.readLong();
                        this.markTimestampSet(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 31:
                    if (fd.type == 8) {
                        this.count = in.readInt();
                        this.markCountSet(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 32:
                    if (fd.type == 10) {
                        this.duration = in.readLong();
                        this.markDurationSet(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 33:
                    if (fd.type == 8) {
                        this.priority = in.readInt();
                        this.markPrioritySet(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 34:
                    if (fd.type == 8) {
                        this.rank = in.readInt();
                        this.markRankSet(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 35:
                    if (fd.type == 10) {
                        this.size = in.readLong();
                        this.markSizeSet(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 36:
                    if (fd.type == 8) {
                        this.revision = in.readInt();
                        this.markRevisionSet(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 60:
                    if (fd.type == 8) {
                        this.version = in.readInt();
                        this.markVersionSet(true);
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 61:
                    if (fd.type == 11) {
                        this.title = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 62:
                    if (fd.type == 11) {
                        this.description = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 63:
                    if (fd.type == 11) {
                        this.notes = in.readString();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                case 100:
                    if (fd.type == 15) {
                        // The element types in both list headers are read but not compared, and
                        // the payload is read as a list of lists of Item structs, in the layout
                        // write() produces.
                        ListHeader h = in.readListBegin();
                        // The header size is used as the initial capacity. A negative size makes
                        // the Vector constructor throw IllegalArgumentException.
                        this.groups = new Vector(h.size);

                        for(int i = 0; i < h.size; ++i) {
                            ListHeader groupHeader = in.readListBegin();
                            // Each inner Vector is sized from its own header, so groups may differ
                            // in length, and the stream order of groups and items is kept for
                            // sameAs.
                            Vector v = new Vector(groupHeader.size);

                            for(int j = 0; j < groupHeader.size; ++j) {
                                Item el = new Item();
                                el.read(in);
                                v.addElement(el);
                            }

                            in.readListEnd();
                            this.groups.addElement(v);
                        }

                        in.readListEnd();
                    } else {
                        ProtocolUtil.skip(in, fd.type);
                    }
                    break;
                default:
                    // A field of an unknown type cannot be skipped, so ProtocolUtil.skip throws
                    // ProtocolException and read stops with the fields loaded so far kept.
                    ProtocolUtil.skip(in, fd.type);
            }

            in.readFieldEnd();
        }
    }

    public void markEnabledSet(boolean v) {
        this.flags[0] = v;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Compares field by field, with no use of the set flags. Two records with default values and
     * one set explicitly to those same values compare equal.
     */
    public boolean sameAs(SyncRecord that) {
        if (that == null) {
            return false;
        } else if (this.enabled != that.enabled) {
            return false;
        } else if (this.visible != that.visible) {
            return false;
        } else {
            boolean this_isset;
            boolean that_isset;
            this_isset = this.hasLabel();
            that_isset = that.hasLabel();
            // A string set on one side and null on the other counts as a mismatch. When both are
            // null they match.
            if (this_isset || that_isset) {
                if (!this_isset || !that_isset) {
                    return false;
                }

                // This uses String.equals, so case and every character count.
                if (!this.label.equals(that.label)) {
                    return false;
                }
            }

            if (this.timestamp != that.timestamp) {
                return false;
            } else if (this.count != that.count) {
                return false;
            } else if (this.duration != that.duration) {
                return false;
            } else if (this.priority != that.priority) {
                return false;
            } else if (this.rank != that.rank) {
                return false;
            } else if (this.size != that.size) {
                return false;
            } else if (this.revision != that.revision) {
                return false;
            } else if (this.version != that.version) {
                return false;
            } else {
                this_isset = this.hasTitle();
                that_isset = that.hasTitle();
                if (this_isset || that_isset) {
                    if (!this_isset || !that_isset) {
                        return false;
                    }

                    if (!this.title.equals(that.title)) {
                        return false;
                    }
                }

                this_isset = this.hasDescription();
                that_isset = that.hasDescription();
                if (this_isset || that_isset) {
                    if (!this_isset || !that_isset) {
                        return false;
                    }

                    if (!this.description.equals(that.description)) {
                        return false;
                    }
                }

                this_isset = this.hasNotes();
                that_isset = that.hasNotes();
                if (this_isset || that_isset) {
                    if (!this_isset || !that_isset) {
                        return false;
                    }

                    if (!this.notes.equals(that.notes)) {
                        return false;
                    }
                }

                this_isset = this.hasGroups();
                that_isset = that.hasGroups();
                // A null groups and an empty Vector differ here, even though groupCount() returns
                // 0 for both.
                if (this_isset || that_isset) {
                    if (!this_isset || !that_isset) {
                        return false;
                    }

                    // Vector.equals compares element by element, and then Item by Item through
                    // Item.equals. Order within both levels matters.
                    if (!this.groups.equals(that.groups)) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // A constant keeps the equals/hashCode contract for every pair of equal records. In
        // exchange, all instances land in the same hash bucket.
        return 0;
    }

    public long getDuration() {
        return this.duration;
    }

    public void markRankSet(boolean v) {
        this.flags[6] = v;
    }

    /**
     * sameAs uses this null test to decide whether description takes part in the comparison.
     */
    public boolean hasDescription() {
        return this.description != null;
    }

    /**
     * Returns null when the title was never set or loaded, and hasTitle() is the same null test.
     */
    public String getTitle() {
        return this.title;
    }

    public String getLabel() {
        return this.label;
    }

    public void markTimestampSet(boolean v) {
        this.flags[2] = v;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void markDurationSet(boolean v) {
        this.flags[4] = v;
    }

    public boolean hasNotes() {
        return this.notes != null;
    }

    public int getRevision() {
        return this.revision;
    }

    /**
     * Returns the internal Vector itself. Changes made by callers show up in later serialization
     * and comparisons.
     */
    public Vector getGroups() {
        return this.groups;
    }

    public int getRank() {
        return this.rank;
    }

    public void markRevisionSet(boolean v) {
        this.flags[8] = v;
    }

    /**
     * Returns 1 for a record that never loaded a version.
     */
    public int getVersion() {
        return this.version;
    }

    public void markCountSet(boolean v) {
        this.flags[3] = v;
    }

    /**
     * This is the same null test that write() and toJson() use to leave the label out.
     */
    public boolean hasLabel() {
        return this.label != null;
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    /**
     * Has an empty body, so every call above currently succeeds.
     */
    public void validate() {
    }
}

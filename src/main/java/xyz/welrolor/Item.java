/*
 * Holds a placement id and a start time and converts them to and from JSON and to and from a
 * field-tagged Protocol stream. The JSON keys are the field descriptors' names. In the binary
 * form, placement id is field 1 with type code 11 and start time is field 2 with type code 10, and
 * read accepts a value only when both id and type match. Two items are equal when both fields
 * match.
 */
package xyz.welrolor;

import org.json.JSONObject;

/**
 * An ad item: its placement id and start time. SyncRecord holds lists of them, and VungleAdapter
 * reads one from its load data.
 */
public class Item implements Persistable {
    private static final StructDesc STRUCT_DESC = new StructDesc("");
    public static final FieldDesc PLACEMENT_ID_FIELD = new FieldDesc("placementId", (byte) 11, (short) 1, FieldKeys.key());
    public static final FieldDesc START_TIME_FIELD = new FieldDesc("startTime", (byte) 10, (short) 2, FieldKeys.key());
    /**
     * Null until set or read; while null it is left out of both JSON and binary output.
     */
    private String placementId;
    /**
     * Zero when never set, and written even then.
     */
    private long startTime;

    public Item() {
    }

    public String getPlacementId() {
        return this.placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void toJson(JSONObject json) throws SerializationException {
        try {
            // A null placement id writes no key; the start time is always written.
            if (this.placementId != null) {
                json.put(PLACEMENT_ID_FIELD.getName(), this.placementId);
            }
            json.put(START_TIME_FIELD.getName(), this.startTime);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void fromJson(JSONObject json) throws SerializationException {
        try {
            // A key missing from the JSON leaves the current value as it was, so a reused instance
            // keeps its earlier data.
            if (json.has(PLACEMENT_ID_FIELD.getName())) {
                this.placementId = json.optString(PLACEMENT_ID_FIELD.getName());
            }
            if (json.has(START_TIME_FIELD.getName())) {
                this.startTime = json.optLong(START_TIME_FIELD.getName());
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void write(Protocol protocol) throws SerializationException {
        protocol.writeStructBegin(STRUCT_DESC);
        // The write order, placement id then start time, need not match read, which dispatches on
        // id and type rather than position.
        if (this.placementId != null) {
            protocol.writeFieldBegin(PLACEMENT_ID_FIELD);
            protocol.writeString(this.placementId);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(START_TIME_FIELD);
        protocol.writeLong(this.startTime);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(Protocol protocol) throws SerializationException {
        protocol.readStructBegin();
        // Fields may arrive in any order; the loop ends only on a field whose type is 0, and every
        // field handled is closed with readFieldEnd.
        while (true) {
            FieldDesc field = protocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            // Unknown ids, and known ids with another type, are skipped.
            if (field.id == 1 && field.type == 11) {
                this.placementId = protocol.readString();
            } else if (field.id == 2 && field.type == 10) {
                this.startTime = protocol.readLong();
            } else {
                ProtocolUtil.skip(protocol, field.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        Item other = (Item) obj;
        // Two null placement ids count as equal; a null never equals a string.
        return (this.placementId == null ? other.placementId == null : this.placementId.equals(other.placementId))
            && this.startTime == other.startTime;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}

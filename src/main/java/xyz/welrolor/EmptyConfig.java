/*
 * A Persistable with no fields. fromJson and toJson leave the JSON untouched, write emits only an
 * empty struct, and read discards every incoming field until the stop marker.
 * NotificationHelper.init hands this class to JsonMapper.parse.
 */
package xyz.welrolor;

import org.json.JSONObject;

public class EmptyConfig implements Persistable {
    private static final StructDesc STRUCT_NAME = new StructDesc("");

    public EmptyConfig() {
    }

    @Override
    public void fromJson(JSONObject json) {
        checkInit();
    }

    @Override
    public void toJson(JSONObject json) {
        checkInit();
    }

    @Override
    public void read(Protocol protocol) throws TransportException, ProtocolException {
        protocol.readStructBegin();
        while (true) {
            FieldDesc field = protocol.readFieldBegin();
            byte type = field.type;
            // Type 0 is the stop field that ends the struct.
            if (type == 0) {
                protocol.readStructEnd();
                checkInit();
                return;
            } else {
                // No fields are defined, so every incoming field is skipped
                ProtocolUtil.skip(protocol, type);
                protocol.readFieldEnd();
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EmptyConfig) {
            return isSameAs((EmptyConfig) obj);
        }
        return false;
    }

    /**
     * Having no state, any two non-null instances are equal, and that is why hashCode can return a
     * constant.
     */
    public boolean isSameAs(EmptyConfig other) {
        return other != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        checkInit();
        protocol.writeStructBegin(STRUCT_NAME);
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public void checkInit() {
    }
}

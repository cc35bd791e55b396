/*
 * Describes one serialized field by its name, protocol type code and numeric id, which the
 * protocol writers and readers consult when framing fields.
 */
package xyz.welrolor;

/**
 * One field of a record: its name, its protocol type and its id. The name is kept as the text it
 * is written as.
 */
public class FieldDesc {
    private final String name;
    public final byte type;
    public final short id;

    public FieldDesc(String name, byte type, short id, CipherBase cipher) {
        this.name = name;
        this.type = type;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Names a struct for writeStructBegin, which writes nothing from it.
 */
package xyz.welrolor;

/**
 * The name a record writes its struct under.
 */
public class StructDesc {
    public final String name;

    public StructDesc(String name) {
        this.name = name;
    }
}

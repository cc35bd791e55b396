/*
 * Keeps five string constants, each the getName result of a FieldDesc built from a hex string with
 * type code 11, id 0 and the CipherKeys instance. ReportTask uses MESSAGE_TARGET and
 * MESSAGE_METHOD to address its message.
 */
package xyz.welrolor;

public class ConfigKeys {
    public static final String MESSAGE_TARGET = new FieldDesc("0D4FF377B20CA3D2637284E7E313FBA4", (byte) 11, (short) 0, CipherKeys.getInstance()).getName();
    public static final String MESSAGE_METHOD = new FieldDesc("E0159D02B83B1E99BBE87AFDCA1FAFC5", (byte) 11, (short) 0, CipherKeys.getInstance()).getName();
    public static final String KEY_NAME = new FieldDesc("A834E5B4ECDCDB9BFA377F81C4D249E9", (byte) 11, (short) 0, CipherKeys.getInstance()).getName();
    public static final String KEY_VALUE = new FieldDesc("5679752E193B91A8ADFBBD34B96670C2", (byte) 11, (short) 0, CipherKeys.getInstance()).getName();
    public static final String KEY_5 = new FieldDesc("AAF9A2AA784965C4E427746CC79EAF0D", (byte) 11, (short) 0, CipherKeys.getInstance()).getName();
}

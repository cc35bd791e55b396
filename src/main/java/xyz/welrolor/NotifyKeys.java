/*
 * Defines the keys, intent actions and event names used by NotificationHelper and NotifyReports.
 * Each is the getName result of a FieldDesc built from a hex string with type code 11, id 0 and
 * the BackupCipherKeys instance. All are computed once, when the class initializes, so a null from
 * BackupCipherKeys.getInstance reaches every FieldDesc here. NotifyReports joins the event names
 * as KEY_PREFIX + request code + "_" + event.
 */
package xyz.welrolor;

public class NotifyKeys {
    /**
     * This value also names NotificationHelper's logger.
     */
    public static final String PREFS_NAME = new FieldDesc("3A6A4CBE5507F01730F779AB44CB429F47F2C857142EB3109E866591A1C29030", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String KEY_SOURCE = new FieldDesc("1162A132FBD741EAF187E68D6C897ADCD80BA5AFAB071EBDA2F4645097F85781", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    /**
     * Used both as the intent extra key for the notification id and as the map key in reported
     * parameters.
     */
    public static final String KEY_REQUEST_CODE = new FieldDesc("92E68C5D9D72B3F8644CCBDB22DD79FA", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String KEY_TYPE = new FieldDesc("DF177A6BC38C802919F28E5C5B35D2EA", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String KEY_TYPE_NAME = new FieldDesc("787892DE6B8FCC84836B8D4E90E6DF1B", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String KEY_TITLE = new FieldDesc("2023CE836C982CC838AC143819DFF4D9", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String KEY_BODY = new FieldDesc("D3510E4513CE661515AEEFAD00081ADD", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String KEY_TIMESTAMP = new FieldDesc("D543EA790FCCF6C0040F3FC39FBD8518", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String KEY_EXTRA = new FieldDesc("6E304716A7E163AC8DC42559BB088EF7", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String KEY_PREFIX = new FieldDesc("D4F96C426BFC3B3B950BDD269988B95CE28AC2DA12977DF9D53ECF69818F7CFB", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String EVENT_SHOWN = new FieldDesc("0A4BA34AC038D26ACF487D61A0448100", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String EVENT_CANCEL = new FieldDesc("DDF7B677F7443566D4A3711089B4FEC2", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    /**
     * Both are intent actions; PendingIntents that share a request code are told apart only by
     * these.
     */
    public static final String ACTION_CLICK = new FieldDesc("52A8937BCF64F2BC8775935DE6B52EBD", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String ACTION_SCHEDULE = new FieldDesc("C3C55347B5C37B5C7C083C6459FEA911", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String EVENT_DISMISS = new FieldDesc("0C118DA77FDBB79F200FFACB76E4FC94", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
    public static final String EVENT_PAYLOAD = new FieldDesc("0162423A356EBA2EBD7FC27C4BE6C35D", (byte) 11, (short) 0, BackupCipherKeys.getInstance()).getName();
}

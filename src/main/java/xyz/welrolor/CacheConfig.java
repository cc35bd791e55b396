/*
 * Holds a token, an account, a timestamp and an interval, and moves them between a JSONObject and
 * a field-tagged Protocol stream. Each field has a FieldDesc with a name, a type code (11 for the
 * strings, 10 for the longs here) and an id from 1 to 4. JSON uses the names, while the Protocol
 * uses the ids and type codes. Strings are written only when non-null, but both longs are always
 * written. The presence flags record which longs came from input.
 */
package xyz.welrolor;

import org.json.JSONObject;

public class CacheConfig implements Persistable {
    private static final StructDesc STRUCT_NAME = new StructDesc("");
    /**
     * Each JSON key is the getName result of a FieldDesc built with the CipherKeys instance, so
     * every key depends on that instance, which is fetched when this class initializes.
     */
    public static final FieldDesc TOKEN_KEY = new FieldDesc("5D406EBE2363071CCA46C36E9593AA11", (byte) 11, (short) 1, CipherKeys.getInstance());
    public static final FieldDesc ACCOUNT_KEY = new FieldDesc("2D4B8E12376BB9748018D015C95F031B", (byte) 11, (short) 2, CipherKeys.getInstance());
    public static final FieldDesc TIMESTAMP_KEY = new FieldDesc("062B5EB0B1AB3494752BFA288C523A61482C91551A72A49C8431C4929D654D2F", (byte) 10, (short) 3, CipherKeys.getInstance());
    public static final FieldDesc INTERVAL_KEY = new FieldDesc("F4B4003EBE3135E3A39CD06776A1E282859DD390710031AEC033538F55FA3927", (byte) 10, (short) 4, CipherKeys.getInstance());
    private String token = null;
    private String account = null;
    /**
     * The timestamp stays 0 and the interval stays 3600000 ms (60 * 60 * 1000, one hour) whenever
     * the input lacks those fields.
     */
    private long timestamp = 0;
    private long intervalMillis = 3600000;
    /**
     * Index 0 marks the timestamp and index 1 marks the interval; fromJson and read set them to
     * true when that field arrives.
     */
    private boolean[] presence = new boolean[2];

    public CacheConfig() {
    }

    public long getIntervalMillis() {
        return this.intervalMillis;
    }

    @Override
    public void fromJson(JSONObject json) throws SerializationException {
        checkInit();
        try {
            if (json.has(TOKEN_KEY.getName())) {
                this.token = json.optString(TOKEN_KEY.getName());
            }
            if (json.has(ACCOUNT_KEY.getName())) {
                this.account = json.optString(ACCOUNT_KEY.getName());
            }
            if (json.has(TIMESTAMP_KEY.getName())) {
                // With org.json, a value that can't be read as a number gives 0 here, and the flag
                // is still set.
                this.timestamp = json.optLong(TIMESTAMP_KEY.getName());
                setTimestampSet(true);
            }
            if (json.has(INTERVAL_KEY.getName())) {
                this.intervalMillis = json.optLong(INTERVAL_KEY.getName());
                setIntervalSet(true);
            }
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void toJson(JSONObject json) throws SerializationException {
        checkInit();
        try {
            if (this.token != null) {
                json.put(TOKEN_KEY.getName(), this.token);
            }
            if (this.account != null) {
                json.put(ACCOUNT_KEY.getName(), this.account);
            }
            json.put(TIMESTAMP_KEY.getName(), this.timestamp);
            json.put(INTERVAL_KEY.getName(), this.intervalMillis);
        } catch (Exception e) {
            throw new SerializationException(e);
        }
    }

    @Override
    public void read(Protocol protocol) throws SerializationException {
        protocol.readStructBegin();
        while (true) {
            FieldDesc field = protocol.readFieldBegin();
            byte type = field.type;
            // The stop field ends the struct, and readFieldEnd is not called for it.
            if (type == 0) {
                protocol.readStructEnd();
                checkInit();
                return;
            }
            switch (field.id) {
                case 1:
                    if (type == 11) {
                        this.token = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(protocol, type);
                        break;
                    }
                case 2:
                    if (type == 11) {
                        this.account = protocol.readString();
                        break;
                    } else {
                        ProtocolUtil.skip(protocol, type);
                        break;
                    }
                case 3:
                    if (type == 10) {
                        this.timestamp = protocol.readLong();
                        setTimestampSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(protocol, type);
                        break;
                    }
                case 4:
                    if (type == 10) {
                        this.intervalMillis = protocol.readLong();
                        setIntervalSet(true);
                        break;
                    } else {
                        ProtocolUtil.skip(protocol, type);
                        break;
                    }
                default:
                    ProtocolUtil.skip(protocol, type);
                    break;
            }
            // Runs after every field except the stop field, whether the field was read or skipped.
            protocol.readFieldEnd();
        }
    }

    public void setTimestampSet(boolean z) {
        this.presence[0] = z;
    }

    public boolean hasToken() {
        return this.token != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CacheConfig) {
            return isSameAs((CacheConfig) obj);
        }
        return false;
    }

    public String getToken() {
        return this.token;
    }

    @Override
    public void write(Protocol protocol) throws SerializationException {
        checkInit();
        protocol.writeStructBegin(STRUCT_NAME);
        if (this.token != null) {
            protocol.writeFieldBegin(TOKEN_KEY);
            protocol.writeString(this.token);
            protocol.writeFieldEnd();
        }
        if (this.account != null) {
            protocol.writeFieldBegin(ACCOUNT_KEY);
            protocol.writeString(this.account);
            protocol.writeFieldEnd();
        }
        protocol.writeFieldBegin(TIMESTAMP_KEY);
        protocol.writeLong(this.timestamp);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(INTERVAL_KEY);
        protocol.writeLong(this.intervalMillis);
        protocol.writeFieldEnd();
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public void setIntervalSet(boolean z) {
        this.presence[1] = z;
    }

    /**
     * Holds no checks for this type. fromJson, toJson and write call it first, and read calls it
     * after the struct ends.
     */
    public void checkInit() {
    }

    /**
     * Each string matches when both are null, or when both are non-null and equal; for example,
     * null and "" differ. The longs are compared directly, and the presence flags are ignored.
     */
    public boolean isSameAs(CacheConfig cacheConfig) {
        if (cacheConfig == null) {
            return false;
        }
        boolean hasToken = hasToken();
        boolean otherHasToken = cacheConfig.hasToken();
        // Rejects the case where exactly one side has a token, or both have one and the two
        // differ. When both are null, the first clause fails and the check passes.
        if ((hasToken || otherHasToken) && (!hasToken || !otherHasToken || !this.token.equals(cacheConfig.token))) {
            return false;
        }
        boolean hasAccount = hasAccount();
        boolean otherHasAccount = cacheConfig.hasAccount();
        if ((hasAccount || otherHasAccount) && (!hasAccount || !otherHasAccount || !this.account.equals(cacheConfig.account))) {
            return false;
        }
        if (this.timestamp != cacheConfig.timestamp) {
            return false;
        }
        if (this.intervalMillis != cacheConfig.intervalMillis) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant keeps the hash consistent with isSameAs whatever the field values, but it
        // puts every instance into the same hash bucket.
        return 0;
    }

    public String getAccount() {
        return this.account;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean hasAccount() {
        return this.account != null;
    }
}

/*
 * Holds a token, an email and an enabled flag, and moves them to and from a field-based Protocol
 * stream and a JSONObject. write and toJson leave out a null token or email but always emit
 * enabled. read and fromJson only overwrite what the input holds, so a fresh instance keeps
 * enabled true unless told otherwise. A well-typed enabled value from either source sets the
 * single loaded flag, and validate is called around each conversion but does nothing.
 */
package xyz.welrolor;

import org.json.JSONObject;

public class Config implements Persistable{
	/**
	 * Starts enabled, so input that lacks the enabled field leaves the feature on.
	 */
	public Config (){
		// One-element array whose slot 0 is the only one setLoaded writes.
		this.loaded = new boolean[1];
		this.enabled = true;
	}
	private String token;
	private String email;
	/**
	 * internal loaded flag
	 */
	private boolean[] loaded;
	private boolean enabled;

	public static final FieldDesc TOKEN_FIELD = new FieldDesc("A703FAC0BCA43935B1986234E2E970F5", (byte)11, (short)1, CryptoKeys.getInstance());
	public static final FieldDesc EMAIL_FIELD = new FieldDesc("134BBCED8A11E9CC3184165A1B51F4AC", (byte)11, (short)2, CryptoKeys.getInstance());
	public static final FieldDesc ENABLED_FIELD = new FieldDesc("7B3677F1CD7BA736FE3F9AC340098DFC", (byte)2, (short)10, CryptoKeys.getInstance());

	private static final StructDesc STRUCT_DESC = new StructDesc("");

	/**
	 * Check if the specified object is equal to this one
	 */
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		if (other instanceof Config)
			return isEqualTo((Config)other);
		else
			return false;
	}

	/**
	 * Returns the same value for every instance, which keeps it consistent with equals whatever
	 * the fields hold.
	 */
	@Override
	public int hashCode()
	{
		return 0;
	}

	/**
	 * Each string field must be null in both or equal in both, and enabled must match; for example
	 * token null against token "abc" gives false before email is looked at.
	 */
	public boolean isEqualTo(Config that) {
		if (that == null)
			return false;
		boolean thisHasToken = this.hasToken();
		boolean thatHasToken = that.hasToken();
		if (thisHasToken || thatHasToken) {
			if (!(thisHasToken && thatHasToken))
				return false;
			if (!this.token.equals(that.token))
				return false;
		}
		boolean thisHasEmail = this.hasEmail();
		boolean thatHasEmail = that.hasEmail();
		if (thisHasEmail || thatHasEmail) {
			if (!(thisHasEmail && thatHasEmail))
				return false;
			if (!this.email.equals(that.email))
				return false;
		}
		if (this.enabled != that.enabled)
			return false;
		return true;
	}

	@Override
	public void write(Protocol tprot) throws SerializationException {
		validate();

		tprot.writeStructBegin(STRUCT_DESC);
		// A null string is left out of the stream entirely, so a reader keeps whatever value its
		// field already had.
		if (token != null) {
			tprot.writeFieldBegin(TOKEN_FIELD);
			tprot.writeString(this.token);
			tprot.writeFieldEnd();
		}
		if (email != null) {
			tprot.writeFieldBegin(EMAIL_FIELD);
			tprot.writeString(this.email);
			tprot.writeFieldEnd();
		}
		tprot.writeFieldBegin(ENABLED_FIELD);
		tprot.writeBool(this.enabled);
		tprot.writeFieldEnd();
		// The stop marker is what read's type-0 check looks for to end its loop.
		tprot.writeFieldStop();
		tprot.writeStructEnd();
	}

	@Override
	public void read(Protocol iprot) throws SerializationException {
		iprot.readStructBegin();
		while (true)
		{
			FieldDesc field = iprot.readFieldBegin();
			// type 0 marks the end of the fields
			if (field.type == 0) {
				break;
			}
			// Fields are matched by id; an expected id carrying an unexpected type, or an unknown
			// id, is skipped so the stream stays aligned for the next field.
			switch (field.id)
			{
				case 1:
				{
					if (field.type == 11)
					{
						this.token = iprot.readString();
					}
					else
					{
						ProtocolUtil.skip(iprot,field.type);
					}
					break;
				}
				case 2:
				{
					if (field.type == 11)
					{
						this.email = iprot.readString();
					}
					else
					{
						ProtocolUtil.skip(iprot,field.type);
					}
					break;
				}
				case 10:
				{
					if (field.type == 2)
					{
						this.enabled = iprot.readBool();
						// Only a well-typed enabled field marks the config loaded; token and email
						// never do.
						setLoaded(true);
					}
					else
					{
						ProtocolUtil.skip(iprot,field.type);
					}
					break;
				}
				default:
				{
					ProtocolUtil.skip(iprot,field.type);
					break;
				}
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();

		validate();
	}

	@Override
	public void toJson(JSONObject jsonObj) throws SerializationException {
		validate();

		try {
			if (this.token != null) {
				final String token = this.token;
				jsonObj.put(TOKEN_FIELD.getName(), token);
			}
			if (this.email != null) {
				final String email = this.email;
				jsonObj.put(EMAIL_FIELD.getName(), email);
			}
			final Boolean enabled = this.enabled;
			jsonObj.put(ENABLED_FIELD.getName(), enabled);
		}
		catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	@Override
	public void fromJson(JSONObject jsonObj) throws SerializationException {
		validate();

		try {
			// A missing key leaves the current value untouched; a present non-string value is
			// turned into text by optString.
			if (jsonObj.has(TOKEN_FIELD.getName()))
				this.token = jsonObj.optString(TOKEN_FIELD.getName());
			if (jsonObj.has(EMAIL_FIELD.getName()))
				this.email = jsonObj.optString(EMAIL_FIELD.getName());
			if (jsonObj.has(ENABLED_FIELD.getName())) {
				// A present value that is neither a boolean nor a "true"/"false" string reads as
				// false and still marks the config loaded.
				this.enabled = jsonObj.optBoolean(ENABLED_FIELD.getName());
				setLoaded(true);
			}
		}
		catch (Exception e) {
			throw new SerializationException(e);
		}
	}

	/**
	 * check field loading status
	 */
	public boolean hasToken() {
		return this.token != null;
	}
	/**
	 * check field loading status
	 */
	public boolean hasEmail() {
		return this.email != null;
	}
	/**
	 * enabled flag value
	 */
	public boolean isEnabled() {
		return this.enabled;
	}
	/**
	 * set the loaded flag
	 */
	public void setLoaded(boolean value) {
		this.loaded[0] = value;
	}

	/**
	 * validation hook
	 */
	public void validate() {
	}
}

/*
 * Holds a session entry with two optional strings and four long timestamps, and converts it to and
 * from JSON and a field-tagged Protocol stream. Each format keys fields through the static
 * FieldDesc constants. write emits a struct that read consumes by looping over field headers until
 * a type-0 stop marker. Every path that assigns a long also sets its slot in presentFlags.
 * ensureLoaded is an empty hook that toJson, write and fromJson call first and read calls last.
 */
package xyz.welrolor;

import org.json.JSONObject;

public class SessionRecord implements Persistable {
	


private static final StructDesc STRUCT_DESC = new StructDesc("");
/**
 * The byte is the type code that read checks (11 for the two strings, 10 for the four longs), and
 * the short is the field id that read switches on, so both must stay in step with the read cases.
 */
public final static FieldDesc LABEL_FIELD = new FieldDesc("E05CA01FDA555188B4684F20D911FA59", (byte) 11, (short)1, CryptoConfig.getInstance());
public final static FieldDesc DESCRIPTION_FIELD = new FieldDesc("974300430FB9713F93699FDB21622F1B", (byte) 11, (short)2, CryptoConfig.getInstance());
public final static FieldDesc STARTED_AT_FIELD = new FieldDesc("0A61ED4C5583B0AD33053A5CCC016085", (byte) 10, (short)3, CryptoConfig.getInstance());
public final static FieldDesc ENDED_AT_FIELD = new FieldDesc("2213E011AC3036A99E45CE8E6D4E28E4", (byte) 10, (short)4, CryptoConfig.getInstance());
public final static FieldDesc LAST_SEEN_AT_FIELD = new FieldDesc("7ADE725421FEFEF3FEBBDD3F62FF7F78", (byte) 10, (short)5, CryptoConfig.getInstance());
public final static FieldDesc EXPIRES_AT_FIELD = new FieldDesc("E10B81A0671549B41E4A19236C506FDB", (byte) 10, (short)6, CryptoConfig.getInstance());

private long lastSeenAt;
private long startedAt;
private long expiresAt;
private String label;
private long endedAt;
private String description;

/**
 * Tracks which of the primitive fields have been assigned.
 */
private boolean[] presentFlags = new boolean[4];


public SessionRecord(){
}

/**
 * Marks all four long fields as present, while a null label or description stays absent and is
 * left out of both JSON and Protocol output.
 */
public SessionRecord(String label, String description, long startedAt, long endedAt, long lastSeenAt, long expiresAt){

	this();

	this.label = label;
	this.description = description;
	this.startedAt = startedAt;
	setStartedAtPresent(true);
	this.endedAt = endedAt;
	setEndedAtPresent(true);
	this.lastSeenAt = lastSeenAt;
	setLastSeenAtPresent(true);
	this.expiresAt = expiresAt;
	setExpiresAtPresent(true);

}


public void setExpiresAt(long val) {

	expiresAt = val;
	setExpiresAtPresent(true);
}
@Override
public void toJson(JSONObject json) throws SerializationException {

	ensureLoaded();

	try{

		// Null strings are omitted, so fromJson on the result leaves them null; the four longs are
		// always written, and an unset one goes out as 0, the default for long.
		if (this.label != null) {
			json.put(LABEL_FIELD.getName(), this.label);
		}

		if (this.description != null) {
			json.put(DESCRIPTION_FIELD.getName(), this.description);
		}

		json.put(STARTED_AT_FIELD.getName(), startedAt);

		json.put(ENDED_AT_FIELD.getName(), endedAt);

		json.put(LAST_SEEN_AT_FIELD.getName(), lastSeenAt);

		json.put(EXPIRES_AT_FIELD.getName(), expiresAt);

	}catch(Exception e){
		throw new SerializationException(e);
	}
}

@Override
public void write(Protocol proto) throws SerializationException {

	ensureLoaded();


	
	// Output order is struct begin, optional strings, the four longs, a stop marker and struct
	// end; read relies on the stop marker to leave its loop.
	proto.writeStructBegin(STRUCT_DESC);

	if (this.label != null){
		proto.writeFieldBegin(LABEL_FIELD);
		proto.writeString(this.label);
		proto.writeFieldEnd();
	}
	

	if (this.description != null){
		proto.writeFieldBegin(DESCRIPTION_FIELD);
		proto.writeString(this.description);
		proto.writeFieldEnd();
	}
	
	proto.writeFieldBegin(STARTED_AT_FIELD);
	proto.writeLong(this.startedAt);
	proto.writeFieldEnd();

	
	proto.writeFieldBegin(ENDED_AT_FIELD);
	proto.writeLong(this.endedAt);
	proto.writeFieldEnd();

	
	proto.writeFieldBegin(LAST_SEEN_AT_FIELD);
	proto.writeLong(this.lastSeenAt);
	proto.writeFieldEnd();

	
	proto.writeFieldBegin(EXPIRES_AT_FIELD);
	proto.writeLong(this.expiresAt);
	proto.writeFieldEnd();

	

	
	proto.writeFieldStop();
	proto.writeStructEnd();
}

/**
 * Flag slots are 0 for startedAt, 1 for endedAt, 2 for lastSeenAt and 3 for expiresAt, and the
 * array is sized to exactly these four.
 */
public void setEndedAtPresent(boolean value) {

	presentFlags[1] = value;
}

public boolean hasDescription() {

	return this.description != null;
}

@Override
public boolean equals(Object obj) {
	if (obj == null) {
		return false;
	}

	if (obj instanceof SessionRecord) {
		return this.equalsRecord( (SessionRecord)obj);
	}

	return false;
}



public void setEndedAt(long val) {

	endedAt = val;
	setEndedAtPresent(true);
}




@Override
public void fromJson(JSONObject json) throws SerializationException {

	ensureLoaded();

	try{

		// A key missing from the JSON leaves the current field and its flag untouched, so fromJson
		// on an already filled record merges into it rather than resetting it.
		if (json.has(LABEL_FIELD.getName())) {
			this.label= json.optString(LABEL_FIELD.getName());
		}

		if (json.has(DESCRIPTION_FIELD.getName())) {
			this.description= json.optString(DESCRIPTION_FIELD.getName());
		}

		if (json.has(STARTED_AT_FIELD.getName())) {
			// optLong yields 0 when the value cannot be read as a number, and the field is still
			// marked present.
			this.startedAt= json.optLong(STARTED_AT_FIELD.getName());
			this.setStartedAtPresent(true);
		}

		if (json.has(ENDED_AT_FIELD.getName())) {
			this.endedAt= json.optLong(ENDED_AT_FIELD.getName());
			this.setEndedAtPresent(true);
		}

		if (json.has(LAST_SEEN_AT_FIELD.getName())) {
			this.lastSeenAt= json.optLong(LAST_SEEN_AT_FIELD.getName());
			this.setLastSeenAtPresent(true);
		}

		if (json.has(EXPIRES_AT_FIELD.getName())) {
			this.expiresAt= json.optLong(EXPIRES_AT_FIELD.getName());
			this.setExpiresAtPresent(true);
		}

	}catch(Exception e){
		throw new SerializationException(e);
	}
}

@Override
public void read(Protocol proto) throws SerializationException {

	proto.readStructBegin();
	while(true){
		// Each field is matched by id and then by expected type; an unknown id or a wrong type is
		// consumed by ProtocolUtil.skip so the stream stays aligned for the next header.
		FieldDesc desc = proto.readFieldBegin();
		// type 0 marks the end of the struct
		if ( desc.type == 0){
			break;
		}
		

		
		switch( desc.id){
		
			case 1:
				// For example, id 3 arriving with type 11 takes the skip branch and leaves
				// startedAt and its flag as they were.
				if (desc.type == 11) {
					this.label= proto.readString();
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 2:
				if (desc.type == 11) {
					this.description= proto.readString();
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 3:
				if (desc.type == 10) {
					this.startedAt= proto.readLong();
					this.setStartedAtPresent(true);
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 4:
				if (desc.type == 10) {
					this.endedAt= proto.readLong();
					this.setEndedAtPresent(true);
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 5:
				if (desc.type == 10) {
					this.lastSeenAt= proto.readLong();
					this.setLastSeenAtPresent(true);
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 6:
				if (desc.type == 10) {
					this.expiresAt= proto.readLong();
					this.setExpiresAtPresent(true);
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;	
			default:
				ProtocolUtil.skip(proto,desc.type);
			} //end of switch
		
		// Runs after every field, skipped ones included, but not after the type-0 marker, which
		// breaks out of the loop first.
		proto.readFieldEnd();
	} //end of while loop

	
	proto.readStructEnd();
	ensureLoaded();
}

public void setStartedAtPresent(boolean value) {

	presentFlags[0] = value;
}

public boolean hasLabel() {

	return this.label != null;
}

/**
 * Strings are compared null-aware: both null counts as equal, and one null against a value counts
 * as different. presentFlags play no part, so an unset startedAt equals one explicitly set to 0.
 */
public boolean equalsRecord(SessionRecord other) {

	if (other == null) {
		return false;
	}

	
	// case A, this has the optional and other has not
	// case B, this does not have the optional other does
	// case C, neither has the optional field
	// case D, both have them
	boolean hasOptionalLabel = false;
	boolean otherHasOptionalLabel = false;

	hasOptionalLabel = this.hasLabel();
	otherHasOptionalLabel = other.hasLabel();

	if (hasOptionalLabel || otherHasOptionalLabel) {

		// case A or B
		if ((!hasOptionalLabel) || (!otherHasOptionalLabel)) {
				return false;
		}

		// case C never reaches this block

		// case D
		if ((hasOptionalLabel) && (otherHasOptionalLabel)) {

			// by now we are guaranteed that both elements exist
			if ( ! this.label.equals( other.label)) {
				return false;
			}
		
		}

	}
	
	// case A, this has the optional and other has not
	// case B, this does not have the optional other does
	// case C, neither has the optional field
	// case D, both have them
	boolean hasOptionalDescription = false;
	boolean otherHasOptionalDescription = false;

	hasOptionalDescription = this.hasDescription();
	otherHasOptionalDescription = other.hasDescription();

	if (hasOptionalDescription || otherHasOptionalDescription) {

		// case A or B
		if ((!hasOptionalDescription) || (!otherHasOptionalDescription)) {
				return false;
		}

		// case C never reaches this block

		// case D
		if ((hasOptionalDescription) && (otherHasOptionalDescription)) {

			// by now we are guaranteed that both elements exist
			if ( ! this.description.equals( other.description)) {
				return false;
			}
		
		}

	}
	
// The longs are compared by plain value, after both strings have matched.
if (this.startedAt != other.startedAt) {
		return false;
	}
if (this.endedAt != other.endedAt) {
		return false;
	}
if (this.lastSeenAt != other.lastSeenAt) {
		return false;
	}
if (this.expiresAt != other.expiresAt) {
		return false;
	}

	return true;
}

@Override
public int hashCode() {

	
	// A constant hash is consistent with equalsRecord, because records that are equal always
	// produce the same hash.
	int result = 0;

	return result;
}

public void ensureLoaded() {}




public void setLastSeenAtPresent(boolean value) {

	presentFlags[2] = value;
}

public void setExpiresAtPresent(boolean value) {

	presentFlags[3] = value;
}

} //end of class

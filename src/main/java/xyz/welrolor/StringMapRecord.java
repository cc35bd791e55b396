/*
 * Wraps an optional Hashtable of String keys to String values and converts it to and from a nested
 * JSON object and a Protocol map field with id 1. A null table means the field is absent, and
 * output then omits it. An empty table is still written, as an empty object or a zero-size map.
 * putEntry creates the table on first use, and both readers replace it wholesale.
 */
package xyz.welrolor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class StringMapRecord implements Persistable {
	


private static final StructDesc STRUCT_DESC = new StructDesc("");
public final static FieldDesc MAP_FIELD = new FieldDesc("3194B9E9F43BD49737DF85E23239B3A1", (byte) 13, (short)1, CryptoConfig.getInstance());

private Hashtable entries;


public StringMapRecord(){
}

/**
 * Copies pairs into a new Hashtable, and sharing the String references is enough because strings
 * are immutable. A source with no table leaves this one null, and a null source throws
 * NullPointerException.
 */
public StringMapRecord(StringMapRecord other){
	if (other.hasEntries()){
		Hashtable copy = new Hashtable();
		Enumeration keyEnum = other.entries.keys();
		while (keyEnum.hasMoreElements()) {
			String key = (String) keyEnum.nextElement();
			String value = (String) other.entries.get(key);
			copy.put(key, value);
		}
		this.entries = copy;
	}
}


@Override
public void toJson(JSONObject json) throws SerializationException {

	ensureLoaded();

	try{

		if (this.entries != null) {
			JSONObject entryJSON = new JSONObject();
			Enumeration keyEnum = this.entries.keys();
			while (keyEnum.hasMoreElements()) {
				String key = (String) keyEnum.nextElement();
				String value = (String) entries.get(key);
				entryJSON.put(key, value);
			}

			json.put(MAP_FIELD.getName(), entryJSON);
		}		

	}catch(Exception e){
		throw new SerializationException(e);
	}
}

@Override
public void write(Protocol proto) throws SerializationException {

	ensureLoaded();


	
	proto.writeStructBegin(STRUCT_DESC);

	if (this.entries != null){
		proto.writeFieldBegin(MAP_FIELD);

		// Declares type 11 for both keys and values plus the entry count, and read relies on that
		// count to know how many string pairs follow.
		MapHeader header = new MapHeader((byte) 11,(byte) 11, this.entries.size());
		proto.writeMapBegin( header);

		Enumeration keyEnum = this.entries.keys();
		while (keyEnum.hasMoreElements()) {
			
			String key = (String) keyEnum.nextElement();
			proto.writeString(key);

			String value = (String) this.entries.get(key);
			proto.writeString(value);
		}
		proto.writeMapEnd();
		proto.writeFieldEnd();
	}
	

	
	proto.writeFieldStop();
	proto.writeStructEnd();
}


public boolean hasEntries() {

	return this.entries != null;
}

public Hashtable getEntries() {
	return this.entries;
}

/**
 * Creates the table lazily on first use; a null key or value makes Hashtable.put throw
 * NullPointerException.
 */
public void putEntry(String key, String value) {

	if ( entries == null) {
		this.entries = new Hashtable();
	}
	entries.put(key, value);
}

@Override
public boolean equals(Object obj) {
	if (obj == null) {
		return false;
	}

	if (obj instanceof StringMapRecord) {
		return this.equalsRecord( (StringMapRecord)obj);
	}

	return false;
}




@Override
public void fromJson(JSONObject json) throws SerializationException {

	ensureLoaded();

	try{

		if (json.has(MAP_FIELD.getName())) {

			JSONObject entryJSON =  null;
			entryJSON = json.optJSONObject(MAP_FIELD.getName());
			// If the field's value is not an object, optJSONObject returns null and length()
			// throws; the catch below wraps that as a SerializationException.
			this.entries = new Hashtable( entryJSON.length()*2);

			Iterator<String> keyEnum = entryJSON.keys();
			while (keyEnum.hasNext()) {
				String key = keyEnum.next();
				// optString turns non-string values into text, so a JSON number 5 is stored as
				// "5".
				String value = entryJSON.optString(key);
				this.entries.put(key,value);
			} //end of while loop for iterating keys

		}

	}catch(Exception e){
		throw new SerializationException(e);
	}
}

@Override
public void read(Protocol proto) throws SerializationException {

	proto.readStructBegin();
	while(true){
		FieldDesc desc = proto.readFieldBegin();
		// type 0 marks the end of the struct
		if ( desc.type == 0){
			break;
		}
		

		
		switch( desc.id){
		
			case 1:
				if (desc.type == 13){
						
					MapHeader header = proto.readMapBegin();
					// Replaces any earlier table, and a repeated key in the stream keeps its last
					// value.
					this.entries = new Hashtable( header.size*2);

					for (int i=0; i< header.size; i++){
						String key = proto.readString();
						String value = proto.readString();
						this.entries.put(key, value);
					}
					proto.readMapEnd();
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			default:
				ProtocolUtil.skip(proto,desc.type);
			} //end of switch
		
		proto.readFieldEnd();
	} //end of while loop

	
	proto.readStructEnd();
	ensureLoaded();
}

/**
 * Compares through Hashtable.equals, which matches the sets of key/value pairs and ignores
 * iteration order.
 */
public boolean equalsRecord(StringMapRecord other) {

	if (other == null) {
		return false;
	}

	
	// case A, this has the optional and other has not
	// case B, this does not have the optional other does
	// case C, neither has the optional field
	// case D, both have them
	boolean hasOptionalEntries = false;
	boolean otherHasOptionalEntries = false;

	hasOptionalEntries = this.hasEntries();
	otherHasOptionalEntries = other.hasEntries();

	if (hasOptionalEntries || otherHasOptionalEntries) {

		// case A or B
		if ((!hasOptionalEntries) || (!otherHasOptionalEntries)) {
				return false;
		}

		// case C never reaches this block

		// case D
		if ((hasOptionalEntries) && (otherHasOptionalEntries)) {

			// by now we are guaranteed that both elements exist
			if ( ! this.entries.equals( other.entries)) {
				return false;
			}
		
		}

	}
	return true;
}

@Override
public int hashCode() {

	
	// A constant hash stays consistent with equalsRecord, since equal records always share it.
	int result = 0;

	return result;
}

public void ensureLoaded() {}



} //end of class

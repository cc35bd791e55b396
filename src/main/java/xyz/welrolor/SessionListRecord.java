package xyz.welrolor;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds an optional SyncRecord and an optional Vector. Every Vector element must be a
 * SessionRecord, or toJson and write fail on the cast.
 */
public class SessionListRecord implements Persistable {
	


private static final StructDesc STRUCT_DESC = new StructDesc("");
public final static FieldDesc INFO_FIELD = new FieldDesc("B9B8B521F543B5E0D9B299026AFE94A1", (byte) 12, (short)1, CryptoConfig.getInstance());
/**
 * This field uses id 20, and read() must match it in its switch.
 */
public final static FieldDesc RECORDS_FIELD = new FieldDesc("FB2DDB0A684BECAB1ACF70FE1E793A62", (byte) 15, (short)20, CryptoConfig.getInstance());

private Vector records;
private SyncRecord info;



@Override
public void toJson(JSONObject json) throws SerializationException {

	ensureLoaded();

	try{

		if (this.info != null) {
			JSONObject recordJSON = new JSONObject();
			info.toJson(recordJSON);
			json.put(INFO_FIELD.getName(), recordJSON);

		}

		if (this.records != null) {		
			JSONArray valueArray = new JSONArray();
			Enumeration elements = this.records.elements();
			while (elements.hasMoreElements()) {
				SessionRecord currentRecord = (SessionRecord) elements.nextElement();
				JSONObject recordJSON = new JSONObject();
				currentRecord.toJson(recordJSON);
				valueArray.put(recordJSON);
			}
			json.put(RECORDS_FIELD.getName(), valueArray);
		}// end of if
		

	}catch(Exception e){
		throw new SerializationException(e);
	}
}

@Override
public void write(Protocol proto) throws SerializationException {

	ensureLoaded();


	
	proto.writeStructBegin(STRUCT_DESC);

	if (this.info != null){
		proto.writeFieldBegin(INFO_FIELD);
		this.info.write(proto);
		proto.writeFieldEnd();
	}
	

	if (this.records != null){
		proto.writeFieldBegin(RECORDS_FIELD);
		// The header announces element type 12 and the count. The loop must then write exactly
		// records.size() structs or the reader misaligns.
		proto.writeListBegin(new ListHeader((byte) 12,this.records.size()));
		
		Enumeration elements = this.records.elements();
		while (elements.hasMoreElements()) {
			SessionRecord currentRecord = (SessionRecord) elements.nextElement();
			currentRecord.write(proto);
		}
		proto.writeListEnd();
		proto.writeFieldEnd();
	}
	

	
	proto.writeFieldStop();
	proto.writeStructEnd();
}

public boolean hasRecords() {

	return this.records != null;
}

@Override
public boolean equals(Object obj) {
	if (obj == null) {
		return false;
	}

	if (obj instanceof SessionListRecord) {
		return this.equalsRecord( (SessionListRecord)obj);
	}

	return false;
}



public void setRecords(Vector val) {

	records = val;
}




@Override
public void fromJson(JSONObject json) throws SerializationException {

	ensureLoaded();

	try{

		// Replaces any existing info with a fresh SyncRecord before filling it.
		if (json.has(INFO_FIELD.getName())) {
			JSONObject infoJSON =  null;
			this.info= new SyncRecord();
			infoJSON= json.optJSONObject(INFO_FIELD.getName());
			info.fromJson(infoJSON) ;
		}

		if (json.has(RECORDS_FIELD.getName())) {
			
			// A value that is not an array makes optJSONArray return null. The length() call then
			// throws, and that surfaces as SerializationException.
			JSONArray valueArray =  json.optJSONArray(RECORDS_FIELD.getName());

			this.records = new Vector(valueArray.length());

			for ( int i =0; i< valueArray.length(); i++){
				SessionRecord record = new SessionRecord();
				// An element that is not an object fails inside SessionRecord.fromJson and aborts
				// the whole conversion.
				record.fromJson(valueArray.optJSONObject(i));
				this.records.addElement(record);
			}
			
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
				if (desc.type == 12) {
					this.info= new SyncRecord();
					this.info.read(proto);
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 20:
				if (desc.type == 15){
						
					ListHeader header = proto.readListBegin();
					// Sized from the header count, and exactly that many structs are read before
					// readListEnd.
					this.records = new Vector( header.size);
					for (int i=0; i< header.size; i++){
						SessionRecord record = new SessionRecord();
						record.read(proto);
						this.records.addElement(record);
					}
					proto.readListEnd();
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



public void setInfo(SyncRecord val) {

	info = val;
}
public boolean hasInfo() {

	return this.info != null;
}

/**
 * Info is compared with isSameAs. Records are compared with Vector.equals, which depends on order
 * and uses SessionRecord.equals per element.
 */
public boolean equalsRecord(SessionListRecord other) {

	if (other == null) {
		return false;
	}

	
	// case A, this has the optional and other has not
	// case B, this does not have the optional other does
	// case C, neither has the optional field
	// case D, both have them
	boolean hasOptionalInfo = false;
	boolean otherHasOptionalInfo = false;

	hasOptionalInfo = this.hasInfo();
	otherHasOptionalInfo = other.hasInfo();

	if (hasOptionalInfo || otherHasOptionalInfo) {

		// case A or B
		if ((!hasOptionalInfo) || (!otherHasOptionalInfo)) {
				return false;
		}

		// case C never reaches this block

		// case D
		if ((hasOptionalInfo) && (otherHasOptionalInfo)) {

			// by now we are guaranteed that both elements exist
			if ( ! this.info.sameAs( other.info)) {
				return false;
			}
		
		}

	}
	
	// case A, this has the optional and other has not
	// case B, this does not have the optional other does
	// case C, neither has the optional field
	// case D, both have them
	boolean hasOptionalRecords = false;
	boolean otherHasOptionalRecords = false;

	hasOptionalRecords = this.hasRecords();
	otherHasOptionalRecords = other.hasRecords();

	if (hasOptionalRecords || otherHasOptionalRecords) {

		// case A or B
		if ((!hasOptionalRecords) || (!otherHasOptionalRecords)) {
				return false;
		}

		// case C never reaches this block

		// case D
		if ((hasOptionalRecords) && (otherHasOptionalRecords)) {

			// by now we are guaranteed that both elements exist
			if ( ! this.records.equals( other.records)) {
				return false;
			}
		
		}

	}
	return true;
}

/**
 * A constant keeps the hashCode contract with equalsRecord.
 */
@Override
public int hashCode() {

	
	int result = 0;

	return result;
}

public void ensureLoaded() {}

} //end of class

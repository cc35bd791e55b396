/*
 * A book record that converts to and from two forms. One is a JSONObject keyed by each FieldDesc's
 * name. The other is a field-tagged stream written through Protocol, where each field carries an
 * id and a type code, and a type 0 field ends the struct. Both paths use the same FieldDesc
 * constants, so JSON keys and wire ids stay paired. presentFlags is set by the numeric setters,
 * fromJson and read, but toJson, write and equalsRecord never consult it. ensureLoaded is called
 * before toJson, write and fromJson, and after read.
 */
package xyz.welrolor;

import org.json.JSONObject;

/**
 * The six strings are optional, and null means absent. Pages, createdAt and updatedAt are always
 * written, even if never set.
 */
public class BookRecord implements Persistable {
	


/**
 * Passed to writeStructBegin only; read() never checks which struct it is reading.
 */
private static final StructDesc STRUCT_DESC = new StructDesc("");
/**
 * FieldDesc arguments are name, wire type code and field id. read() dispatches on the id and type
 * code, so changing either breaks data already written.
 */
public final static FieldDesc TITLE_FIELD = new FieldDesc("FB47B9CCB9DCCAF31F0CE7D5F93D9A9E", (byte) 11, (short)1, CryptoConfig.getInstance());
/**
 * The ids run from 1 to 9 in the same order that write() emits the fields, so output is always in
 * ascending id.
 */
public final static FieldDesc AUTHOR_FIELD = new FieldDesc("34565B49F3D10CA4560DCDA7695742E7", (byte) 11, (short)2, CryptoConfig.getInstance());
public final static FieldDesc PUBLISHER_FIELD = new FieldDesc("47C87FD316457745CB66B4ED2303DE21", (byte) 11, (short)3, CryptoConfig.getInstance());
public final static FieldDesc ISBN_FIELD = new FieldDesc("32A285FB69313AA888CE9BE3D6702A9F", (byte) 11, (short)4, CryptoConfig.getInstance());
public final static FieldDesc SERIES_FIELD = new FieldDesc("15B4FB896392C7A4C3A32FE3465B0225", (byte) 11, (short)5, CryptoConfig.getInstance());
public final static FieldDesc LANGUAGE_FIELD = new FieldDesc("B637487A20A295D6AFFCEEA27FD2B499", (byte) 11, (short)6, CryptoConfig.getInstance());
/**
 * Type code 8 pairs with writeI32/readI32 in this class, 10 with the 64-bit calls, and 11 with
 * strings.
 */
public final static FieldDesc PAGES_FIELD = new FieldDesc("45E3CE663464EFB1EC2422102A526953DFC4CDB1F3FFDC0E45B23F013FADD59D", (byte) 8, (short)7, CryptoConfig.getInstance());
public final static FieldDesc CREATED_AT_FIELD = new FieldDesc("54D4F5F5BF90CE99C8FFEE8B64A1AC4F", (byte) 10, (short)8, CryptoConfig.getInstance());
public final static FieldDesc UPDATED_AT_FIELD = new FieldDesc("20EB62A017CA5B3533C87C3B39B9C831", (byte) 10, (short)9, CryptoConfig.getInstance());

/**
 * Declaration order here has no effect; write goes by field id, and the key order in toJson's
 * output depends on JSONObject.
 */
private int pages;
private long updatedAt;
private String series;
private String publisher;
private String language;
private String title;
private long createdAt;
private String author;
private String isbn;

/**
 * Tracks which of the primitive fields have been assigned.
 */
private boolean[] presentFlags = new boolean[3];




/**
 * Strings have no present flag. Passing null makes the field absent, so write and toJson leave it
 * out.
 */
public void setLanguage(String val) {

	language = val;
}
/**
 * Presence is simply non-null, so an empty string counts as present and is written, put and
 * compared like any other value.
 */
public boolean hasLanguage() {

	return this.language != null;
}


public void setUpdatedAt(long val) {

	updatedAt = val;
	// This also sets index 2 of presentFlags, although write and toJson send updatedAt either way.
	setUpdatedAtPresent(true);
}




public void setAuthor(String val) {

	author = val;
}

/**
 * Null strings are omitted. The three numbers are always put, so an unset one goes out as 0. Any
 * JSON failure is wrapped in SerializationException.
 */
@Override
public void toJson(JSONObject json) throws SerializationException {

	ensureLoaded();

	try{

		// For example, a record with only a title and 300 pages yields the title key, pages 300,
		// and both timestamps as 0.
		if (this.title != null) {
			json.put(TITLE_FIELD.getName(), this.title);
		}

		if (this.author != null) {
			json.put(AUTHOR_FIELD.getName(), this.author);
		}

		if (this.publisher != null) {
			json.put(PUBLISHER_FIELD.getName(), this.publisher);
		}

		if (this.isbn != null) {
			json.put(ISBN_FIELD.getName(), this.isbn);
		}

		if (this.series != null) {
			json.put(SERIES_FIELD.getName(), this.series);
		}

		if (this.language != null) {
			json.put(LANGUAGE_FIELD.getName(), this.language);
		}

		// pages is put as an int and the timestamps as longs; fromJson reads them back with optInt
		// and optLong.
		json.put(PAGES_FIELD.getName(), pages);

		json.put(CREATED_AT_FIELD.getName(), createdAt);

		json.put(UPDATED_AT_FIELD.getName(), updatedAt);

	}catch(Exception e){
		throw new SerializationException(e);
	}
}

/**
 * Fields go out in id order. Only non-null strings are written, and the numbers are written
 * unconditionally.
 */
@Override
public void write(Protocol proto) throws SerializationException {

	ensureLoaded();


	
	// For example, a record with only an author writes field 2, then fields 7, 8 and 9, then the
	// stop marker.
	proto.writeStructBegin(STRUCT_DESC);

	if (this.title != null){
		proto.writeFieldBegin(TITLE_FIELD);
		proto.writeString(this.title);
		proto.writeFieldEnd();
	}
	

	if (this.author != null){
		proto.writeFieldBegin(AUTHOR_FIELD);
		proto.writeString(this.author);
		proto.writeFieldEnd();
	}
	

	if (this.publisher != null){
		proto.writeFieldBegin(PUBLISHER_FIELD);
		proto.writeString(this.publisher);
		proto.writeFieldEnd();
	}
	

	if (this.isbn != null){
		proto.writeFieldBegin(ISBN_FIELD);
		proto.writeString(this.isbn);
		proto.writeFieldEnd();
	}
	

	if (this.series != null){
		proto.writeFieldBegin(SERIES_FIELD);
		proto.writeString(this.series);
		proto.writeFieldEnd();
	}
	

	if (this.language != null){
		proto.writeFieldBegin(LANGUAGE_FIELD);
		proto.writeString(this.language);
		proto.writeFieldEnd();
	}
	
	// Written even when pages was never set, so a reader always receives id 7 and sets its pages
	// flag.
	proto.writeFieldBegin(PAGES_FIELD);
	proto.writeInt(this.pages);
	proto.writeFieldEnd();

	
	proto.writeFieldBegin(CREATED_AT_FIELD);
	proto.writeLong(this.createdAt);
	proto.writeFieldEnd();

	
	proto.writeFieldBegin(UPDATED_AT_FIELD);
	proto.writeLong(this.updatedAt);
	proto.writeFieldEnd();

	

	
	// This stop marker is what read() sees as type 0. Without it the reader would run past the end
	// of the struct.
	proto.writeFieldStop();
	proto.writeStructEnd();
}

/**
 * Index 1 of presentFlags. Pages uses 0 and updatedAt uses 2.
 */
public void setCreatedAtPresent(boolean value) {

	presentFlags[1] = value;
}

public boolean hasAuthor() {

	return this.author != null;
}

@Override
public boolean equals(Object obj) {
	if (obj == null) {
		return false;
	}

	// The instanceof test admits subclasses too; anything else, or null, is not equal.
	if (obj instanceof BookRecord) {
		return this.equalsRecord( (BookRecord)obj);
	}

	return false;
}


/**
 * Any int is accepted, including 0 and negatives.
 */
public void setPages(int val) {

	pages = val;
	setPagesPresent(true);
}



public void setCreatedAt(long val) {

	createdAt = val;
	setCreatedAtPresent(true);
}




public void setTitle(String val) {

	title = val;
}

/**
 * Only keys present in the JSON are assigned, and the rest keep their current values, so reusing
 * an instance merges data. A non-numeric value for a number key gives 0 through optInt/optLong.
 */
@Override
public void fromJson(JSONObject json) throws SerializationException {

	ensureLoaded();

	try{

		if (json.has(TITLE_FIELD.getName())) {
			// A value that is not a string is turned into text by optString rather than rejected,
			// so the field becomes present.
			this.title= json.optString(TITLE_FIELD.getName());
		}

		if (json.has(AUTHOR_FIELD.getName())) {
			this.author= json.optString(AUTHOR_FIELD.getName());
		}

		if (json.has(PUBLISHER_FIELD.getName())) {
			this.publisher= json.optString(PUBLISHER_FIELD.getName());
		}

		if (json.has(ISBN_FIELD.getName())) {
			this.isbn= json.optString(ISBN_FIELD.getName());
		}

		if (json.has(SERIES_FIELD.getName())) {
			this.series= json.optString(SERIES_FIELD.getName());
		}

		if (json.has(LANGUAGE_FIELD.getName())) {
			this.language= json.optString(LANGUAGE_FIELD.getName());
		}

		if (json.has(PAGES_FIELD.getName())) {
			// optInt truncates a fractional number; for example, 12.7 becomes 12.
			this.pages= json.optInt(PAGES_FIELD.getName());
			this.setPagesPresent(true);
		}

		if (json.has(CREATED_AT_FIELD.getName())) {
			this.createdAt= json.optLong(CREATED_AT_FIELD.getName());
			this.setCreatedAtPresent(true);
		}

		if (json.has(UPDATED_AT_FIELD.getName())) {
			this.updatedAt= json.optLong(UPDATED_AT_FIELD.getName());
			this.setUpdatedAtPresent(true);
		}

	}catch(Exception e){
		throw new SerializationException(e);
	}
}

/**
 * Fields may arrive in any order until type 0. A repeated id overwrites the earlier value. A known
 * id with an unexpected type code is skipped, so the stream stays aligned.
 */
@Override
public void read(Protocol proto) throws SerializationException {

	// Fields are not reset first: any field absent from the stream keeps the value it had, just as
	// in fromJson.
	proto.readStructBegin();
	while(true){
		FieldDesc desc = proto.readFieldBegin();
		// type 0 marks the end of the struct
		if ( desc.type == 0){
			break;
		}
		

		
		// Unknown ids fall to default and are skipped, so input carrying extra fields still reads.
		switch( desc.id){
		
			case 1:
				if (desc.type == 11) {
					this.title= proto.readString();
				} else {
					// ProtocolUtil.skip consumes the value according to its type code, so the next
					// readFieldBegin starts at a field header.
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 2:
				if (desc.type == 11) {
					this.author= proto.readString();
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 3:
				if (desc.type == 11) {
					this.publisher= proto.readString();
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 4:
				if (desc.type == 11) {
					this.isbn= proto.readString();
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 5:
				if (desc.type == 11) {
					this.series= proto.readString();
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 6:
				if (desc.type == 11) {
					this.language= proto.readString();
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 7:
				if (desc.type == 8) {
					// For example, id 7 with type 8 sets pages and its flag, while id 7 with type
					// 10 is skipped and pages keeps its old value.
					this.pages= proto.readInt();
					this.setPagesPresent(true);
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 8:
				if (desc.type == 10) {
					this.createdAt= proto.readLong();
					this.setCreatedAtPresent(true);
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;
			case 9:
				if (desc.type == 10) {
					this.updatedAt= proto.readLong();
					this.setUpdatedAtPresent(true);
				} else {
					ProtocolUtil.skip(proto,desc.type);
				}
				break;	
			default:
				ProtocolUtil.skip(proto,desc.type);
			} //end of switch
		
		// Called after every field, including skipped and unknown ones, to close the header that
		// readFieldBegin opened.
		proto.readFieldEnd();
	} //end of while loop

	
	proto.readStructEnd();
	// Runs after readStructEnd, so the hook sees every field already assigned.
	ensureLoaded();
}

public void setPagesPresent(boolean value) {

	presentFlags[0] = value;
}

public boolean hasTitle() {

	return this.title != null;
}

/**
 * Strings match when both are null or both are equal. Numbers are compared directly, so an unset
 * number equals an explicit 0.
 */
public boolean equalsRecord(BookRecord other) {

	if (other == null) {
		return false;
	}

	
	// case A, this has the optional and other has not
	// case B, this does not have the optional other does
	// case C, neither has the optional field
	// case D, both have them
	boolean hasOptionalTitle = false;
	boolean otherHasOptionalTitle = false;

	hasOptionalTitle = this.hasTitle();
	otherHasOptionalTitle = other.hasTitle();

	// For example, a null title here with a title on the other record returns false, while two
	// null titles move straight on to author.
	if (hasOptionalTitle || otherHasOptionalTitle) {

		// case A or B
		if ((!hasOptionalTitle) || (!otherHasOptionalTitle)) {
				return false;
		}

		// case C never reaches this block

		// case D
		if ((hasOptionalTitle) && (otherHasOptionalTitle)) {

			// by now we are guaranteed that both elements exist
			if ( ! this.title.equals( other.title)) {
				return false;
			}
		
		}

	}
	
	// case A, this has the optional and other has not
	// case B, this does not have the optional other does
	// case C, neither has the optional field
	// case D, both have them
	boolean hasOptionalAuthor = false;
	boolean otherHasOptionalAuthor = false;

	hasOptionalAuthor = this.hasAuthor();
	otherHasOptionalAuthor = other.hasAuthor();

	if (hasOptionalAuthor || otherHasOptionalAuthor) {

		// case A or B
		if ((!hasOptionalAuthor) || (!otherHasOptionalAuthor)) {
				return false;
		}

		// case C never reaches this block

		// case D
		if ((hasOptionalAuthor) && (otherHasOptionalAuthor)) {

			// by now we are guaranteed that both elements exist
			if ( ! this.author.equals( other.author)) {
				return false;
			}
		
		}

	}
	
	// case A, this has the optional and other has not
	// case B, this does not have the optional other does
	// case C, neither has the optional field
	// case D, both have them
	boolean hasOptionalPublisher = false;
	boolean otherHasOptionalPublisher = false;

	hasOptionalPublisher = this.hasPublisher();
	otherHasOptionalPublisher = other.hasPublisher();

	if (hasOptionalPublisher || otherHasOptionalPublisher) {

		// case A or B
		if ((!hasOptionalPublisher) || (!otherHasOptionalPublisher)) {
				return false;
		}

		// case C never reaches this block

		// case D
		if ((hasOptionalPublisher) && (otherHasOptionalPublisher)) {

			// by now we are guaranteed that both elements exist
			if ( ! this.publisher.equals( other.publisher)) {
				return false;
			}
		
		}

	}
	
	// case A, this has the optional and other has not
	// case B, this does not have the optional other does
	// case C, neither has the optional field
	// case D, both have them
	boolean hasOptionalIsbn = false;
	boolean otherHasOptionalIsbn = false;

	hasOptionalIsbn = this.hasIsbn();
	otherHasOptionalIsbn = other.hasIsbn();

	if (hasOptionalIsbn || otherHasOptionalIsbn) {

		// case A or B
		if ((!hasOptionalIsbn) || (!otherHasOptionalIsbn)) {
				return false;
		}

		// case C never reaches this block

		// case D
		if ((hasOptionalIsbn) && (otherHasOptionalIsbn)) {

			// by now we are guaranteed that both elements exist
			if ( ! this.isbn.equals( other.isbn)) {
				return false;
			}
		
		}

	}
	
	// case A, this has the optional and other has not
	// case B, this does not have the optional other does
	// case C, neither has the optional field
	// case D, both have them
	boolean hasOptionalSeries = false;
	boolean otherHasOptionalSeries = false;

	hasOptionalSeries = this.hasSeries();
	otherHasOptionalSeries = other.hasSeries();

	if (hasOptionalSeries || otherHasOptionalSeries) {

		// case A or B
		if ((!hasOptionalSeries) || (!otherHasOptionalSeries)) {
				return false;
		}

		// case C never reaches this block

		// case D
		if ((hasOptionalSeries) && (otherHasOptionalSeries)) {

			// by now we are guaranteed that both elements exist
			if ( ! this.series.equals( other.series)) {
				return false;
			}
		
		}

	}
	
	// case A, this has the optional and other has not
	// case B, this does not have the optional other does
	// case C, neither has the optional field
	// case D, both have them
	boolean hasOptionalLanguage = false;
	boolean otherHasOptionalLanguage = false;

	hasOptionalLanguage = this.hasLanguage();
	otherHasOptionalLanguage = other.hasLanguage();

	if (hasOptionalLanguage || otherHasOptionalLanguage) {

		// case A or B
		if ((!hasOptionalLanguage) || (!otherHasOptionalLanguage)) {
				return false;
		}

		// case C never reaches this block

		// case D
		if ((hasOptionalLanguage) && (otherHasOptionalLanguage)) {

			// by now we are guaranteed that both elements exist
			if ( ! this.language.equals( other.language)) {
				return false;
			}
		
		}

	}
	
// Reached only when all six strings matched; then each number must be equal, and the first one
// that differs returns false.
if (this.pages != other.pages) {
		return false;
	}
if (this.createdAt != other.createdAt) {
		return false;
	}
if (this.updatedAt != other.updatedAt) {
		return false;
	}

	return true;
}

/**
 * A constant keeps hashCode consistent with equals for every pair of records.
 */
@Override
public int hashCode() {

	
	int result = 0;

	return result;
}

public void setUpdatedAtPresent(boolean value) {

	presentFlags[2] = value;
}

public boolean hasPublisher() {

	return this.publisher != null;
}



public void setSeries(String val) {

	series = val;
}
public boolean hasSeries() {

	return this.series != null;
}




public void setPublisher(String val) {

	publisher = val;
}



public void setIsbn(String val) {

	isbn = val;
}
public boolean hasIsbn() {

	return this.isbn != null;
}


/**
 * Empty hook, called before serializing and after reading.
 */
public void ensureLoaded() {}

} //end of class

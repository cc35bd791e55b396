/*
 * Groups one optional SyncRecord and an optional Vector of Credential objects, and serializes both
 * by delegating to their own toJson, fromJson, write and read methods. In the Protocol form the
 * settings are written as a nested struct and the records as a list whose header carries an
 * element type and a count. read uses that count to decide how many Credential structs to read.
 * Every element of records is cast to Credential on output, so the vector is expected to hold only
 * Credential objects.
 */
package xyz.welrolor;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class CredentialBundle
	extends Object
	implements Persistable
{

	private static final StructDesc	emptyStruct;
	
	private SyncRecord settings;
  /**
   * A raw Vector, with each element cast to Credential in toJson and write. A different element
   * type there raises ClassCastException, which toJson wraps in SerializationException and write
   * lets propagate.
   */
  private Vector  records;

	public CredentialBundle()
	{

	}

	public static final FieldDesc	settingsField = new FieldDesc("B9B8B521F543B5E0D9B299026AFE94A1",	(byte)12,	(short)1, CryptoConfig.getInstance());
	/**
	 * The type codes 12 and 15 here are the values read checks for ids 1 and 10 before reading a
	 * nested record or a list.
	 */
	public static final FieldDesc	recordsField = new FieldDesc("5A76A9B9E5EB02982DE7F83E4E2FD37D",	(byte)15,	(short)10, CryptoConfig.getInstance());


	public boolean hasSettings()
	{
		return (settings != null);
	}

	public void setSettings(SyncRecord value)
	{

		settings = value;
	}

	public boolean hasRecords()
	{
		return (records != null);
	}

	public void setRecords(Vector value)
	{

	   records = value;
	}

  @Override
  public void toJson(JSONObject jObj)
      throws SerializationException {

    touch();

    try {
      if (hasSettings()) {
        JSONObject settingsObj = new JSONObject();
        settings.toJson(settingsObj);

        jObj.put(settingsField.getName(), settingsObj);
      }

      if (hasRecords()) {
        JSONArray arr = new JSONArray();
        // Elements are visited in vector order, so the JSON array keeps the same order as records.
        Enumeration ee = records.elements();
        while (ee.hasMoreElements()) {
          Credential credential = (Credential) ee.nextElement();
          JSONObject credentialJSON = new JSONObject();
          credential.toJson(credentialJSON);

          arr.put(credentialJSON);
        }

        jObj.put(recordsField.getName(), arr);
      }

    } catch (Exception ex) {
      throw new SerializationException(ex);
    }
  }

  @Override
	public void write(Protocol p)
		throws SerializationException
	{

		touch();
		
		p.writeStructBegin(emptyStruct);		

		if (hasSettings() == true)
		{
			p.writeFieldBegin(settingsField);
			settings.write(p);
			p.writeFieldEnd();
		}

		if (hasRecords() == true)
		{
			p.writeFieldBegin(recordsField);
			// The list header carries element code 12 and the current size. For example, three
			// credentials give a header of (12, 3) followed by three nested Credential structs.
			p.writeListBegin(new ListHeader((byte)12, records.size()));
			Enumeration e = records.elements();
			while (e.hasMoreElements())
      {
				Credential credential = (Credential)e.nextElement();
				credential.write(p);
			}
			p.writeListEnd();
			p.writeFieldEnd();
		}

		p.writeFieldStop();
		p.writeStructEnd();

	}

  @Override
  public void fromJson(JSONObject jObj)
      throws SerializationException {

    touch();

    try {

      if (jObj.has(settingsField.getName())) {
        this.settings = new SyncRecord();
        this.settings.fromJson(jObj.optJSONObject(settingsField.getName()));
      }

      if (jObj.has(recordsField.getName())) {
        // If the key holds something other than an array, optJSONArray returns null, and
        // jArr.length() then throws NullPointerException, which the catch below rethrows as
        // SerializationException.
        JSONArray jArr = jObj.optJSONArray(recordsField.getName());

        // Replaces any previous vector, so records loaded earlier are not kept.
        this.records = new Vector(jArr.length());

        for (int i = 0; i < jArr.length(); i++) {
          Credential credential = new Credential();
          credential.fromJson(jArr.optJSONObject(i));

          this.records.addElement(credential);
        }
      }

    } catch (Exception ex) {
      throw new SerializationException(ex);
    }
  }

  @Override
	public void read(Protocol p)
		throws SerializationException
	{
		p.readStructBegin();
		FieldDesc	f;
		while (true)
		{
			f = p.readFieldBegin();
			if (f.type == 0x00)
			break;
			switch (f.id)
			{
			case 1:
				if (f.type == 12)
				{
					settings = new SyncRecord();
					settings.read(p);

				}
				else
				{
					ProtocolUtil.skip(p, f.type);
				}
				break;
			case 10:
				if (f.type == 15)
        {
					ListHeader listMeta = p.readListBegin();
					// The header's size sets both the initial capacity and the loop count; a
					// negative size makes the Vector constructor throw IllegalArgumentException.
					records = new Vector(listMeta.size);
					// Each pass reads one complete Credential struct from the stream, so the count
					// in the header must match the number of structs that follow.
					for (int i = 0; i < listMeta.size; i++)
					{
						Credential	credential = new Credential();
						credential.read(p);
						records.addElement(credential);
					}
					p.readListEnd();
				}
				else
				{
					ProtocolUtil.skip(p, f.type);
				}
				break;
			default:
				ProtocolUtil.skip(p, f.type);
				break;
			}
			p.readFieldEnd();
		}
		p.readStructEnd();

		touch();

	}

	public boolean equalsBundle(final CredentialBundle o)
	{
		if (o == null)
		{
			return (false);
		}

		boolean	h1;
		boolean	h2;
		h1 = hasSettings();
		h2 = o.hasSettings();

		if (h1	|| h2)
		{
			if (  ! (h1	&& h2))
			{
				return (false);
			}

			// Settings equality is decided entirely by SyncRecord.sameAs.
			if ( ! (settings.sameAs(o.settings)))
			{
				return (false);
			}
		}

		h1 = hasRecords();
		h2 = o.hasRecords();

		if (h1	|| h2)
		{
			if (  ! (h1	&& h2))
			{
				return (false);
			}

			// Vector.equals compares element by element in order using each Credential's equals,
			// so the same credentials in a different order do not match.
			if ( ! (records.equals(o.records)))
			{
				return (false);
			}
		}

		return (true);
	}

	public boolean equals(Object o)
	{

		if (o == null)
		{
			return (false);
		}

		boolean	ret = false;
		if (o instanceof CredentialBundle)
		{
			ret = equalsBundle((CredentialBundle)o);
		}
		return (ret);

	}


	static
	{
		emptyStruct = new StructDesc("");
	}

  @Override
  public int hashCode() {
    return 0;
  }

  public void touch() {
  }


}

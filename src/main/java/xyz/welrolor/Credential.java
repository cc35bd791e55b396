/*
 * Holds three optional text fields and one numeric stamp, serialized through the same JSON and
 * Protocol paths used by the other record types. The text fields are present only when non-null.
 * The stamp is a primitive long and is emitted by toJson and write in every case, with 0 when it
 * was never assigned. fromJson and read record in a one-slot flag array when they actually receive
 * a stamp.
 */
package xyz.welrolor;

import org.json.JSONObject;

public class Credential
	implements Persistable
{

	private static final StructDesc	emptyStruct;
	
	private String name;
  private String label;
  private String code;
  /**
   * A primitive field, so it starts at 0 and is written out even when no stamp was ever read or
   * set.
   */
  private long	stamp;
  // single flag: whether stamp has been assigned
  private boolean[] stampSetFlags;

	public Credential()
	{

		// The one-slot array must exist before setStampSet runs; without this allocation, every
		// fromJson or read that finds a stamp would throw NullPointerException.
		stampSetFlags = new boolean[1];
	}

	public static final FieldDesc	nameField = new FieldDesc("E0EA61AA28A849C37A85CA410EC84C08",	(byte)11,	(short)1, CryptoConfig.getInstance());
	public static final FieldDesc	labelField = new FieldDesc("606F3C2C6A76528471EB15C1092AC071",	(byte)11,	(short)2, CryptoConfig.getInstance());
	public static final FieldDesc	codeField = new FieldDesc("A6029E9D10FC2B12F1DBDC643F895C30",	(byte)11,	(short)3, CryptoConfig.getInstance());
	/**
	 * Uses type code 10 with id 10, the pair read's case 10 checks before calling readLong, which
	 * matches the writeLong in write.
	 */
	public static final FieldDesc	stampField = new FieldDesc("54D4F5F5BF90CE99C8FFEE8B64A1AC4F",  (byte)10,  (short)10, CryptoConfig.getInstance());


	public boolean hasLabel()
	{
		return (label != null);
	}

	public boolean hasName()
	{
		return (name != null);
	}

  public boolean hasCode()
  {
    return (code != null);
  }

  public void setStampSet(boolean value)
  {

    this.stampSetFlags[0] = value;
  }

  @Override
  public void toJson(JSONObject jObj)
      throws SerializationException {

    touch();

    try {
      if (hasName()) {
        jObj.put(nameField.getName(), name);
      }

      if (hasLabel()) {
        jObj.put(labelField.getName(), label);
      }

      if (hasCode()) {
        jObj.put(codeField.getName(), code);
      }

      // Written without a presence test, so a fresh Credential produces a stamp key with value 0.
      jObj.put(stampField.getName(), stamp);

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

		if (hasName() == true)
		{
			p.writeFieldBegin(nameField);
			p.writeString(name);
			p.writeFieldEnd();
		}

		if (hasLabel() == true)
		{
			p.writeFieldBegin(labelField);
			p.writeString(label);
			p.writeFieldEnd();
		}

    if (hasCode() == true)
    {
      p.writeFieldBegin(codeField);
      p.writeString(code);
      p.writeFieldEnd();
    }

      // Not guarded like the fields above, so this field is part of every serialized Credential.
      p.writeFieldBegin(stampField);
      p.writeLong(stamp);
      p.writeFieldEnd();

		p.writeFieldStop();
		p.writeStructEnd();

	}

  @Override
  public void fromJson(JSONObject jObj)
      throws SerializationException {

    touch();

    try {

      if (jObj.has(nameField.getName())) {
        this.name = jObj.optString(nameField.getName());
      }

      if (jObj.has(labelField.getName())) {
        this.label = jObj.optString(labelField.getName());
      }

      if (jObj.has(codeField.getName())) {
        this.code = jObj.optString(codeField.getName());
      }

      if (jObj.has(stampField.getName())) {
        // optLong yields 0 when the value cannot be read as a number, yet the flag is still set
        // because the key exists.
        this.stamp = jObj.optLong(stampField.getName());
        setStampSet(true);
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
				if (f.type == 11)
				{
					name = p.readString();

				}
				else
				{
					ProtocolUtil.skip(p, f.type);
				}
				break;
			case 2:
				if (f.type == 11)
				{	
					label = p.readString();
				}
				else
				{
					ProtocolUtil.skip(p, f.type);
				}
				break;
			case 3:
				if (f.type == 11)
				{
					code = p.readString();
				}
				else
				{
					ProtocolUtil.skip(p, f.type);
				}
				break;
			case 10:
				// A stamp arriving under id 10 with any type other than 10 is skipped, and the
				// flag then stays as it was.
				if (f.type == 10)
				{ 
				  stamp = p.readLong();
					setStampSet(true);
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

	/**
	 * Text fields use the same rule as the other record types: both null, or both non-null and
	 * equal. The stamp is compared with == and the flag is ignored. For example, a never-set
	 * Credential (stamp 0) equals one that read an explicit stamp of 0, provided the text fields
	 * match.
	 */
	public boolean equalsFields(final Credential o)
	{
		if (o == null)
		{
			return (false);
		}

		boolean	h1;
		boolean	h2;
		h1 = hasName();
		h2 = o.hasName();

		if (h1	|| h2)
		{
			if (  ! (h1	&& h2))
			{
				return (false);
			}

			if ( ! (name .equals(o.name)))
			{
				return (false);
			}
		}

		h1 = hasLabel();
		h2 = o.hasLabel();

		if (h1	|| h2)
		{
			if (  ! (h1	&& h2))
			{
				return (false);
			}

			if ( ! (label .equals(o.label)))
			{
				return (false);
			}
		}

    h1 = hasCode();
    h2 = o.hasCode();

    if (h1	|| h2)
    {
      if (  ! (h1	&& h2))
      {
        return (false);
      }

      if ( ! (code .equals(o.code)))
      {
        return (false);
      }
    }

    if (!(stamp ==  o.stamp)) {
      return(false);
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
		if (o instanceof Credential)
		{
			ret = equalsFields((Credential)o);
		}
		return (ret);

	}


	static
	{
		emptyStruct = new StructDesc("");
	}

  @Override
  public int hashCode() {
    // Returns a constant, which stays consistent with equals for any pair of objects.
    return 0;
  }

  public void touch() {
  }


}

/*
 * Holds four optional text values and converts them to and from two forms: a JSON object keyed by
 * each field descriptor's name, and a stream of field headers and values through a Protocol. A
 * null field counts as absent, and the has methods, which only test for null, decide what toJson
 * and write emit and what equalsAccount compares. write emits the present fields in id order and
 * closes with writeFieldStop. read accepts headers in any order until one of type 0 arrives, so
 * both directions depend on the ids and type codes fixed in the four static descriptors.
 */
package xyz.welrolor;

import org.json.JSONObject;

public class Account
	implements Persistable
{

	/**
	 * Assigned exactly once, in the static block at the end of the class, and shared by every
	 * instance as the descriptor handed to writeStructBegin.
	 */
	private static final StructDesc	emptyStruct;
	
	private String name;
  private String nickname;
  private String avatar;

  private String bio;

	public Account()
	{

	}

	/**
	 * Each descriptor fixes a field's id and type code, and its getName result serves as the JSON
	 * key. read's switch matches the same ids 1, 2, 10 and 20 with type 11, so changing a
	 * descriptor here means changing the matching case there.
	 */
	public static final FieldDesc	nameField = new FieldDesc("FB9DB487433177971AE868681F984778",	(byte)11,	(short)1, CryptoConfig.getInstance());
	public static final FieldDesc	nicknameField = new FieldDesc("263B7875DAF1050B79BB6C23D80774DE",	(byte)11,	(short)2, CryptoConfig.getInstance());
	public static final FieldDesc	avatarField = new FieldDesc("48702CD8CB06D4DD5948446B5D51950C",	(byte)11,	(short)10, CryptoConfig.getInstance());
	public static final FieldDesc	bioField = new FieldDesc("173FD631EF0368034F9FD7FC9F196372",	(byte)11,	(short)20, CryptoConfig.getInstance());


	public boolean hasName()
	{
		return (name != null);
	}

	public String getName()
	{

		return name;
	}

	public void setName(String value)
	{

		name = value;
	}

	public boolean hasNickname()
	{
		return (nickname != null);
	}

	public void setNickname(String value)
	{

		nickname = value;
	}

	public boolean hasAvatar()
	{
		return (avatar != null);
	}

	public String getAvatar()
	{

		return avatar;
	}

	public void setAvatar(String value)
	{

		avatar = value;
	}

  public boolean hasBio()
  {
    return (bio != null);
  }

  public String getBio()
  {

    return bio;
  }

  public void setBio(String value)
  {

    bio = value;
  }

  @Override
  public void toJson(JSONObject jObj)
      throws SerializationException {

    touch();

    try {
      if (hasName()) {
        jObj.put(nameField.getName(), getName());
      }

      if (hasNickname()) {
        jObj.put(nicknameField.getName(), nickname);
      }

      if (hasAvatar()) {
        jObj.put(avatarField.getName(), getAvatar());
      }

      if (hasBio()) {
        jObj.put(bioField.getName(), getBio());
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

		if (hasName() == true)
		{
			p.writeFieldBegin(nameField);
			p.writeString(name);
			p.writeFieldEnd();
		}

		if (hasNickname() == true)
		{
			p.writeFieldBegin(nicknameField);
			p.writeString(nickname);
			p.writeFieldEnd();
		}

		if (hasAvatar() == true)
		{
			p.writeFieldBegin(avatarField);
			p.writeString(avatar);
			p.writeFieldEnd();
		}

		if (hasBio() == true)
    {
      p.writeFieldBegin(bioField);
      p.writeString(bio);
      p.writeFieldEnd();
    }

		p.writeFieldStop();
		p.writeStructEnd();

	}

  /**
   * Only keys present in jObj overwrite fields; a missing key leaves the earlier value in place,
   * so calling this on a used object merges into it rather than resetting it. Any exception raised
   * inside the block reaches the caller wrapped in SerializationException.
   */
  @Override
  public void fromJson(JSONObject jObj)
      throws SerializationException {

    touch();

    try {

      if (jObj.has(nameField.getName())) {
        this.name = jObj.optString(nameField.getName());
      }

      if (jObj.has(nicknameField.getName())) {
        this.nickname = jObj.optString(nicknameField.getName());
      }

      if (jObj.has(avatarField.getName())) {
        this.avatar = jObj.optString(avatarField.getName());
      }

      if (jObj.has(bioField.getName())) {
        this.bio = jObj.optString(bioField.getName());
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
			// The loop has no other exit: it ends only when readFieldBegin returns a header of
			// type 0, after which the struct end is consumed.
			if (f.type == 0x00)
			break;
			switch (f.id)
			{
			case 1:
				// A known id with an unexpected type is skipped instead of read. For example, id
				// 10 arriving with type 10 leaves avatar unchanged.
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
					nickname = p.readString();
				}
				else
				{
					ProtocolUtil.skip(p, f.type);
				}
				break;
			case 10:
				if (f.type == 11)
        {
          avatar = p.readString();
				}
				else
				{
					ProtocolUtil.skip(p, f.type);
				}
				break;

			case 20:
        if (f.type == 11)
        {
          bio = p.readString();
        }
        else
        {
          ProtocolUtil.skip(p, f.type);
        }
        break;
			// Ids outside 1, 2, 10 and 20 go to ProtocolUtil.skip with their type instead of
			// raising an error.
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
	 * Two fields match when both are null, or when both are non-null and equal by String.equals;
	 * the first mismatch returns false. For example, name "Ann" against a null name fails at the
	 * first check, while two null bios pass.
	 */
	public boolean equalsAccount(final Account o)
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

			// Reached only when both names are non-null, so the equals call cannot be made on null
			// here.
			if ( ! (name .equals(o.name)))
			{
				return (false);
			}
		}

		h1 = hasNickname();
		h2 = o.hasNickname();

		if (h1	|| h2)
		{
			if (  ! (h1	&& h2))
			{
				return (false);
			}

			if ( ! (nickname .equals(o.nickname)))
			{
				return (false);
			}
		}

		h1 = hasAvatar();
		h2 = o.hasAvatar();

		if (h1	|| h2)
		{
			if (  ! (h1	&& h2))
			{
				return (false);
			}

			if ( ! (avatar .equals(o.avatar)))
			{
				return (false);
			}
		}

    h1 = hasBio();
    h2 = o.hasBio();

    if (h1	|| h2)
    {
      if (  ! (h1	&& h2))
      {
        return (false);
      }

      if ( ! (bio .equals(o.bio)))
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
		if (o instanceof Account)
		{
			ret = equalsAccount((Account)o);
		}
		return (ret);

	}


	static
	{
		emptyStruct = new StructDesc("");
	}

  /**
   * Returns the same value for every instance, which keeps it consistent with equals: any two
   * objects that compare equal share a hash.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Called at the start of toJson, write and fromJson and at the end of read. Its body is empty,
   * so those calls change nothing as shown.
   */
  public void touch() {


  }


}

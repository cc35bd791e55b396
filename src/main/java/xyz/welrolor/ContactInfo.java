/*
 * Stores eleven optional text fields and moves them between the object, a JSON object and a
 * Protocol stream, handling each field the same way. A field is present exactly when it is
 * non-null: toJson and write emit only present fields, fromJson and read assign only the fields
 * they find, and equalsContact compares presence before value. The ids assigned in the static
 * descriptors (1, 2, 3, 4, 10, 12, 13, 15, 17, 18, 20) are the contract between write and read. If
 * a descriptor's id or type changes, the matching case in read's switch must change with it.
 */
package xyz.welrolor;

import org.json.JSONObject;

public class ContactInfo
	implements Persistable
{

	/**
	 * A single descriptor, built in the static block at the end of the class and reused by every
	 * write call.
	 */
	private static final StructDesc	emptyStruct;
	
	private String title;
  private String givenName;
  private String familyName;
  private String street;
  private String city;
  private String region;
  private String postalCode;
  private String country;
  private String phone;
  private String email;
  private String website;

	public ContactInfo()
	{

	}

	/**
	 * All eleven descriptors use type code 11, the code read's switch checks before calling
	 * readString. The ids are not consecutive, and read finds each field by its id rather than by
	 * position.
	 */
	public static final FieldDesc	titleField = new FieldDesc("99122D287FEE060863A4051B45F52FC1",	(byte)11,	(short)1, CryptoConfig.getInstance());
	public static final FieldDesc	givenNameField = new FieldDesc("4F3FE03050384FFACDC2611FF1F9C94C",	(byte)11,	(short)2, CryptoConfig.getInstance());
	public static final FieldDesc	familyNameField = new FieldDesc("84A080013E5F7903135190B82EAF3568",	(byte)11,	(short)3, CryptoConfig.getInstance());
	public static final FieldDesc	streetField = new FieldDesc("3AF6EFB36EB20C7B97F4F3F7C3AB7F50",	(byte)11,	(short)4, CryptoConfig.getInstance());
	public static final FieldDesc	cityField = new FieldDesc("173FD631EF0368034F9FD7FC9F196372",	(byte)11,	(short)10, CryptoConfig.getInstance());
	public static final FieldDesc	regionField = new FieldDesc("E4F2C7FA0DBD4E754D037A14BE20369F",	(byte)11,	(short)12, CryptoConfig.getInstance());
	public static final FieldDesc	postalCodeField = new FieldDesc("318D7E7260A94A3661C7A5CEF6E00C7F",	(byte)11,	(short)13, CryptoConfig.getInstance());
	public static final FieldDesc	countryField = new FieldDesc("934B658C41222D52524BF50315FFCEEC",	(byte)11,	(short)15, CryptoConfig.getInstance());
	public static final FieldDesc	phoneField = new FieldDesc("0E353FE996E64695CA3EABBC5F1CDC6B",	(byte)11,	(short)17, CryptoConfig.getInstance());
	public static final FieldDesc	emailField = new FieldDesc("0A8720D70C258B819CC38100C1408DB1",	(byte)11,	(short)18, CryptoConfig.getInstance());
	public static final FieldDesc	websiteField = new FieldDesc("DA87CF4E474607DB4E6EF2D7F62FC513",	(byte)11,	(short)20, CryptoConfig.getInstance());


	/**
	 * Presence is nothing more than a null test, so an empty string counts as present and is
	 * written out, while null is left out.
	 */
	public boolean hasTitle()
	{
		return (title != null);
	}

	public boolean hasGivenName()
	{
		return (givenName != null);
	}

	public boolean hasFamilyName()
	{
		return (familyName != null);
	}

	public void setFamilyName(String value)
	{

		familyName = value;
	}

	public boolean hasStreet()
	{
		return (street != null);
	}

	public void setStreet(String value)
	{

		street = value;
	}

	public boolean hasCity()
	{
		return (city != null);
	}

	public void setCity(String value)
	{

		city = value;
	}

	public boolean hasRegion()
	{
		return (region != null);
	}

	public void setRegion(String value)
	{

		region = value;
	}

	public boolean hasPostalCode()
	{
		return (postalCode != null);
	}

	public void setPostalCode(String value)
	{

		postalCode = value;
	}

	public boolean hasCountry()
	{
		return (country != null);
	}

	public void setCountry(String value)
	{

		country = value;
	}

	public boolean hasPhone()
	{
		return (phone != null);
	}

	public void setPhone(String value)
	{

		phone = value;
	}

	public boolean hasEmail()
	{
		return (email != null);
	}

	public void setEmail(String value)
	{

		email = value;
	}

	public boolean hasWebsite()
	{
		return (website != null);
	}

	public void setWebsite(String value)
	{

		website = value;
	}

  /**
   * Keys come from each descriptor's getName, the same descriptors write uses, so the JSON and
   * binary forms name their fields through one source. A field set to null adds no key at all
   * rather than a JSON null.
   */
  @Override
  public void toJson(JSONObject jObj)
      throws SerializationException {

    touch();

    try {
      if (hasTitle()) {
        jObj.put(titleField.getName(), title);
      }

      if (hasGivenName()) {
        jObj.put(givenNameField.getName(), givenName);
      }

      if (hasFamilyName()) {
        jObj.put(familyNameField.getName(), familyName);
      }

      if (hasStreet()) {
        jObj.put(streetField.getName(), street);
      }

      if (hasCity()) {
        jObj.put(cityField.getName(), city);
      }

      if (hasRegion()) {
        jObj.put(regionField.getName(), region);
      }

      if (hasPostalCode()) {
        jObj.put(postalCodeField.getName(), postalCode);
      }

      if (hasCountry()) {
        jObj.put(countryField.getName(), country);
      }

      if (hasPhone()) {
        jObj.put(phoneField.getName(), phone);
      }

      if (hasEmail()) {
        jObj.put(emailField.getName(), email);
      }

      if (hasWebsite()) {
        jObj.put(websiteField.getName(), website);
      }

    } catch (Exception ex) {
      throw new SerializationException(ex);
    }
  }

  /**
   * Fields are written in ascending id order, from 1 for title to 20 for website. read does not
   * rely on that order, because it dispatches each header by its id.
   */
  @Override
	public void write(Protocol p)
		throws SerializationException
	{

		touch();
		
		// Every value written below sits between this call and writeStructEnd, matching the
		// readStructBegin and readStructEnd pair in read.
		p.writeStructBegin(emptyStruct);		

		if (hasTitle() == true)
		{
			p.writeFieldBegin(titleField);
			p.writeString(title);
			p.writeFieldEnd();
		}

		if (hasGivenName() == true)
		{
			p.writeFieldBegin(givenNameField);
			p.writeString(givenName);
			p.writeFieldEnd();
		}

		if (hasFamilyName() == true)
		{
			p.writeFieldBegin(familyNameField);
			p.writeString(familyName);
			p.writeFieldEnd();
		}

		if (hasStreet() == true)
		{
			p.writeFieldBegin(streetField);
			p.writeString(street);
			p.writeFieldEnd();
		}

		if (hasCity() == true)
		{
			p.writeFieldBegin(cityField);
			p.writeString(city);
			p.writeFieldEnd();
		}

		if (hasRegion() == true)
		{
			p.writeFieldBegin(regionField);
			p.writeString(region);
			p.writeFieldEnd();
		}

		if (hasPostalCode() == true)
		{
			p.writeFieldBegin(postalCodeField);
			p.writeString(postalCode);
			p.writeFieldEnd();
		}

		if (hasCountry() == true)
		{
			p.writeFieldBegin(countryField);
			p.writeString(country);
			p.writeFieldEnd();
		}

		if (hasPhone() == true)
		{
			p.writeFieldBegin(phoneField);
			p.writeString(phone);
			p.writeFieldEnd();
		}

		if (hasEmail() == true)
		{
			p.writeFieldBegin(emailField);
			p.writeString(email);
			p.writeFieldEnd();
		}

		if (hasWebsite() == true)
		{
			p.writeFieldBegin(websiteField);
			p.writeString(website);
			p.writeFieldEnd();
		}

		// writeFieldStop comes after the last present field, even when none was present, so an
		// empty object still writes a begin, a stop and an end.
		p.writeFieldStop();
		p.writeStructEnd();

	}

  /**
   * A key missing from jObj leaves the field as it was, so fromJson on a reused object can mix old
   * and new values. An exception from any step is rethrown as SerializationException.
   */
  @Override
  public void fromJson(JSONObject jObj)
      throws SerializationException {

    touch();

    try {

      if (jObj.has(titleField.getName())) {
        this.title = jObj.optString(titleField.getName());
      }

      if (jObj.has(givenNameField.getName())) {
        this.givenName = jObj.optString(givenNameField.getName());
      }

      if (jObj.has(familyNameField.getName())) {
        this.familyName = jObj.optString(familyNameField.getName());
      }

      if (jObj.has(streetField.getName())) {
        this.street = jObj.optString(streetField.getName());
      }

      if (jObj.has(cityField.getName())) {
        this.city = jObj.optString(cityField.getName());
      }

      if (jObj.has(regionField.getName())) {
        this.region = jObj.optString(regionField.getName());
      }

      if (jObj.has(postalCodeField.getName())) {
        this.postalCode = jObj.optString(postalCodeField.getName());
      }

      if (jObj.has(countryField.getName())) {
        this.country = jObj.optString(countryField.getName());
      }

      if (jObj.has(phoneField.getName())) {
        this.phone = jObj.optString(phoneField.getName());
      }

      if (jObj.has(emailField.getName())) {
        this.email = jObj.optString(emailField.getName());
      }

      if (jObj.has(websiteField.getName())) {
        this.website = jObj.optString(websiteField.getName());
      }

    } catch (Exception ex) {
      throw new SerializationException(ex);
    }
  }

  /**
   * Fields not found in the stream keep their current values, since nothing here clears them
   * before the loop.
   */
  @Override
	public void read(Protocol p)
		throws SerializationException
	{
		p.readStructBegin();
		FieldDesc	f;
		while (true)
		{
			f = p.readFieldBegin();
			// Only a type-0 header ends the loop; every other header is consumed by one case below
			// followed by readFieldEnd.
			if (f.type == 0x00)
			break;
			// Each case checks the header's type before reading. For example, a header with id 13
			// and type 11 sets postalCode, while id 13 with any other type is skipped and
			// postalCode is unchanged.
			switch (f.id)
			{
			case 1:
				if (f.type == 11)
				{
					title = p.readString();

				}
				else
				{
					ProtocolUtil.skip(p, f.type);
				}
				break;
			case 2:
				if (f.type == 11)
				{	
				  givenName = p.readString();
				}
				else
				{
					ProtocolUtil.skip(p, f.type);
				}
				break;
			case 3:
				if (f.type == 11)
				{
					familyName = p.readString();
				}
				else
				{
					ProtocolUtil.skip(p, f.type);
				}
				break;
			case 4:
				if (f.type == 11)
        {
          street = p.readString();
				}
				else
        {
          ProtocolUtil.skip(p, f.type);
				}
				break;

			// Ids 5 to 9, 11, 14, 16 and 19 have no case and fall through to default, like any id
			// above 20.
			case 10:
        if (f.type == 11)
        {
          city = p.readString();

        }
        else
        {
          ProtocolUtil.skip(p, f.type);
        }
        break;

			case 12:
        if (f.type == 11)
        {
          region = p.readString();

        }
        else
        {
          ProtocolUtil.skip(p, f.type);
        }
        break;

			case 13:
			  if (f.type == 11)
			  {
			    postalCode = p.readString();

			  }
			  else
			  {
			    ProtocolUtil.skip(p, f.type);
			  }
			  break;
			case 15:
        if (f.type == 11)
        {
          country = p.readString();

        }
        else
        {
          ProtocolUtil.skip(p, f.type);
        }
        break;
			case 17:
        if (f.type == 11)
        {
          phone = p.readString();

        }
        else
        {
          ProtocolUtil.skip(p, f.type);
        }
        break;
			case 18:
        if (f.type == 11)
        {
          email = p.readString();

        }
        else
        {
          ProtocolUtil.skip(p, f.type);
        }
        break;
			case 20:
        if (f.type == 11)
        {
          website = p.readString();

        }
        else
        {
          ProtocolUtil.skip(p, f.type);
        }
        break;
			// Unknown ids are handed to ProtocolUtil.skip with their type instead of causing an
			// error, so extra fields in the input do not stop the read.
			default:
				ProtocolUtil.skip(p, f.type);
				break;
			}
			// Called after every handled or skipped field, pairing each readFieldBegin that did
			// not return type 0.
			p.readFieldEnd();
		}
		p.readStructEnd();

		touch();

	}

	/**
	 * Compares the fields in descriptor order and returns at the first difference. A field matches
	 * only when both sides are null, or both are non-null and equal by String.equals. For example,
	 * city "Oslo" against a null city returns false at the city step, without checking region or
	 * later fields.
	 */
	public boolean equalsContact(final ContactInfo o)
	{
		if (o == null)
		{
			return (false);
		}

		boolean	h1;
		boolean	h2;
		h1 = hasTitle();
		h2 = o.hasTitle();

		if (h1	|| h2)
		{
			if (  ! (h1	&& h2))
			{
				return (false);
			}

			// Both titles are known to be non-null at this point, so calling equals on title is
			// safe from null here.
			if ( ! (title .equals(o.title)))
			{
				return (false);
			}
		}

		h1 = hasGivenName();
		h2 = o.hasGivenName();

		if (h1	|| h2)
		{
			if (  ! (h1	&& h2))
			{
				return (false);
			}

			if ( ! (givenName .equals(o.givenName)))
			{
				return (false);
			}
		}

		h1 = hasFamilyName();
		h2 = o.hasFamilyName();

		if (h1	|| h2)
		{
			if (  ! (h1	&& h2))
			{
				return (false);
			}

			if ( ! (familyName .equals(o.familyName)))
			{
				return (false);
			}
		}

		h1 = hasStreet();
		h2 = o.hasStreet();

		if (h1	|| h2)
		{
			if (  ! (h1	&& h2))
			{
				return (false);
			}

			if ( ! (street .equals(o.street)))
			{
				return (false);
			}
		}
    h1 = hasCity();
    h2 = o.hasCity();

    if (h1	|| h2)
    {
      if (  ! (h1	&& h2))
      {
        return (false);
      }

      if ( ! (city .equals(o.city)))
      {
        return (false);
      }
    }
    h1 = hasRegion();
    h2 = o.hasRegion();

    if (h1	|| h2)
    {
      if (  ! (h1	&& h2))
      {
        return (false);
      }

      if ( ! (region .equals(o.region)))
      {
        return (false);
      }
    }
    h1 = hasPostalCode();
    h2 = o.hasPostalCode();

    if (h1	|| h2)
    {
      if (  ! (h1	&& h2))
      {
        return (false);
      }

      if ( ! (postalCode .equals(o.postalCode)))
      {
        return (false);
      }
    }
    h1 = hasCountry();
    h2 = o.hasCountry();

    if (h1	|| h2)
    {
      if (  ! (h1	&& h2))
      {
        return (false);
      }

      if ( ! (country .equals(o.country)))
      {
        return (false);
      }
    }
    h1 = hasPhone();
    h2 = o.hasPhone();

    if (h1	|| h2)
    {
      if (  ! (h1	&& h2))
      {
        return (false);
      }

      if ( ! (phone .equals(o.phone)))
      {
        return (false);
      }
    }
    h1 = hasEmail();
    h2 = o.hasEmail();

    if (h1	|| h2)
    {
      if (  ! (h1	&& h2))
      {
        return (false);
      }

      if ( ! (email .equals(o.email)))
      {
        return (false);
      }
    }

    // The last pair checked. Reaching the final return means all eleven fields matched.
    h1 = hasWebsite();
    h2 = o.hasWebsite();

    if (h1	|| h2)
    {
      if (  ! (h1	&& h2))
      {
        return (false);
      }

      if ( ! (website .equals(o.website)))
      {
        return (false);
      }
    }

		return (true);
	}

	/**
	 * Anything that is not a ContactInfo yields false; otherwise the result is that of
	 * equalsContact.
	 */
	public boolean equals(Object o)
	{

		if (o == null)
		{
			return (false);
		}

		boolean	ret = false;
		if (o instanceof ContactInfo)
		{
			ret = equalsContact((ContactInfo)o);
		}
		return (ret);

	}


	static
	{
		emptyStruct = new StructDesc("");
	}

  /**
   * A constant hash is consistent with equals, since equal objects get the same value.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  public void touch() {
  }


}

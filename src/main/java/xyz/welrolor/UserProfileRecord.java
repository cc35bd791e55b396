/*
 * Holds a flat record of sixteen string fields and seven int fields, and converts it both ways
 * between a field-tagged Protocol stream and a JSONObject. Each field has a static FieldDesc: its
 * type code and id drive write and the switch in read, and its getName supplies the JSON key in
 * fromJson and toJson. write emits a struct of tagged fields closed by a stop marker, and read
 * loops over tagged fields until that marker, routing each id to its setter. Every conversion
 * calls validate, and isEqualTo compares all twenty-three fields in declaration order.
 */
package xyz.welrolor;

import org.json.JSONObject;

/**
 * Record of string and int fields that can be written to a Protocol stream or to JSON, each field
 * described by a FieldDesc with a type code and a numeric field id. A string field counts as
 * present when it is non-null. Int fields are always written, whether or not their setter has been
 * called.
 */
public class UserProfileRecord implements Persistable {

  /**
   * A fresh record has every string null and every int 0. Writing it therefore emits just the
   * seven int fields, each as 0, followed by the stop marker, and toJson on it yields a seven-key
   * object.
   */
  public UserProfileRecord() {
  }

  /**
   * name field
   */
  private String name;
  /**
   * The third argument is the field id that read switches on, and the byte is the type code it
   * checks. The ids are not contiguous (1-7, 20, 24-32, 40, 47, 80-82, 100). Changing an id or
   * type here without the matching case in read makes the reader skip this field.
   */
  public static final FieldDesc nameField = new FieldDesc("394BB512251EC06DB034B8801F5F97E4", (byte) 11, (short) 1, CryptoConfig.getInstance());
  /**
   * Passing null makes the field absent again: hasName turns false, and write and toJson then
   * leave the field out.
   */
  public void setName(final String name) {
    this.name = name;
  }
  /**
   * Only null means absent, so an empty string still counts as set, is written, and takes part in
   * isEqualTo.
   */
  public boolean hasName() {
    return this.name != null;
  }

  /**
   * Title field
   */
  private String title;
  /**
   * Id 2 with type 11 pairs with case 2 in read. The descriptors are static, so every record
   * writes the same ids and JSON keys.
   */
  public static final FieldDesc titleField = new FieldDesc("173FD631EF0368034F9FD7FC9F196372", (byte) 11, (short) 2, CryptoConfig.getInstance());
  public void setTitle(final String title) {
    this.title = title;
  }
  public boolean hasTitle() {
    return this.title != null;
  }

  /**
   * Author Field
   */
  private String author;
  /**
   * Each descriptor is built once, when the class initializes, using the object that
   * CryptoConfig.getInstance() returns at that moment.
   */
  public static final FieldDesc authorField = new FieldDesc("750BEEFA2999123E1EA00599D3C49A09", (byte) 11, (short) 3, CryptoConfig.getInstance());
  public void setAuthor(final String author) {
    this.author = author;
  }
  public boolean hasAuthor() {
    return this.author != null;
  }

  /**
   * Version field
   */
  private int version;
  /**
   * Int fields use type code 8, which read pairs with readInt. String fields use 11, which it
   * pairs with readString.
   */
  public static final FieldDesc versionField = new FieldDesc("649EF2934C2DCFA5AEBEDF274592015D", (byte) 8, (short) 4, CryptoConfig.getInstance());
  public void setVersion(final int version) {
    this.version = version;
    // Flag indices follow this order: version 0, level 1, port 2, age 3, score 4, rank 5, zip 6.
    setVersionPresent(true);
  }

  /**
   * Category Field
   */
  private String category;
  public static final FieldDesc categoryField = new FieldDesc("138FF19B3E17BF892054FE9F512C921A", (byte) 11, (short) 5, CryptoConfig.getInstance());
  public void setCategory(final String category) {
    this.category = category;
  }
  public boolean hasCategory() {
    return this.category != null;
  }

  /**
   * level field
   */
  private int level;
  public static final FieldDesc levelField = new FieldDesc("838B708F105528701A0127668E588E05", (byte) 8, (short) 6, CryptoConfig.getInstance());
  /**
   * Any int is stored without a check, so setLevel(-5) keeps -5 and write sends -5, because
   * validate has no checks to reject it.
   */
  public void setLevel(final int level) {
    this.level = level;
    setLevelPresent(true);
  }

  /**
   * description field
   */
  private String description;
  public static final FieldDesc descriptionField = new FieldDesc("E2EC7B47EF1D897681EBB4C62CB692D6", (byte) 11, (short) 7, CryptoConfig.getInstance());
  public void setDescription(final String description) {
    this.description = description;
  }
  public boolean hasDescription() {
    return this.description != null;
  }

  /**
   * Url field
   */
  private String url;
  /**
   * Ids 20 through 100 are gaps in numbering, not positions, so a new field may take any unused id
   * as long as read gets a matching case.
   */
  public static final FieldDesc urlField = new FieldDesc("99122D287FEE060863A4051B45F52FC1", (byte) 11, (short) 20, CryptoConfig.getInstance());
  public void setUrl(final String url) {
    this.url = url;
  }
  public boolean hasUrl() {
    return this.url != null;
  }

  /**
   * path field
   */
  private String path;
  /**
   * Id 24 follows url's 20, and this class uses none of 21 to 23. A stream carrying one of those
   * ids falls to the default branch and is skipped.
   */
  public static final FieldDesc pathField = new FieldDesc("84A080013E5F7903135190B82EAF3568", (byte) 11, (short) 24, CryptoConfig.getInstance());
  public void setPath(final String path) {
    this.path = path;
  }
  public boolean hasPath() {
    return this.path != null;
  }

  /**
   * host field
   */
  private String host;
  public static final FieldDesc hostField = new FieldDesc("7A02CDED7B4ADE339C649B6A6ABC2091", (byte) 11, (short) 25, CryptoConfig.getInstance());
  public void setHost(final String host) {
    this.host = host;
  }
  public boolean hasHost() {
    return this.host != null;
  }

  /**
   * port field
   */
  private int port;
  public static final FieldDesc portField = new FieldDesc("1FEE4928AEAAAAEC8221773B520FF133", (byte) 8, (short) 26, CryptoConfig.getInstance());
  /**
   * There is no range check here either, so a port of 70000 is stored and written as is.
   */
  public void setPort(final int port) {
    this.port = port;
    setPortPresent(true);
  }

  /**
   * token field
   */
  private String token;
  public static final FieldDesc tokenField = new FieldDesc("4630FBB180EF8FD6A27AFA673B268B8F", (byte) 11, (short) 27, CryptoConfig.getInstance());
  /**
   * Stored as given, with no trimming or format check, and written by write and toJson whenever it
   * is non-null, like every other string field.
   */
  public void setToken(final String token) {
    this.token = token;
  }
  public boolean hasToken() {
    return this.token != null;
  }

  /**
   * secret field
   */
  private String secret;
  public static final FieldDesc secretField = new FieldDesc("77F2B5A56A8D762DF50EB8DAB9566BC5", (byte) 11, (short) 28, CryptoConfig.getInstance());
  public void setSecret(final String secret) {
    this.secret = secret;
  }
  public boolean hasSecret() {
    return this.secret != null;
  }

  /**
   * email field
   */
  private String email;
  public static final FieldDesc emailField = new FieldDesc("42D2D6CBA99CDAD5FB5B9211AD1D56F4", (byte) 11, (short) 29, CryptoConfig.getInstance());
  public void setEmail(final String email) {
    this.email = email;
  }
  public boolean hasEmail() {
    return this.email != null;
  }

  /**
   * phone field
   */
  private String phone;
  public static final FieldDesc phoneField = new FieldDesc("B34AE1E5B765CE3D4F886E4D7451CDE2", (byte) 11, (short) 30, CryptoConfig.getInstance());
  public void setPhone(final String phone) {
    this.phone = phone;
  }
  public boolean hasPhone() {
    return this.phone != null;
  }

  /**
   * age field
   */
  private int age;
  public static final FieldDesc ageField = new FieldDesc("757AFB6017420FBDCD8432FE239E1948", (byte) 8, (short) 31, CryptoConfig.getInstance());
  public void setAge(final int age) {
    this.age = age;
    setAgePresent(true);
  }

  /**
   * score field
   */
  private int score;
  public static final FieldDesc scoreField = new FieldDesc("C643F8DA70DB9C7CF4CE806085F7425B", (byte) 8, (short) 32, CryptoConfig.getInstance());
  public void setScore(final int score) {
    this.score = score;
    setScorePresent(true);
  }

  /**
   * region field
   */
  private String region;
  /**
   * Ids 40 and 47 leave 33 to 39 and 41 to 46 unused here, so any of those ids in a stream is
   * skipped by the default branch.
   */
  public static final FieldDesc regionField = new FieldDesc("D4D24B00F09904CE778FEBF9E2EF6B5A", (byte) 11, (short) 40, CryptoConfig.getInstance());
  public void setRegion(final String region) {
    this.region = region;
  }
  public boolean hasRegion() {
    return this.region != null;
  }

  /**
   * country field
   */
  private String country;
  public static final FieldDesc countryField = new FieldDesc("FF8C17FFD99D8FE7EAB37DE172C776B1", (byte) 11, (short) 47, CryptoConfig.getInstance());
  public void setCountry(final String country) {
    this.country = country;
  }
  public boolean hasCountry() {
    return this.country != null;
  }

  /**
   * rank field
   */
  private int rank;
  /**
   * Ids 80 to 82 mix one int with two strings, so the type test differs per case in read: 8 for
   * 80, and 11 for 81 and 82.
   */
  public static final FieldDesc rankField = new FieldDesc("A029F733EF253534FE4BC8F20769F304", (byte) 8, (short) 80, CryptoConfig.getInstance());
  public void setRank(final int rank) {
    this.rank = rank;
    setRankPresent(true);
  }

  /**
   * city field
   */
  private String city;
  public static final FieldDesc cityField = new FieldDesc("E5A7B583E6EBA8417EAB6B97EB8959E4", (byte) 11, (short) 81, CryptoConfig.getInstance());
  public void setCity(final String city) {
    this.city = city;
  }
  public boolean hasCity() {
    return this.city != null;
  }

  /**
   * street field
   */
  private String street;
  public static final FieldDesc streetField = new FieldDesc("7DAA5337ACBE4540178EB15B4FB76376", (byte) 11, (short) 82, CryptoConfig.getInstance());
  public void setStreet(final String street) {
    this.street = street;
  }
  public boolean hasStreet() {
    return this.street != null;
  }

  /**
   * zip field
   */
  private int zip;
  /**
   * Id 100 is the highest here. FieldDesc takes the id as a short, so any new id must stay within
   * the short range.
   */
  public static final FieldDesc zipField = new FieldDesc("DA87CF4E474607DB4E6EF2D7F62FC513", (byte) 8, (short) 100, CryptoConfig.getInstance());
  public void setZip(final int zip) {
    this.zip = zip;
    setZipPresent(true);
  }

  // One flag per int field, marking whether it has been assigned
  private boolean[] presenceFlags = new boolean[7];

  /**
   * Public, so a caller can clear the flag with false. The stored int value is left as it was.
   */
  public void setVersionPresent(final boolean state) {
    this.presenceFlags[0] = state;
  }

  /**
   * Example: setLevel(9) followed by setLevelPresent(false) leaves level at 9, and write, toJson
   * and isEqualTo still use 9.
   */
  public void setLevelPresent(final boolean state) {
    this.presenceFlags[1] = state;
  }

  public void setPortPresent(final boolean state) {
    this.presenceFlags[2] = state;
  }

  public void setAgePresent(final boolean state) {
    this.presenceFlags[3] = state;
  }

  public void setScorePresent(final boolean state) {
    this.presenceFlags[4] = state;
  }

  public void setRankPresent(final boolean state) {
    this.presenceFlags[5] = state;
  }

  public void setZipPresent(final boolean state) {
    this.presenceFlags[6] = state;
  }

  /**
   * One descriptor is shared by every instance and passed to writeStructBegin. read does not use
   * it, because readStructBegin takes no argument.
   */
  private static final StructDesc structDesc = new StructDesc("");

  /**
   * Any subclass instance is accepted by instanceof here and compared through isEqualTo.
   */
  @Override
  public boolean equals(final Object _other) {
    // Null is rejected first. Comparing a record with itself goes through isEqualTo and returns
    // true, since every field matches itself.
    if (_other == null) {
      return false;
    }
    if (_other instanceof UserProfileRecord) {
      final UserProfileRecord other = (UserProfileRecord) _other;
      return isEqualTo(other);
    }
    return false;
  }

  /**
   * For strings, both absent counts as equal and exactly one absent counts as unequal. Otherwise
   * String.equals is used, so the match is case-sensitive. Int fields are compared by value alone;
   * presence flags are not consulted, so an int never set equals one explicitly set to 0.
   */
  public boolean isEqualTo(final UserProfileRecord other) {
    // Checks run in declaration order and return false at the first mismatch. For example, two
    // records that differ only in zip pass all sixteen string checks and six int checks before the
    // zip check fails.
    if (other == null) {
      return false;
    }
    
    {
      final boolean entry = hasName();
      final boolean other_entry = other.hasName();
      // This block is skipped when both sides are null, so the equals call below only runs when
      // both are non-null.
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!name.equals((other.name))) {
          return false;
        }
      }
    }
    
    {
      final boolean entry = hasTitle();
      final boolean other_entry = other.hasTitle();
      // Example: title null here and "" on the other side gives entry false and other_entry true,
      // so the inner test returns false.
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!title.equals((other.title))) {
          return false;
        }
      }
    }
    
    {
      final boolean entry = hasAuthor();
      final boolean other_entry = other.hasAuthor();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!author.equals((other.author))) {
          return false;
        }
      }
    }
    {
      // No presence check for ints, since an unset int holds 0 and compares like any other value.
      if (version != other.version) {
        return false;
      }
    }
    
    {
      final boolean entry = hasCategory();
      final boolean other_entry = other.hasCategory();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!category.equals((other.category))) {
          return false;
        }
      }
    }
    {
      if (level != other.level) {
        return false;
      }
    }
    
    {
      final boolean entry = hasDescription();
      final boolean other_entry = other.hasDescription();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!description.equals((other.description))) {
          return false;
        }
      }
    }
    
    {
      final boolean entry = hasUrl();
      final boolean other_entry = other.hasUrl();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        // Example: "a/b" against "a/b/" fails here, because the strings are not normalized before
        // comparing.
        if (!url.equals((other.url))) {
          return false;
        }
      }
    }
    
    {
      final boolean entry = hasPath();
      final boolean other_entry = other.hasPath();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!path.equals((other.path))) {
          return false;
        }
      }
    }
    
    {
      final boolean entry = hasHost();
      final boolean other_entry = other.hasHost();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!host.equals((other.host))) {
          return false;
        }
      }
    }
    {
      // Example: a port of 0 that was never set equals a port of 0 read from a stream, while 80
      // against 8080 fails here.
      if (port != other.port) {
        return false;
      }
    }
    
    {
      final boolean entry = hasToken();
      final boolean other_entry = other.hasToken();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!token.equals((other.token))) {
          return false;
        }
      }
    }
    
    {
      final boolean entry = hasSecret();
      final boolean other_entry = other.hasSecret();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!secret.equals((other.secret))) {
          return false;
        }
      }
    }
    
    {
      final boolean entry = hasEmail();
      final boolean other_entry = other.hasEmail();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!email.equals((other.email))) {
          return false;
        }
      }
    }
    
    {
      final boolean entry = hasPhone();
      final boolean other_entry = other.hasPhone();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!phone.equals((other.phone))) {
          return false;
        }
      }
    }
    {
      if (age != other.age) {
        return false;
      }
    }
    {
      if (score != other.score) {
        return false;
      }
    }
    
    {
      final boolean entry = hasRegion();
      final boolean other_entry = other.hasRegion();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!region.equals((other.region))) {
          return false;
        }
      }
    }
    
    {
      final boolean entry = hasCountry();
      final boolean other_entry = other.hasCountry();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!country.equals((other.country))) {
          return false;
        }
      }
    }
    {
      if (rank != other.rank) {
        return false;
      }
    }
    
    {
      final boolean entry = hasCity();
      final boolean other_entry = other.hasCity();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!city.equals((other.city))) {
          return false;
        }
      }
    }
    
    {
      final boolean entry = hasStreet();
      final boolean other_entry = other.hasStreet();
      if (entry || other_entry) {
        if (!entry || !other_entry) {
          return false;
        }
        if (!street.equals((other.street))) {
          return false;
        }
      }
    }
    {
      if (zip != other.zip) {
        return false;
      }
    }
    
    // Reached only when all twenty-three fields matched.
    return true;
  }

  /**
   * Fields absent from the stream keep whatever this record already held, so reading into a used
   * record merges the stream into it rather than replacing it. Start from a new record for a clean
   * result.
   */
  @Override
  public void read(final Protocol protocol) throws SerializationException {
    protocol.readStructBegin();
    while (true) {
      // An exception thrown by the protocol leaves read at once, and the fields assigned before it
      // stay assigned.
      final FieldDesc field = protocol.readFieldBegin();
      final byte typeId = field.type;
      // Type 0 ends the struct; write emits it through writeFieldStop. Without this check the
      // loop never exits.
      if (typeId == 0) {
        break;
      }
      switch (field.id) {
      case 1: {
        // On a type mismatch the value is skipped rather than failing, and the field keeps its
        // prior value.
        if (field.type == 11) {
          // If id 1 appears twice in the stream, the second readString overwrites the first, so
          // the last occurrence wins.
          this.setName(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 2: {
        if (field.type == 11) {
          this.setTitle(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 3: {
        if (field.type == 11) {
          this.setAuthor(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 4: {
        // An int read here goes through the setter, so its presence flag is set as well.
        if (field.type == 8) {
          this.setVersion(protocol.readInt());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 5: {
        if (field.type == 11) {
          this.setCategory(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 6: {
        if (field.type == 8) {
          this.setLevel(protocol.readInt());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 7: {
        if (field.type == 11) {
          this.setDescription(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      // The case labels mirror the FieldDesc ids exactly. Ids in the gaps, such as 8 to 19, have
      // no case and go to default.
      case 20: {
        if (field.type == 11) {
          this.setUrl(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 24: {
        if (field.type == 11) {
          this.setPath(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 25: {
        if (field.type == 11) {
          this.setHost(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 26: {
        if (field.type == 8) {
          this.setPort(protocol.readInt());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 27: {
        if (field.type == 11) {
          this.setToken(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 28: {
        if (field.type == 11) {
          this.setSecret(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 29: {
        if (field.type == 11) {
          this.setEmail(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 30: {
        if (field.type == 11) {
          this.setPhone(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 31: {
        if (field.type == 8) {
          this.setAge(protocol.readInt());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 32: {
        if (field.type == 8) {
          this.setScore(protocol.readInt());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 40: {
        if (field.type == 11) {
          this.setRegion(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 47: {
        if (field.type == 11) {
          this.setCountry(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 80: {
        if (field.type == 8) {
          this.setRank(protocol.readInt());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 81: {
        if (field.type == 11) {
          this.setCity(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 82: {
        if (field.type == 11) {
          this.setStreet(protocol.readString());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      case 100: {
        if (field.type == 8) {
          this.setZip(protocol.readInt());
        } else {
          ProtocolUtil.skip(protocol, field.type);
        }
        break;
      }
      // Skipping keeps the stream aligned when it holds ids this class does not know. Without the
      // skip, the next readFieldBegin would start mid-value.
      default: {
        // Unknown field ids are skipped
        ProtocolUtil.skip(protocol, field.type);
        break;
      }
      }
      // Called after every field, including skipped and unknown ones, to keep begin and end calls
      // paired.
      protocol.readFieldEnd();
    }
    // The struct is closed only after the stop marker, mirroring writeStructEnd following
    // writeFieldStop in write.
    protocol.readStructEnd();
    // Runs only after the whole struct has been consumed, so checks added to validate see every
    // field read.
    this.validate();
  }

  @Override
  public void write(final Protocol protocol) throws SerializationException {
    // Runs before writeStructBegin, so a check that throws leaves nothing half-written on the
    // protocol.
    this.validate();
    protocol.writeStructBegin(structDesc);
    // A null string is left out rather than written as empty. A reader then keeps its own value
    // for that field, so null does not carry over.
    if (this.name != null) {
      protocol.writeFieldBegin(nameField);
      protocol.writeString(this.name);
      protocol.writeFieldEnd();
    }
    if (this.title != null) {
      protocol.writeFieldBegin(titleField);
      protocol.writeString(this.title);
      protocol.writeFieldEnd();
    }
    if (this.author != null) {
      protocol.writeFieldBegin(authorField);
      protocol.writeString(this.author);
      protocol.writeFieldEnd();
    }
    // Always written, even if setVersion was never called; a reader then receives 0 and marks the
    // flag present.
    protocol.writeFieldBegin(versionField);
    protocol.writeInt(this.version);
    protocol.writeFieldEnd();
    // The blocks follow ascending id order. Because read dispatches on id rather than position,
    // reordering them would still read back the same record.
    if (this.category != null) {
      protocol.writeFieldBegin(categoryField);
      protocol.writeString(this.category);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(levelField);
    protocol.writeInt(this.level);
    protocol.writeFieldEnd();
    if (this.description != null) {
      protocol.writeFieldBegin(descriptionField);
      protocol.writeString(this.description);
      protocol.writeFieldEnd();
    }
    if (this.url != null) {
      protocol.writeFieldBegin(urlField);
      protocol.writeString(this.url);
      protocol.writeFieldEnd();
    }
    if (this.path != null) {
      protocol.writeFieldBegin(pathField);
      protocol.writeString(this.path);
      protocol.writeFieldEnd();
    }
    if (this.host != null) {
      protocol.writeFieldBegin(hostField);
      protocol.writeString(this.host);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(portField);
    protocol.writeInt(this.port);
    protocol.writeFieldEnd();
    if (this.token != null) {
      protocol.writeFieldBegin(tokenField);
      protocol.writeString(this.token);
      protocol.writeFieldEnd();
    }
    if (this.secret != null) {
      protocol.writeFieldBegin(secretField);
      protocol.writeString(this.secret);
      protocol.writeFieldEnd();
    }
    if (this.email != null) {
      protocol.writeFieldBegin(emailField);
      protocol.writeString(this.email);
      protocol.writeFieldEnd();
    }
    if (this.phone != null) {
      protocol.writeFieldBegin(phoneField);
      protocol.writeString(this.phone);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(ageField);
    protocol.writeInt(this.age);
    protocol.writeFieldEnd();
    protocol.writeFieldBegin(scoreField);
    protocol.writeInt(this.score);
    protocol.writeFieldEnd();
    if (this.region != null) {
      protocol.writeFieldBegin(regionField);
      protocol.writeString(this.region);
      protocol.writeFieldEnd();
    }
    if (this.country != null) {
      protocol.writeFieldBegin(countryField);
      protocol.writeString(this.country);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(rankField);
    protocol.writeInt(this.rank);
    protocol.writeFieldEnd();
    if (this.city != null) {
      protocol.writeFieldBegin(cityField);
      protocol.writeString(this.city);
      protocol.writeFieldEnd();
    }
    if (this.street != null) {
      protocol.writeFieldBegin(streetField);
      protocol.writeString(this.street);
      protocol.writeFieldEnd();
    }
    protocol.writeFieldBegin(zipField);
    protocol.writeInt(this.zip);
    protocol.writeFieldEnd();
    // The stop marker is what ends the read loop. Leaving it out makes a reader run into
    // whatever follows.
    protocol.writeFieldStop();
    protocol.writeStructEnd();
  }

  @Override
  public void fromJson(final JSONObject json) throws SerializationException {
    // Unlike in read, validate runs before any key is applied, so a check here sees the record as
    // it was, not the values loaded from JSON.
    this.validate();
    // Keys missing from json leave the matching fields untouched, so fromJson merges into the
    // record's current state.
    try {
      if (json.has(nameField.getName())) {
        // optString converts a non-string value to its text form, so a number 5 under this key
        // becomes the string "5".
        this.setName(json.optString(nameField.getName()));
      }
      if (json.has(titleField.getName())) {
        this.setTitle(json.optString(titleField.getName()));
      }
      if (json.has(authorField.getName())) {
        this.setAuthor(json.optString(authorField.getName()));
      }
      if (json.has(versionField.getName())) {
        // optInt yields 0 for a value it cannot read as a number. The setter still runs, so the
        // field is marked present with value 0.
        this.setVersion(json.optInt(versionField.getName()));
      }
      if (json.has(categoryField.getName())) {
        this.setCategory(json.optString(categoryField.getName()));
      }
      if (json.has(levelField.getName())) {
        // optInt also parses numeric text and truncates fractions, so "42" gives 42 and 3.9 gives
        // 3.
        this.setLevel(json.optInt(levelField.getName()));
      }
      if (json.has(descriptionField.getName())) {
        this.setDescription(json.optString(descriptionField.getName()));
      }
      if (json.has(urlField.getName())) {
        this.setUrl(json.optString(urlField.getName()));
      }
      if (json.has(pathField.getName())) {
        this.setPath(json.optString(pathField.getName()));
      }
      if (json.has(hostField.getName())) {
        this.setHost(json.optString(hostField.getName()));
      }
      if (json.has(portField.getName())) {
        this.setPort(json.optInt(portField.getName()));
      }
      if (json.has(tokenField.getName())) {
        this.setToken(json.optString(tokenField.getName()));
      }
      if (json.has(secretField.getName())) {
        this.setSecret(json.optString(secretField.getName()));
      }
      if (json.has(emailField.getName())) {
        this.setEmail(json.optString(emailField.getName()));
      }
      if (json.has(phoneField.getName())) {
        this.setPhone(json.optString(phoneField.getName()));
      }
      if (json.has(ageField.getName())) {
        this.setAge(json.optInt(ageField.getName()));
      }
      if (json.has(scoreField.getName())) {
        this.setScore(json.optInt(scoreField.getName()));
      }
      if (json.has(regionField.getName())) {
        this.setRegion(json.optString(regionField.getName()));
      }
      if (json.has(countryField.getName())) {
        this.setCountry(json.optString(countryField.getName()));
      }
      if (json.has(rankField.getName())) {
        this.setRank(json.optInt(rankField.getName()));
      }
      if (json.has(cityField.getName())) {
        this.setCity(json.optString(cityField.getName()));
      }
      if (json.has(streetField.getName())) {
        this.setStreet(json.optString(streetField.getName()));
      }
      if (json.has(zipField.getName())) {
        this.setZip(json.optInt(zipField.getName()));
      }
    } catch (Exception ex) {
      // Any failure becomes a SerializationException, including a NullPointerException from
      // json.has when json is null. Fields set before the failure stay set.
      throw new SerializationException(ex);
    }
  }

  @Override
  public void toJson(final JSONObject json) throws SerializationException {
    // Runs before any key is added, so a check that throws leaves json unchanged.
    this.validate();
    // Adds to the caller's object: keys with the same names are replaced, and other keys already
    // in json are kept.
    try {
      // A null string gets no key at all, so feeding this output to fromJson leaves that field of
      // the target as it was.
      if (this.name != null) {
        final String entry = this.name;
        json.put(nameField.getName(), entry);
      }
      if (this.title != null) {
        final String entry = this.title;
        json.put(titleField.getName(), entry);
      }
      if (this.author != null) {
        final String entry = this.author;
        json.put(authorField.getName(), entry);
      }
      {
        // Boxed to Integer for put. Int fields always get a key, so a version that was never set
        // appears as 0.
        final Integer entry = this.version;
        json.put(versionField.getName(), entry);
      }
      if (this.category != null) {
        final String entry = this.category;
        json.put(categoryField.getName(), entry);
      }
      {
        final Integer entry = this.level;
        json.put(levelField.getName(), entry);
      }
      if (this.description != null) {
        final String entry = this.description;
        json.put(descriptionField.getName(), entry);
      }
      if (this.url != null) {
        final String entry = this.url;
        json.put(urlField.getName(), entry);
      }
      if (this.path != null) {
        final String entry = this.path;
        json.put(pathField.getName(), entry);
      }
      if (this.host != null) {
        final String entry = this.host;
        json.put(hostField.getName(), entry);
      }
      {
        final Integer entry = this.port;
        json.put(portField.getName(), entry);
      }
      if (this.token != null) {
        final String entry = this.token;
        json.put(tokenField.getName(), entry);
      }
      if (this.secret != null) {
        final String entry = this.secret;
        json.put(secretField.getName(), entry);
      }
      if (this.email != null) {
        final String entry = this.email;
        json.put(emailField.getName(), entry);
      }
      if (this.phone != null) {
        final String entry = this.phone;
        json.put(phoneField.getName(), entry);
      }
      {
        final Integer entry = this.age;
        json.put(ageField.getName(), entry);
      }
      {
        final Integer entry = this.score;
        json.put(scoreField.getName(), entry);
      }
      if (this.region != null) {
        final String entry = this.region;
        json.put(regionField.getName(), entry);
      }
      if (this.country != null) {
        final String entry = this.country;
        json.put(countryField.getName(), entry);
      }
      {
        final Integer entry = this.rank;
        json.put(rankField.getName(), entry);
      }
      if (this.city != null) {
        final String entry = this.city;
        json.put(cityField.getName(), entry);
      }
      if (this.street != null) {
        final String entry = this.street;
        json.put(streetField.getName(), entry);
      }
      {
        final Integer entry = this.zip;
        json.put(zipField.getName(), entry);
      }
    } catch (Exception ex) {
      // Wraps a failure from put; any keys put before the failure stay in json.
      throw new SerializationException(ex);
    }
  }

  /**
   * Currently has no checks. Whatever is added here runs at the end of read and at the start
   * of write, fromJson and toJson, so it must accept a freshly constructed record.
   */
  public void validate() {
  }

  @Override
  public int hashCode() {
    final int start = 0;
    int result = start;
    return result;
  }
}

/*
 * Holds one record of 33 optional values (19 strings and 14 ints or longs) and converts it to and
 * from a JSONObject and a field-by-field Protocol stream. Each value has a static FieldDesc. Its
 * name is the JSON key. write hands the descriptor to the Protocol, while read dispatches on the
 * id and type code that readFieldBegin returns. Strings count as present only when non-null and
 * are emitted only then; numeric values are always emitted and default to 0. Setters and both
 * readers also raise a per-value flag for each numeric value they assign.
 */
package xyz.welrolor;

import org.json.JSONObject;

/**
 * Implements Persistable with two mirrored pairs, toJson/fromJson and write/read, and each pair
 * walks the values in the same id order from 1 to 33.
 */
public class ItemRecord implements Persistable {

  /**
   * Shared descriptor that is handed to writeStructBegin at the start of every binary write;
   * read() does not consult it.
   */
  private final static StructDesc structDesc = new StructDesc("");
  /**
   * Each descriptor pairs a name, which toJson and fromJson use as the key, with a type code and a
   * short id. The id equals the case label that read() dispatches on (title is case 1), and the
   * type code is the one read() demands: 11 for String values, 8 for int and 10 for long. read()
   * uses literal numbers rather than these descriptors, so both places must be edited together.
   */
  public final static FieldDesc titleField     = new FieldDesc("78D92F6CFBD6E36FB40C912A8E9A838A", (byte) 11, (short) 1, FieldKeys.key());
  /**
   * rank carries type code 8, the int code, which it shares with score, level, priority, total,
   * pages and revision.
   */
  public final static FieldDesc rankField      = new FieldDesc("2FE23A08A5549DB91029A397BF898161", (byte) 8,  (short) 2, FieldKeys.key());
  public final static FieldDesc summaryField   = new FieldDesc("8608FFD113C61FAB373E5915C3225C38", (byte) 11, (short) 3, FieldKeys.key());
  public final static FieldDesc linkField      = new FieldDesc("01E82466EAF554DCCC6ACB890C26D70C", (byte) 11, (short) 4, FieldKeys.key());
  /**
   * createdAt carries code 10, the long code, which it shares with updatedAt, expireTime,
   * startTime, endTime, modifiedTime and size.
   */
  public final static FieldDesc createdAtField = new FieldDesc("9F0A17B821B82E6D591D95222D24BF41", (byte) 10, (short) 5, FieldKeys.key());
  public final static FieldDesc updatedAtField = new FieldDesc("BE4F5046480D01CDF2913EB44BF82D1B", (byte) 10, (short) 6, FieldKeys.key());
  public final static FieldDesc authorField    = new FieldDesc("9330F84AF45F9610C2F8A07196F19C3F", (byte) 11, (short) 7, FieldKeys.key());
  public final static FieldDesc sourceField    = new FieldDesc("4060A974C760F26B2251A116D8A6E800", (byte) 11, (short) 8, FieldKeys.key());
  public final static FieldDesc categoryField  = new FieldDesc("5CB444E53257E9ED77C6BFDDD50E91C1CE0137E9BA35B390602929530881914B", (byte) 11, (short) 9, FieldKeys.key());
  public final static FieldDesc tagField       = new FieldDesc("DD5D3C1697D6E3CD26F389E817BF9277", (byte) 11, (short) 10, FieldKeys.key());
  public final static FieldDesc expireTimeField = new FieldDesc("FB2283CBC1234A417F3E30C2DE618761", (byte) 10, (short) 11, FieldKeys.key());
  public final static FieldDesc noteField      = new FieldDesc("B867D4785649C0C34C16312A568CD834", (byte) 11, (short) 12, FieldKeys.key());
  public final static FieldDesc startTimeField = new FieldDesc("029DB6845A4267CD7D43E4FEDD58E997", (byte) 10, (short) 13, FieldKeys.key());
  public final static FieldDesc endTimeField   = new FieldDesc("74BF1B125A1607BCBAEC8CE5571F03CD", (byte) 10, (short) 14, FieldKeys.key());
  public final static FieldDesc modifiedTimeField = new FieldDesc("2E961D24523E4D8340566FE4067DC50B", (byte) 10, (short) 15, FieldKeys.key());
  public final static FieldDesc imageUrlField  = new FieldDesc("F9888B941F02755F336A059B592E9EC9", (byte) 11, (short) 16, FieldKeys.key());
  public final static FieldDesc thumbUrlField  = new FieldDesc("6BB60E9A62F7865ECFA268240182D0A3", (byte) 11, (short) 17, FieldKeys.key());
  public final static FieldDesc scoreField      = new FieldDesc("2A52745E64333223A5C1F3B346442E6D", (byte) 8, (short) 18, FieldKeys.key());
  public final static FieldDesc labelField      = new FieldDesc("A9BFCD25EC7DA8DD68C7939D020569F3", (byte) 11, (short) 19, FieldKeys.key());
  public final static FieldDesc colorField      = new FieldDesc("E7F7092CD441FE66A622828F88173433", (byte) 11, (short) 20, FieldKeys.key());
  public final static FieldDesc levelField      = new FieldDesc("ED61ECD513FB38E2D61FF8ED3EF827D3", (byte) 8, (short) 21, FieldKeys.key());
  public final static FieldDesc regionField      = new FieldDesc("D41E950019A2686736B63DE171DB78CC", (byte) 11, (short) 22, FieldKeys.key());
  public final static FieldDesc priorityField      = new FieldDesc("15F0F0AFCF808584FC10935A184CF3BE", (byte) 8, (short) 23, FieldKeys.key());
  public final static FieldDesc cityField      = new FieldDesc("E54880C00EA59EBE4FB2A77499FACDF9", (byte) 11, (short) 24, FieldKeys.key());
  public final static FieldDesc addressField      = new FieldDesc("921EA3281F3EF79DD1D0685BD32372920C4844E044728735CE21149E010656B4", (byte) 11, (short) 25, FieldKeys.key());
  public final static FieldDesc totalField      = new FieldDesc("0A86D7592B1A4299AED52D501436B72A", (byte) 8, (short) 26, FieldKeys.key());
  public final static FieldDesc detailField      = new FieldDesc("EC2EAB09FFDCFC85514E0CD752746A21", (byte) 11, (short) 27, FieldKeys.key());
  /**
   * size is the only long value among the later ids, code 10 at id 28.
   */
  public final static FieldDesc sizeField      = new FieldDesc("4A9E594B798FE4ABEB1A73707B5E8DA4", (byte) 10, (short) 28, FieldKeys.key());
  public final static FieldDesc ownerField      = new FieldDesc("218B9896626219728D5B1A8C43C36D28", (byte) 11, (short) 29, FieldKeys.key());
  public final static FieldDesc pagesField      = new FieldDesc("E40BCE24EB87E73F2A92D7348254FE55", (byte) 8, (short) 30, FieldKeys.key());
  public final static FieldDesc localeField      = new FieldDesc("DFB55DD40A94EDD3865D78ABC439F90D", (byte) 11, (short) 31, FieldKeys.key());
  public final static FieldDesc revisionField      = new FieldDesc("5177F629496BA7C99A7D0DB3388E2AB5", (byte) 8, (short) 32, FieldKeys.key());
  /**
   * Ids run 1 to 33 without gaps, and every conversion method and isEqualTo lists the values in
   * that same order.
   */
  public final static FieldDesc extraField      = new FieldDesc("605750AC4D691E77A8483E6713FE15A5", (byte) 11, (short) 33, FieldKeys.key());

  /**
   * String values use null to mean absent. The has methods, both writers and isEqualTo all test
   * for null, and a null value is left out of the output.
   */
  private String title;
  /**
   * Numeric values have no absent state of their own: an unset rank stays 0 and is still written
   * and compared. Whether it was ever assigned is recorded only in setFlags[0].
   */
  private int rank;
  private String summary;
  private String link;
  /**
   * createdAt is read and written with readLong and writeLong, and its assignment flag is index 1.
   */
  private long createdAt;
  private long updatedAt;
  private String author;
  private String source;
  private String category;
  private String tag;
  private long expireTime;
  private String note;
  private long startTime;
  private long endTime;
  private long modifiedTime;
  private String imageUrl;
  private String thumbUrl;
  private int score;
  private String label;
  private String color;
  private int level;
  private String region;
  private int priority;
  private String city;
  private String address;
  private int total;
  private String detail;
  private long size;
  private String owner;
  private int pages;
  private String locale;
  private int revision;
  private String extra;

  // one flag per primitive field, set when that field has been assigned
  private boolean[] setFlags = new boolean[14];

  /**
   * Presence is a null test only, so any non-null string counts as set. Within this class, title
   * is assigned only by fromJson and read.
   */
  public boolean hasTitle() { return title != null; }

  /**
   * Assigning rank also raises flag 0, even when the value is 0, so the flag separates an explicit
   * 0 from the default.
   */
  public void setRank(int rank) { this.rank = rank; setFlagZero(true); }

  /**
   * Passing null clears summary: it then drops out of both JSON and binary output, and hasSummary
   * returns false.
   */
  public void setSummary(String summary) { this.summary = summary; }
  public boolean hasSummary() { return summary != null; }

  public void setLink(String link) { this.link = link; }
  public boolean hasLink() { return link != null; }

  /**
   * createdAt maps to flag 1. This setter only ever raises the flag, so it stays set after later
   * assignments.
   */
  public void setCreatedAt(long createdAt) { this.createdAt = createdAt; setFlagOne(true); }

  public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; setFlagTwo(true); }

  public void setAuthor(String author) { this.author = author; }
  public boolean hasAuthor() { return author != null; }

  public void setSource(String source) { this.source = source; }
  public boolean hasSource() { return source != null; }

  public void setCategory(String category) { this.category = category; }
  public boolean hasCategory() { return category != null; }

  public void setTag(String tag) { this.tag = tag; }
  public boolean hasTag() { return tag != null; }

  /**
   * expireTime maps to flag 3. Flags follow the declaration order of the numeric values, not their
   * field ids (expireTime has id 11).
   */
  public void setExpireTime(long expireTime) { this.expireTime = expireTime; setFlagThree(true); }

  public void setNote(String note) { this.note = note; }
  public boolean hasNote() { return note != null; }

  public void setStartTime(long startTime) { this.startTime = startTime; setFlagFour(true); }

  public void setEndTime(long endTime) { this.endTime = endTime; setFlagFive(true); }

  public void setModifiedTime(long modifiedTime) { this.modifiedTime = modifiedTime; setFlagSix(true); }

  public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
  public boolean hasImageUrl() { return imageUrl != null; }

  public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
  public boolean hasThumbUrl() { return thumbUrl != null; }

  /**
   * score maps to flag 7, while its field id is 18.
   */
  public void setScore(int score) { this.score = score; setFlagSeven(true); }

  public void setLabel(String label) { this.label = label; }
  public boolean hasLabel() { return label != null; }

  public void setColor(String color) { this.color = color; }
  public boolean hasColor() { return color != null; }

  public void setLevel(int level) { this.level = level; setFlagEight(true); }

  public void setRegion(String region) { this.region = region; }
  public boolean hasRegion() { return region != null; }

  public void setPriority(int priority) { this.priority = priority; setFlagNine(true); }

  /**
   * Within this class, city and address are assigned only by fromJson and read.
   */
  public boolean hasCity() { return city != null; }

  public boolean hasAddress() { return address != null; }

  public void setTotal(int total) { this.total = total; setFlagTen(true); }

  public void setDetail(String detail) { this.detail = detail; }
  public boolean hasDetail() { return detail != null; }

  /**
   * size maps to flag 11 and keeps the full long range.
   */
  public void setSize(long size) { this.size = size; setFlagEleven(true); }

  public void setOwner(String owner) { this.owner = owner; }
  public boolean hasOwner() { return owner != null; }

  public void setPages(int pages) { this.pages = pages; setFlagTwelve(true); }

  public void setLocale(String locale) { this.locale = locale; }
  public boolean hasLocale() { return locale != null; }

  /**
   * revision maps to the last flag, 13; setFlags has exactly 14 slots, one per numeric value.
   */
  public void setRevision(int revision) { this.revision = revision; setFlagThirteen(true); }

  public void setExtra(String extra) { this.extra = extra; }
  public boolean hasExtra() { return extra != null; }

  // flag accessors
  public void setFlagZero(boolean value) { setFlags[0] = value; }
  /**
   * These setters, together with setFlagZero just above, map index to value: 0 rank, 1 createdAt,
   * 2 updatedAt, 3 expireTime, 4 startTime, 5 endTime, 6 modifiedTime, 7 score, 8 level, 9
   * priority, 10 total, 11 size, 12 pages, 13 revision. Passing false clears a flag without
   * touching the value.
   */
  public void setFlagOne(boolean value) { setFlags[1] = value; }
  public void setFlagTwo(boolean value) { setFlags[2] = value; }
  public void setFlagThree(boolean value) { setFlags[3] = value; }
  public void setFlagFour(boolean value) { setFlags[4] = value; }
  public void setFlagFive(boolean value) { setFlags[5] = value; }
  public void setFlagSix(boolean value) { setFlags[6] = value; }
  public void setFlagSeven(boolean value) { setFlags[7] = value; }
  public void setFlagEight(boolean value) { setFlags[8] = value; }
  public void setFlagNine(boolean value) { setFlags[9] = value; }
  public void setFlagTen(boolean value) { setFlags[10] = value; }
  public void setFlagEleven(boolean value) { setFlags[11] = value; }
  public void setFlagTwelve(boolean value) { setFlags[12] = value; }
  public void setFlagThirteen(boolean value) { setFlags[13] = value; }

  /**
   * Writes into the caller's JSONObject instead of building a new one. Keys already present stay,
   * and any key written here replaces its earlier value. Strings go in only when non-null, while
   * all 14 numeric values always go in. Example: a fresh record with only summary set yields 15
   * keys, summary plus 14 zeros.
   */
  @Override
  public void toJson(JSONObject json) throws SerializationException {
    validate();

    try {
      // A null title is left out entirely rather than written as JSON null, so passing the result
      // to fromJson leaves the receiver's title as it was.
      if (title != null) {
        json.put(titleField.getName(), title);
      }

      // rank is written even if it was never set, giving 0. setFlags is not consulted, so the JSON
      // cannot show whether the 0 was assigned.
      json.put(rankField.getName(), rank);

      if (summary != null) {
        json.put(summaryField.getName(), summary);
      }

      if (link != null) {
        json.put(linkField.getName(), link);
      }

      // createdAt and updatedAt are always written as whole numbers, like every numeric value.
      json.put(createdAtField.getName(), createdAt);

      json.put(updatedAtField.getName(), updatedAt);

      if (author != null) {
        json.put(authorField.getName(), author);
      }

      if (source != null) {
        json.put(sourceField.getName(), source);
      }

      if (category != null) {
        json.put(categoryField.getName(), category);
      }

      if (tag != null) {
        json.put(tagField.getName(), tag);
      }

      json.put(expireTimeField.getName(), expireTime);

      if (note != null) {
        json.put(noteField.getName(), note);
      }

      json.put(startTimeField.getName(), startTime);

      json.put(endTimeField.getName(), endTime);

      json.put(modifiedTimeField.getName(), modifiedTime);

      if (imageUrl != null) {
        json.put(imageUrlField.getName(), imageUrl);
      }

      if (thumbUrl != null) {
        json.put(thumbUrlField.getName(), thumbUrl);
      }

      json.put(scoreField.getName(), score);

      if (label != null) {
        json.put(labelField.getName(), label);
      }

      if (color != null) {
        json.put(colorField.getName(), color);
      }

      json.put(levelField.getName(), level);

      if (region != null) {
        json.put(regionField.getName(), region);
      }

      json.put(priorityField.getName(), priority);

      // city and address appear here only when fromJson or read has filled them.
      if (city != null) {
        json.put(cityField.getName(), city);
      }

      if (address != null) {
        json.put(addressField.getName(), address);
      }

      json.put(totalField.getName(), total);

      if (detail != null) {
        json.put(detailField.getName(), detail);
      }

      // size is stored as a long, so values beyond the int range survive a round trip through
      // optLong in fromJson.
      json.put(sizeField.getName(), size);

      if (owner != null) {
        json.put(ownerField.getName(), owner);
      }

      json.put(pagesField.getName(), pages);

      if (locale != null) {
        json.put(localeField.getName(), locale);
      }

      json.put(revisionField.getName(), revision);

      if (extra != null) {
        json.put(extraField.getName(), extra);
      }
    } catch (final Exception e) {
      // Any exception raised while filling json, runtime ones included, is wrapped so callers see
      // only SerializationException. Keys put before the failure stay in json.
      throw new SerializationException(e);
    }
  }

  /**
   * Emits a struct frame: writeStructBegin, then each present value as a writeFieldBegin, value
   * and writeFieldEnd triple in id order, then writeFieldStop and writeStructEnd. Null strings are
   * omitted and numeric values are always written, so a fresh record yields the 14 numeric fields.
   * There is no try block here, so exceptions from the Protocol propagate as thrown.
   */
  @Override
  public void write(Protocol _p) throws SerializationException {

    validate();
    _p.writeStructBegin(structDesc);
    // Each begin, value and end triple stays together; read() pairs every readFieldBegin with a
    // readFieldEnd, mirroring these triples.
    if (title != null) {
      _p.writeFieldBegin(titleField);
      _p.writeString(title);
      _p.writeFieldEnd();
    }
    // rank goes through writeInt with rankField, whose code 8 is the code read() requires for case
    // 2.
    _p.writeFieldBegin(rankField);
    _p.writeInt(rank);
    _p.writeFieldEnd();
    if (summary != null) {
      _p.writeFieldBegin(summaryField);
      _p.writeString(summary);
      _p.writeFieldEnd();
    }
    if (link != null) {
      _p.writeFieldBegin(linkField);
      _p.writeString(link);
      _p.writeFieldEnd();
    }
    // createdAt goes through writeLong, and read() accepts it in case 5 only under type code 10.
    _p.writeFieldBegin(createdAtField);
    _p.writeLong(createdAt);
    _p.writeFieldEnd();
    _p.writeFieldBegin(updatedAtField);
    _p.writeLong(updatedAt);
    _p.writeFieldEnd();
    if (author != null) {
      _p.writeFieldBegin(authorField);
      _p.writeString(author);
      _p.writeFieldEnd();
    }
    if (source != null) {
      _p.writeFieldBegin(sourceField);
      _p.writeString(source);
      _p.writeFieldEnd();
    }
    if (category != null) {
      _p.writeFieldBegin(categoryField);
      _p.writeString(category);
      _p.writeFieldEnd();
    }
    if (tag != null) {
      _p.writeFieldBegin(tagField);
      _p.writeString(tag);
      _p.writeFieldEnd();
    }
    _p.writeFieldBegin(expireTimeField);
    _p.writeLong(expireTime);
    _p.writeFieldEnd();
    if (note != null) {
      _p.writeFieldBegin(noteField);
      _p.writeString(note);
      _p.writeFieldEnd();
    }
    _p.writeFieldBegin(startTimeField);
    _p.writeLong(startTime);
    _p.writeFieldEnd();
    _p.writeFieldBegin(endTimeField);
    _p.writeLong(endTime);
    _p.writeFieldEnd();
    _p.writeFieldBegin(modifiedTimeField);
    _p.writeLong(modifiedTime);
    _p.writeFieldEnd();
    if (imageUrl != null) {
      _p.writeFieldBegin(imageUrlField);
      _p.writeString(imageUrl);
      _p.writeFieldEnd();
    }
    if (thumbUrl != null) {
      _p.writeFieldBegin(thumbUrlField);
      _p.writeString(thumbUrl);
      _p.writeFieldEnd();
    }
    _p.writeFieldBegin(scoreField);
    _p.writeInt(score);
    _p.writeFieldEnd();
    if (label != null) {
      _p.writeFieldBegin(labelField);
      _p.writeString(label);
      _p.writeFieldEnd();
    }
    if (color != null) {
      _p.writeFieldBegin(colorField);
      _p.writeString(color);
      _p.writeFieldEnd();
    }
    _p.writeFieldBegin(levelField);
    _p.writeInt(level);
    _p.writeFieldEnd();
    if (region != null) {
      _p.writeFieldBegin(regionField);
      _p.writeString(region);
      _p.writeFieldEnd();
    }
    _p.writeFieldBegin(priorityField);
    _p.writeInt(priority);
    _p.writeFieldEnd();
    if (city != null) {
      _p.writeFieldBegin(cityField);
      _p.writeString(city);
      _p.writeFieldEnd();
    }
    if (address != null) {
      _p.writeFieldBegin(addressField);
      _p.writeString(address);
      _p.writeFieldEnd();
    }
    _p.writeFieldBegin(totalField);
    _p.writeInt(total);
    _p.writeFieldEnd();
    if (detail != null) {
      _p.writeFieldBegin(detailField);
      _p.writeString(detail);
      _p.writeFieldEnd();
    }
    _p.writeFieldBegin(sizeField);
    _p.writeLong(size);
    _p.writeFieldEnd();
    if (owner != null) {
      _p.writeFieldBegin(ownerField);
      _p.writeString(owner);
      _p.writeFieldEnd();
    }
    _p.writeFieldBegin(pagesField);
    _p.writeInt(pages);
    _p.writeFieldEnd();
    if (locale != null) {
      _p.writeFieldBegin(localeField);
      _p.writeString(locale);
      _p.writeFieldEnd();
    }
    _p.writeFieldBegin(revisionField);
    _p.writeInt(revision);
    _p.writeFieldEnd();
    if (extra != null) {
      _p.writeFieldBegin(extraField);
      _p.writeString(extra);
      _p.writeFieldEnd();
    }
    // The stop marker ends the field list; read() leaves its loop on a field of type 0, the signal
    // it relies on for the end. writeStructEnd then closes the frame opened on entry.
    _p.writeFieldStop();
    _p.writeStructEnd();
  }

  /**
   * Merges json into this record. Each key that is present overwrites its value, and each missing
   * key leaves the current value untouched, so calling this on a populated record resets nothing.
   * For numeric values the matching flag is raised whenever the key exists. Example: json holding
   * only the rank key with 5 sets rank to 5 and raises flag 0, changing nothing else.
   */
  @Override
  public void fromJson(JSONObject json) throws SerializationException {
    validate();

    try {
      // has() alone decides presence, so a key whose value is JSON null still passes. optString
      // gives the string form of non-string values, so the number 12 becomes "12".
      if (json.has(titleField.getName())) {
        title = json.optString(titleField.getName());
      }

      // optInt falls back to 0 when the value is neither a number nor a numeric string, yet flag 0
      // is still raised because only has() is checked. A number outside the int range is narrowed
      // to int.
      if (json.has(rankField.getName())) {
        rank = json.optInt(rankField.getName());
        setFlagZero(true);
      }

      if (json.has(summaryField.getName())) {
        summary = json.optString(summaryField.getName());
      }

      if (json.has(linkField.getName())) {
        link = json.optString(linkField.getName());
      }

      // createdAt goes through optLong, with 0 as the fallback, and raises flag 1.
      if (json.has(createdAtField.getName())) {
        createdAt = json.optLong(createdAtField.getName());
        setFlagOne(true);
      }

      if (json.has(updatedAtField.getName())) {
        updatedAt = json.optLong(updatedAtField.getName());
        setFlagTwo(true);
      }

      if (json.has(authorField.getName())) {
        author = json.optString(authorField.getName());
      }

      if (json.has(sourceField.getName())) {
        source = json.optString(sourceField.getName());
      }

      if (json.has(categoryField.getName())) {
        category = json.optString(categoryField.getName());
      }

      if (json.has(tagField.getName())) {
        tag = json.optString(tagField.getName());
      }

      // expireTime raises flag 3, even though its field id is 11.
      if (json.has(expireTimeField.getName())) {
        expireTime = json.optLong(expireTimeField.getName());
        setFlagThree(true);
      }

      if (json.has(noteField.getName())) {
        note = json.optString(noteField.getName());
      }

      if (json.has(startTimeField.getName())) {
        startTime = json.optLong(startTimeField.getName());
        setFlagFour(true);
      }

      if (json.has(endTimeField.getName())) {
        endTime = json.optLong(endTimeField.getName());
        setFlagFive(true);
      }

      if (json.has(modifiedTimeField.getName())) {
        modifiedTime = json.optLong(modifiedTimeField.getName());
        setFlagSix(true);
      }

      if (json.has(imageUrlField.getName())) {
        imageUrl = json.optString(imageUrlField.getName());
      }

      if (json.has(thumbUrlField.getName())) {
        thumbUrl = json.optString(thumbUrlField.getName());
      }

      // score raises flag 7 on the same has() test as every other numeric value.
      if (json.has(scoreField.getName())) {
        score = json.optInt(scoreField.getName());
        setFlagSeven(true);
      }

      if (json.has(labelField.getName())) {
        label = json.optString(labelField.getName());
      }

      if (json.has(colorField.getName())) {
        color = json.optString(colorField.getName());
      }

      if (json.has(levelField.getName())) {
        level = json.optInt(levelField.getName());
        setFlagEight(true);
      }

      if (json.has(regionField.getName())) {
        region = json.optString(regionField.getName());
      }

      if (json.has(priorityField.getName())) {
        priority = json.optInt(priorityField.getName());
        setFlagNine(true);
      }

      if (json.has(cityField.getName())) {
        city = json.optString(cityField.getName());
      }

      if (json.has(addressField.getName())) {
        address = json.optString(addressField.getName());
      }

      if (json.has(totalField.getName())) {
        total = json.optInt(totalField.getName());
        setFlagTen(true);
      }

      if (json.has(detailField.getName())) {
        detail = json.optString(detailField.getName());
      }

      if (json.has(sizeField.getName())) {
        size = json.optLong(sizeField.getName());
        setFlagEleven(true);
      }

      if (json.has(ownerField.getName())) {
        owner = json.optString(ownerField.getName());
      }

      if (json.has(pagesField.getName())) {
        pages = json.optInt(pagesField.getName());
        setFlagTwelve(true);
      }

      if (json.has(localeField.getName())) {
        locale = json.optString(localeField.getName());
      }

      // revision raises flag 13, the last slot in setFlags.
      if (json.has(revisionField.getName())) {
        revision = json.optInt(revisionField.getName());
        setFlagThirteen(true);
      }

      if (json.has(extraField.getName())) {
        extra = json.optString(extraField.getName());
      }

    } catch (final Exception e) {
      // Failures from any opt call or flag setter are rethrown as SerializationException, and
      // values assigned before the failure remain in the record.
      throw new SerializationException(e);
    }

  }

  /**
   * Reads fields until readFieldBegin yields type 0 and matches each one by the literal id and
   * type code in its case. Fields apply in stream order, so a repeated id ends with its last
   * value. Ids that the stream omits keep whatever value the record already held, because nothing
   * is reset first.
   */
  @Override
  public void read(Protocol _p) throws SerializationException {

    _p.readStructBegin();
    // The loop has no bound of its own; it ends only on a field of type 0 or on an exception from
    // the Protocol.
    while (true) {
      // Only the type and id of the returned descriptor are used below.
      FieldDesc field = _p.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }      
      // Each case accepts its value only when the type code matches the one declared for that id.
      // Otherwise it hands the value to ProtocolUtil.skip with its actual type instead of reading
      // it.
      switch (field.id) {
        case 1:
          // Title shows the String pattern (type 11, readString) shared by ids 1, 3, 4, 7, 8, 9,
          // 10, 12, 16, 17, 19, 20, 22, 24, 25, 27, 29, 31 and 33. A skipped string leaves the
          // field unchanged.
          if (field.type == 11) {
            title = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        // Int ids 2, 18, 21, 23, 26, 30 and 32 need type 8. Example: id 2 arriving with type 8
        // sets rank and raises flag 0, while id 2 arriving with type 11 goes to skip, leaving rank
        // and flag 0 as they were.
        case 2:
          if (field.type == 8) {
            rank = _p.readInt();
            setFlagZero(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 3:
          if (field.type == 11) {
            summary = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 4:
          if (field.type == 11) {
            link = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        // Long ids 5, 6, 11, 13, 14, 15 and 28 need type 10 and use readLong, raising flags 1 to 6
        // and 11 respectively.
        case 5:
          if (field.type == 10) {
            createdAt = _p.readLong();
            setFlagOne(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 6:
          if (field.type == 10) {
            updatedAt = _p.readLong();
            setFlagTwo(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 7:
          if (field.type == 11) {
            author = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 8:
          if (field.type == 11) {
            source = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 9:
          if (field.type == 11) {
            category = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 10:
          if (field.type == 11) {
            tag = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 11:
          if (field.type == 10) {
            expireTime = _p.readLong();
            setFlagThree(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 12:
          if (field.type == 11) {
            note = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 13:
          if (field.type == 10) {
            startTime = _p.readLong();
            setFlagFour(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 14:
          if (field.type == 10) {
            endTime = _p.readLong();
            setFlagFive(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 15:
          if (field.type == 10) {
            modifiedTime = _p.readLong();
            setFlagSix(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 16:
          if (field.type == 11) {
            imageUrl = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 17:
          if (field.type == 11) {
            thumbUrl = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 18:
          if (field.type == 8) {
            score = _p.readInt();
            setFlagSeven(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 19:
          if (field.type == 11) {
            label = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 20:
          if (field.type == 11) {
            color = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 21:
          if (field.type == 8) {
            level = _p.readInt();
            setFlagEight(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 22:
          if (field.type == 11) {
            region = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 23:
          if (field.type == 8) {
            priority = _p.readInt();
            setFlagNine(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 24:
          if (field.type == 11) {
            city = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 25:
          if (field.type == 11) {
            address = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 26:
          if (field.type == 8) {
            total = _p.readInt();
            setFlagTen(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 27:
          if (field.type == 11) {
            detail = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 28:
          if (field.type == 10) {
            size = _p.readLong();
            setFlagEleven(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 29:
          if (field.type == 11) {
            owner = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 30:
          if (field.type == 8) {
            pages = _p.readInt();
            setFlagTwelve(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 31:
          if (field.type == 11) {
            locale = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 32:
          if (field.type == 8) {
            revision = _p.readInt();
            setFlagThirteen(true);
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        case 33:
          if (field.type == 11) {
            extra = _p.readString();
          } else {
            ProtocolUtil.skip(_p, field.type);
          }
          break;

        // Ids outside 1 to 33, such as 34, go to skip by their type instead of failing the read.
        default:
          ProtocolUtil.skip(_p, field.type);
      }
      // readFieldEnd follows every field, whether it was read, skipped or unknown, mirroring
      // writeFieldEnd in write().
      _p.readFieldEnd();
    }
    // readStructEnd closes the frame after the type-0 field ends the loop.
    _p.readStructEnd();
    validate();
  }

  public void validate() {
  }

  /**
   * Accepts any ItemRecord, subclasses included, and defers to isEqualTo; null and other types
   * give false.
   */
  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    } else if (other instanceof ItemRecord) {
      return isEqualTo((ItemRecord) other);
    } else {
      return false;
    }
  }

  /**
   * Every instance returns 0, so records that isEqualTo finds equal always share a hash code, as
   * the equals contract requires.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Compares all 33 values in id order and returns false at the first difference. For strings,
   * both null is a match, one null is a mismatch, and two non-null strings are compared with
   * String.equals. Numeric values are compared directly every time, and setFlags plays no part, so
   * a rank set to 0 equals a rank never set.
   */
  public boolean isEqualTo(ItemRecord _that) {
    // A null argument gives false rather than an exception.
    if (_that == null)
      return false;

    // Example: title "a" against null makes only one side present, so the method returns false;
    // null against null skips the block and moves on.
    boolean _this_present_title = true && this.hasTitle();
    boolean _that_present_title = true && _that.hasTitle();
    if (_this_present_title || _that_present_title) {
      if (!(_this_present_title && _that_present_title))
        return false;
      // Reached only when both titles are non-null, so equals never runs on a null receiver.
      if (!this.title.equals(_that.title))
        return false;
    }

    // The present flags are constant true for numeric values, so the outer test always passes and
    // the comparison below always runs.
    boolean _this_present_rank = true;
    boolean _that_present_rank = true;
    if (_this_present_rank || _that_present_rank) {
      if (!(_this_present_rank && _that_present_rank))
        return false;
      // Example: ranks 3 and 3 pass, while 3 and 4 return false.
      if (rank != _that.rank)
        return false;
    }

    boolean _this_present_summary = true && this.hasSummary();
    boolean _that_present_summary = true && _that.hasSummary();
    if (_this_present_summary || _that_present_summary) {
      if (!(_this_present_summary && _that_present_summary))
        return false;
      if (!this.summary.equals(_that.summary))
        return false;
    }

    boolean _this_present_link = true && this.hasLink();
    boolean _that_present_link = true && _that.hasLink();
    if (_this_present_link || _that_present_link) {
      if (!(_this_present_link && _that_present_link))
        return false;
      if (!this.link.equals(_that.link))
        return false;
    }

    boolean _this_present_createdAt = true;
    boolean _that_present_createdAt = true;
    if (_this_present_createdAt || _that_present_createdAt) {
      if (!(_this_present_createdAt && _that_present_createdAt))
        return false;
      if (createdAt != _that.createdAt)
        return false;
    }

    boolean _this_present_updatedAt = true;
    boolean _that_present_updatedAt = true;
    if (_this_present_updatedAt || _that_present_updatedAt) {
      if (!(_this_present_updatedAt && _that_present_updatedAt))
        return false;
      if (updatedAt != _that.updatedAt)
        return false;
    }

    boolean _this_present_author = true && this.hasAuthor();
    boolean _that_present_author = true && _that.hasAuthor();
    if (_this_present_author || _that_present_author) {
      if (!(_this_present_author && _that_present_author))
        return false;
      if (!this.author.equals(_that.author))
        return false;
    }

    boolean _this_present_source = true && this.hasSource();
    boolean _that_present_source = true && _that.hasSource();
    if (_this_present_source || _that_present_source) {
      if (!(_this_present_source && _that_present_source))
        return false;
      if (!this.source.equals(_that.source))
        return false;
    }

    boolean _this_present_category = true && this.hasCategory();
    boolean _that_present_category = true && _that.hasCategory();
    if (_this_present_category || _that_present_category) {
      if (!(_this_present_category && _that_present_category))
        return false;
      if (!this.category.equals(_that.category))
        return false;
    }

    boolean _this_present_tag = true && this.hasTag();
    boolean _that_present_tag = true && _that.hasTag();
    if (_this_present_tag || _that_present_tag) {
      if (!(_this_present_tag && _that_present_tag))
        return false;
      if (!this.tag.equals(_that.tag))
        return false;
    }

    boolean _this_present_expireTime = true;
    boolean _that_present_expireTime = true;
    if (_this_present_expireTime || _that_present_expireTime) {
      if (!(_this_present_expireTime && _that_present_expireTime))
        return false;
      if (expireTime != _that.expireTime)
        return false;
    }

    boolean _this_present_note = true && this.hasNote();
    boolean _that_present_note = true && _that.hasNote();
    if (_this_present_note || _that_present_note) {
      if (!(_this_present_note && _that_present_note))
        return false;
      if (!this.note.equals(_that.note))
        return false;
    }

    boolean _this_present_startTime = true;
    boolean _that_present_startTime = true;
    if (_this_present_startTime || _that_present_startTime) {
      if (!(_this_present_startTime && _that_present_startTime))
        return false;
      if (startTime != _that.startTime)
        return false;
    }

    boolean _this_present_endTime = true;
    boolean _that_present_endTime = true;
    if (_this_present_endTime || _that_present_endTime) {
      if (!(_this_present_endTime && _that_present_endTime))
        return false;
      if (endTime != _that.endTime)
        return false;
    }

    boolean _this_present_modifiedTime = true;
    boolean _that_present_modifiedTime = true;
    if (_this_present_modifiedTime || _that_present_modifiedTime) {
      if (!(_this_present_modifiedTime && _that_present_modifiedTime))
        return false;
      if (modifiedTime != _that.modifiedTime)
        return false;
    }

    boolean _this_present_imageUrl = true && this.hasImageUrl();
    boolean _that_present_imageUrl = true && _that.hasImageUrl();
    if (_this_present_imageUrl || _that_present_imageUrl) {
      if (!(_this_present_imageUrl && _that_present_imageUrl))
        return false;
      if (!this.imageUrl.equals(_that.imageUrl))
        return false;
    }

    boolean _this_present_thumbUrl = true && this.hasThumbUrl();
    boolean _that_present_thumbUrl = true && _that.hasThumbUrl();
    if (_this_present_thumbUrl || _that_present_thumbUrl) {
      if (!(_this_present_thumbUrl && _that_present_thumbUrl))
        return false;
      if (!this.thumbUrl.equals(_that.thumbUrl))
        return false;
    }

    boolean _this_present_score = true;
    boolean _that_present_score = true;
    if (_this_present_score || _that_present_score) {
      if (!(_this_present_score && _that_present_score))
        return false;
      if (score != _that.score)
        return false;
    }

    boolean _this_present_label = true && this.hasLabel();
    boolean _that_present_label = true && _that.hasLabel();
    if (_this_present_label || _that_present_label) {
      if (!(_this_present_label && _that_present_label))
        return false;
      if (!this.label.equals(_that.label))
        return false;
    }

    boolean _this_present_color = true && this.hasColor();
    boolean _that_present_color = true && _that.hasColor();
    if (_this_present_color || _that_present_color) {
      if (!(_this_present_color && _that_present_color))
        return false;
      if (!this.color.equals(_that.color))
        return false;
    }

    boolean _this_present_level = true;
    boolean _that_present_level = true;
    if (_this_present_level || _that_present_level) {
      if (!(_this_present_level && _that_present_level))
        return false;
      if (level != _that.level)
        return false;
    }

    boolean _this_present_region = true && this.hasRegion();
    boolean _that_present_region = true && _that.hasRegion();
    if (_this_present_region || _that_present_region) {
      if (!(_this_present_region && _that_present_region))
        return false;
      if (!this.region.equals(_that.region))
        return false;
    }

    boolean _this_present_priority = true;
    boolean _that_present_priority = true;
    if (_this_present_priority || _that_present_priority) {
      if (!(_this_present_priority && _that_present_priority))
        return false;
      if (priority != _that.priority)
        return false;
    }

    boolean _this_present_city = true && this.hasCity();
    boolean _that_present_city = true && _that.hasCity();
    if (_this_present_city || _that_present_city) {
      if (!(_this_present_city && _that_present_city))
        return false;
      if (!this.city.equals(_that.city))
        return false;
    }

    boolean _this_present_address = true && this.hasAddress();
    boolean _that_present_address = true && _that.hasAddress();
    if (_this_present_address || _that_present_address) {
      if (!(_this_present_address && _that_present_address))
        return false;
      if (!this.address.equals(_that.address))
        return false;
    }

    boolean _this_present_total = true;
    boolean _that_present_total = true;
    if (_this_present_total || _that_present_total) {
      if (!(_this_present_total && _that_present_total))
        return false;
      if (total != _that.total)
        return false;
    }

    boolean _this_present_detail = true && this.hasDetail();
    boolean _that_present_detail = true && _that.hasDetail();
    if (_this_present_detail || _that_present_detail) {
      if (!(_this_present_detail && _that_present_detail))
        return false;
      if (!this.detail.equals(_that.detail))
        return false;
    }

    boolean _this_present_size = true;
    boolean _that_present_size = true;
    if (_this_present_size || _that_present_size) {
      if (!(_this_present_size && _that_present_size))
        return false;
      if (size != _that.size)
        return false;
    }

    boolean _this_present_owner = true && this.hasOwner();
    boolean _that_present_owner = true && _that.hasOwner();
    if (_this_present_owner || _that_present_owner) {
      if (!(_this_present_owner && _that_present_owner))
        return false;
      if (!this.owner.equals(_that.owner))
        return false;
    }

    boolean _this_present_pages = true;
    boolean _that_present_pages = true;
    if (_this_present_pages || _that_present_pages) {
      if (!(_this_present_pages && _that_present_pages))
        return false;
      if (pages != _that.pages)
        return false;
    }

    boolean _this_present_locale = true && this.hasLocale();
    boolean _that_present_locale = true && _that.hasLocale();
    if (_this_present_locale || _that_present_locale) {
      if (!(_this_present_locale && _that_present_locale))
        return false;
      if (!this.locale.equals(_that.locale))
        return false;
    }

    boolean _this_present_revision = true;
    boolean _that_present_revision = true;
    if (_this_present_revision || _that_present_revision) {
      if (!(_this_present_revision && _that_present_revision))
        return false;
      if (revision != _that.revision)
        return false;
    }

    boolean _this_present_extra = true && this.hasExtra();
    boolean _that_present_extra = true && _that.hasExtra();
    if (_this_present_extra || _that_present_extra) {
      if (!(_this_present_extra && _that_present_extra))
        return false;
      if (!this.extra.equals(_that.extra))
        return false;
    }

    // Reached only after all 33 checks pass.
    return true;
  }

}

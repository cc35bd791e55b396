/*
 * Holds one content record of 33 fields and converts it to and from two encodings: a JSON object
 * through toJson and fromJson, and a field-tagged Protocol stream through write and read. Both
 * writers always emit every int and long field, and emit each String field only when it is
 * non-null. Both readers assign only the fields they find and leave the rest as they were, so
 * reading into a reused instance can mix old and new values. Primitive setters and both readers
 * also raise per-field flags in a boolean array, while isEqualTo compares the values themselves
 * and never the flags.
 */
package xyz.welrolor;

import org.json.JSONObject;

/**
 * Record with 33 fields, carried either as a JSON object or as a field-tagged Protocol struct.
 * Each FieldDesc pairs a field id (1 to 33) with a type code. write takes both from these
 * descriptors, but read hard-codes the same ids and codes in its switch. Changing one here
 * means changing the matching case there too.
 */
public class ContentRecord implements Persistable {
/**
 * Passed only to writeStructBegin; read calls readStructBegin without checking any name, so this
 * value does not affect decoding.
 */
private static final StructDesc STRUCT_NAME = new StructDesc("") ;
// field type codes: 8 = int, 10 = long, 11 = string
public static final FieldDesc TITLE = new FieldDesc("51A91C179144AA4072A2A5335346517E", (byte) 11, (short) 1 , StringDecryptor.getInstance() );
/**
 * Example: TYPE has id 2 and code 8, so write frames it with writeInt, and read's case 2 reads it
 * only when the incoming code is 8.
 */
public static final FieldDesc TYPE = new FieldDesc("3BB174AEB9B39DEA023BB18435809C77", (byte) 8, (short) 2 , StringDecryptor.getInstance() );
public static final FieldDesc AUTHOR = new FieldDesc("450AB9AE40B7C0871F3C6F4B151B4CD6", (byte) 11, (short) 3 , StringDecryptor.getInstance() );
public static final FieldDesc DESCRIPTION = new FieldDesc("90B6E3F7D7746F292E7552F9A8C11096", (byte) 11, (short) 4 , StringDecryptor.getInstance() );
/**
 * CREATED_AT is the first long field, with code 10. Its flag index is 1, not its id 5, because
 * flag indexes count only the primitive fields.
 */
public static final FieldDesc CREATED_AT = new FieldDesc("E092BB9170FA96741C5A36C24F3AAAB5", (byte) 10, (short) 5 , StringDecryptor.getInstance() );
public static final FieldDesc UPDATED_AT = new FieldDesc("BD138D21FCFC52C69E683639052FB4C4", (byte) 10, (short) 6 , StringDecryptor.getInstance() );
public static final FieldDesc URL = new FieldDesc("2DB309499322966557E806CB8CDDC529", (byte) 11, (short) 7 , StringDecryptor.getInstance() );
public static final FieldDesc IMAGE_URL = new FieldDesc("161A5E529855A884F56751A839EB990B", (byte) 11, (short) 8 , StringDecryptor.getInstance() );
public static final FieldDesc THUMBNAIL_URL = new FieldDesc("193C70EE80FE79DFB1C20CADF9EA1E2D50056DF78A4797A98ED749CBAD87A865", (byte) 11, (short) 9 , StringDecryptor.getInstance() );
public static final FieldDesc SUMMARY = new FieldDesc("F4F8BDE80AA3040B48168EAACDD13D1F", (byte) 11, (short) 10 , StringDecryptor.getInstance() );
/**
 * SIZE has id 11 but type code 10, so ids and codes are separate numbers that happen to overlap.
 * Read's case 11 checks for 10, and a field sent as id 11 with code 11 is skipped.
 */
public static final FieldDesc SIZE = new FieldDesc("13F9B7488C5BEFBDBD7479B7027246EA", (byte) 10, (short) 11 , StringDecryptor.getInstance() );
public static final FieldDesc LANGUAGE = new FieldDesc("23B4320B26364C7FCEA7468E0E99BAAA", (byte) 11, (short) 12 , StringDecryptor.getInstance() );
public static final FieldDesc START_TIME = new FieldDesc("B882DD3F2F5147EC756CF926DB372283", (byte) 10, (short) 13 , StringDecryptor.getInstance() );
public static final FieldDesc END_TIME = new FieldDesc("9F6EFE290CDB7753DE08CE46B4CDD0B9", (byte) 10, (short) 14 , StringDecryptor.getInstance() );
public static final FieldDesc DURATION = new FieldDesc("E525629FDC26FC3E53E70F0A752C3F92", (byte) 10, (short) 15 , StringDecryptor.getInstance() );
public static final FieldDesc PUBLISHER = new FieldDesc("969C3D50C431AD58342FCD616140A0D4", (byte) 11, (short) 16 , StringDecryptor.getInstance() );
public static final FieldDesc CATEGORY = new FieldDesc("11C0C4C21CD52093C4E176D8E8B94893", (byte) 11, (short) 17 , StringDecryptor.getInstance() );
/**
 * RATING is an int field with code 8. It takes flag index 7 because it is the eighth primitive
 * field in id order.
 */
public static final FieldDesc RATING = new FieldDesc("D076264856D5A3E7FAF073B11B5A9782", (byte) 8, (short) 18 , StringDecryptor.getInstance() );
public static final FieldDesc GENRE = new FieldDesc("7BC91925B47455353D379E311396F6D6", (byte) 11, (short) 19 , StringDecryptor.getInstance() );
public static final FieldDesc SERIES = new FieldDesc("08B31393E28C485B6A978B6D14C9BA02", (byte) 11, (short) 20 , StringDecryptor.getInstance() );
public static final FieldDesc COUNT = new FieldDesc("FE2F8CEC948072812DD0C26EC04B0CF1", (byte) 8, (short) 21 , StringDecryptor.getInstance() );
public static final FieldDesc EDITION = new FieldDesc("0181BF06CB8F840669DDA74FA3036E4B", (byte) 11, (short) 22 , StringDecryptor.getInstance() );
public static final FieldDesc LEVEL = new FieldDesc("DB8E3FB57BBAA37D493E3A8B840CE2BC", (byte) 8, (short) 23 , StringDecryptor.getInstance() );
public static final FieldDesc REGION = new FieldDesc("4C71D126C5080D0D21D50FA8BD502199", (byte) 11, (short) 24 , StringDecryptor.getInstance() );
public static final FieldDesc SOURCE = new FieldDesc("60602C6874D5B4867FB8FF5C3A3EEA6D3051A73B3F998C043345BF1E524B086A", (byte) 11, (short) 25 , StringDecryptor.getInstance() );
public static final FieldDesc SCORE = new FieldDesc("E53FBF41987EBBCEEA143C487C28C28A", (byte) 8, (short) 26 , StringDecryptor.getInstance() );
public static final FieldDesc MIME_TYPE = new FieldDesc("A330B89DC1342A87B0967A2AEBD5A59F", (byte) 11, (short) 27 , StringDecryptor.getInstance() );
public static final FieldDesc TIMESTAMP = new FieldDesc("4254777051FA08D3FD3C41162BE23D55", (byte) 10, (short) 28 , StringDecryptor.getInstance() );
public static final FieldDesc HOST = new FieldDesc("86A7FE0D32FE1557499390203F8193AA", (byte) 11, (short) 29 , StringDecryptor.getInstance() );
public static final FieldDesc PORT = new FieldDesc("473664FFC2DE7E50EE904A1B7879142E", (byte) 8, (short) 30 , StringDecryptor.getInstance() );
public static final FieldDesc PATH = new FieldDesc("B00E895F3F71FD267A0184011A4E7733", (byte) 11, (short) 31 , StringDecryptor.getInstance() );
public static final FieldDesc FLAGS = new FieldDesc("708CF2BE83D9CD880D001B83E2A8BD9E", (byte) 8, (short) 32 , StringDecryptor.getInstance() );
/**
 * TOKEN has the highest id, 33. Read's default branch skips any id it has no case for, so a new
 * field needs both a constant here and a matching case in read.
 */
public static final FieldDesc TOKEN = new FieldDesc("B2FC3CBB70293B49386B80B989D49F7F", (byte) 11, (short) 33 , StringDecryptor.getInstance() );

/**
 * Backing values for the 33 fields. A String field uses null to mean absent, while each int and
 * long starts at 0 and always has a value. So toJson and write send 0 for a number that was never
 * set.
 */
private String title;private int type;private String author;private String description;private long createdAt;private long updatedAt;private String url;private String imageUrl;private String thumbnailUrl;private String summary;private long size;private String language;private long startTime;private long endTime;private long duration;private String publisher;private String category;private int rating;private String genre;private String series;private int count;private String edition;private int level;private String region;private String source;private int score;private String mimeType;private long timestamp;private String host;private int port;private String path;private int flags;private String token;
/**
 * One flag per primitive field, 14 in all. Indexes: 0 type, 1 createdAt, 2 updatedAt, 3 size, 4
 * startTime, 5 endTime, 6 duration, 7 rating, 8 count, 9 level, 10 score, 11 timestamp, 12 port,
 * 13 flags. Setters and both readers raise them, but toJson, write and isEqualTo never look at
 * them. A new primitive field needs a new index and a larger array, since index 14 would throw
 * ArrayIndexOutOfBoundsException.
 */
private boolean[] __isset = new boolean[14];

/**
 * String setters only assign and raise no flag. Passing null makes the field absent, so toJson and
 * write leave it out and isEqualTo treats it as unset.
 */
public void setPublisher(String publisher){ this.publisher = publisher;}
/**
 * Only toggles the flag and leaves rating itself unchanged. read and fromJson call it with true
 * right after assigning rating.
 */
public void markRatingSet(boolean value){this.__isset[7] = value;}
/**
 * For strings, presence means non-null. This is the test that decides whether toJson and write
 * emit the field.
 */
public boolean hasLanguage(){return this.language !=null;}
public void setGenre(String genre){ this.genre = genre;}
public void markLevelSet(boolean value){this.__isset[9] = value;}
public boolean hasCategory(){return this.category !=null;}
/**
 * Primitive setters also raise the field's flag. Assigning the field directly skips that, and
 * read and fromJson therefore call the markXSet method themselves.
 */
public void setPort(int port){ this.port = port;this.markPortSet(true);}
/**
 * Like every primitive setter, this also raises the field's flag, here index 6. Nothing in the
 * shown code lowers it again except a direct markDurationSet(false).
 */
public void setDuration(long duration){ this.duration = duration;this.markDurationSet(true);}
public void setSummary(String summary){ this.summary = summary;}
public void markEndTimeSet(boolean value){this.__isset[5] = value;}
public boolean hasThumbnailUrl(){return this.thumbnailUrl !=null;}
/**
 * Example: setRating(5) stores 5 and raises flag 7. A later markRatingSet(false) clears the flag
 * but keeps 5, and toJson and write still emit 5.
 */
public void setRating(int rating){ this.rating = rating;this.markRatingSet(true);}
public void setUpdatedAt(long updatedAt){ this.updatedAt = updatedAt;this.markUpdatedAtSet(true);}
public void setDescription(String description){ this.description = description;}
public void markCreatedAtSet(boolean value){this.__isset[1] = value;}
public boolean hasAuthor(){return this.author !=null;}
/**
 * Adds keys to the JSONObject the caller passes in instead of building a new one, so keys already
 * in it stay unless a field with the same name replaces them. validate runs before any put. Any
 * exception raised while putting is wrapped in SerializationException, and the keys put before the
 * failure stay in jsonobj.
 */
@Override
public void toJson(final JSONObject jsonobj) throws SerializationException{
this.validate();
    try {
          // An absent string is left out entirely rather than written as JSON null. On the way
          // back, fromJson's has check then finds no key and leaves the field untouched.
          if (title != null) {
                   // The key comes from the descriptor's getName. fromJson looks up the same
                   // getName, and that shared key is what lets a value written here be found
                   // again.
                   jsonobj.put (TITLE.getName(), title);
                  }
                   // Primitives are put whether or not their flag is set, so a type that was never
                   // touched appears as 0. The int is boxed to Integer before put.
                   final Integer typeValue = type; jsonobj.put (TYPE.getName(), typeValue);
               if (author != null) {
                   jsonobj.put (AUTHOR.getName(), author);
                  }
               if (description != null) {
                   jsonobj.put (DESCRIPTION.getName(), description);
                  }
                   // Example: after only setCreatedAt(1700), the object holds createdAt 1700, and
                   // the next put also adds updatedAt as 0 because nothing guards it.
                   final Long createdAtValue = createdAt; jsonobj.put (CREATED_AT.getName(), createdAtValue);
                   final Long updatedAtValue = updatedAt; jsonobj.put (UPDATED_AT.getName(), updatedAtValue);
               if (url != null) {
                   jsonobj.put (URL.getName(), url);
                  }
               if (imageUrl != null) {
                   jsonobj.put (IMAGE_URL.getName(), imageUrl);
                  }
               if (thumbnailUrl != null) {
                   jsonobj.put (THUMBNAIL_URL.getName(), thumbnailUrl);
                  }
               if (summary != null) {
                   jsonobj.put (SUMMARY.getName(), summary);
                  }
                   // size goes in as a Long, so the JSON holds a number even when it is 0. That is
                   // indistinguishable from a size that was explicitly set to 0.
                   final Long sizeValue = size; jsonobj.put (SIZE.getName(), sizeValue);
               if (language != null) {
                   jsonobj.put (LANGUAGE.getName(), language);
                  }
                   final Long startTimeValue = startTime; jsonobj.put (START_TIME.getName(), startTimeValue);
                   final Long endTimeValue = endTime; jsonobj.put (END_TIME.getName(), endTimeValue);
                   final Long durationValue = duration; jsonobj.put (DURATION.getName(), durationValue);
               if (publisher != null) {
                   jsonobj.put (PUBLISHER.getName(), publisher);
                  }
               if (category != null) {
                   jsonobj.put (CATEGORY.getName(), category);
                  }
                   final Integer ratingValue = rating; jsonobj.put (RATING.getName(), ratingValue);
               if (this.genre != null) {
                   jsonobj.put (GENRE.getName(), this.genre);
                  }
               if (this.series != null) {
                   jsonobj.put (SERIES.getName(), this.series);
                  }
                   final Integer countValue = count; jsonobj.put (COUNT.getName(), countValue);
               if (this.edition != null) {
                   jsonobj.put (EDITION.getName(), this.edition);
                  }
                   final Integer levelValue = level; jsonobj.put (LEVEL.getName(), levelValue);
               if (this.region != null) {
                   jsonobj.put (REGION.getName(), this.region);
                  }
               if (this.source != null) {
                   jsonobj.put (SOURCE.getName(), this.source);
                  }
                   final Integer scoreValue = score; jsonobj.put (SCORE.getName(), scoreValue);
               if (this.mimeType != null) {
                   jsonobj.put (MIME_TYPE.getName(), this.mimeType);
                  }
                   final Long timestampValue = timestamp; jsonobj.put (TIMESTAMP.getName(), timestampValue);
               if (this.host != null) {
                   jsonobj.put (HOST.getName(), this.host);
                  }
                   final Integer portValue = port; jsonobj.put (PORT.getName(), portValue);
               if (this.path != null) {
                   jsonobj.put (PATH.getName(), this.path);
                  }
                   final Integer flagsValue = flags; jsonobj.put (FLAGS.getName(), flagsValue);
               // token is the last key. When the method returns, jsonobj holds every non-null
               // string and all 14 numeric fields.
               if (this.token != null) {
                   jsonobj.put (TOKEN.getName(), this.token);
                  }
    }
    catch (Exception e) {
        throw new SerializationException(e);
    }
  }
/**
 * Emits the struct in ascending id order, 1 through 33. As in toJson, string frames appear only
 * when non-null and the 14 primitive frames always appear, so a record holding only defaults still
 * produces 14 frames before the stop marker. validate runs before writeStructBegin, so an
 * exception from it leaves the protocol untouched. There is no try block here, so whatever a
 * Protocol call throws reaches the caller with the struct partly written.
 */
@Override
public void write(final Protocol protocol) throws SerializationException{
this.validate();
// writeStructBegin comes first and writeStructEnd last, with every field frame between them. This
// mirrors the readStructBegin and readStructEnd pair that bracket read's loop.
protocol.writeStructBegin(STRUCT_NAME); 
      // Each field is framed by writeFieldBegin and writeFieldEnd. The type code in the descriptor
      // must agree with the write call: 11 with writeString, 8 with writeInt, 10 with writeLong.
      // Otherwise read skips the value.
      if (title != null) {
          protocol.writeFieldBegin(TITLE);
          protocol.writeString(title);
          protocol.writeFieldEnd();
         }
          // type has no null check and is written even if markTypeSet was never called. read on
          // the receiving side then raises the type flag, so the flag can be true there while it
          // was false here.
          protocol.writeFieldBegin(TYPE);
          protocol.writeInt(type);
          protocol.writeFieldEnd();
      if (author != null) {
          protocol.writeFieldBegin(AUTHOR);
          protocol.writeString(author);
          protocol.writeFieldEnd();
         }
      if (description != null) {
          protocol.writeFieldBegin(DESCRIPTION);
          protocol.writeString(description);
          protocol.writeFieldEnd();
         }
          protocol.writeFieldBegin(CREATED_AT);
          protocol.writeLong(createdAt);
          protocol.writeFieldEnd();
          protocol.writeFieldBegin(UPDATED_AT);
          protocol.writeLong(updatedAt);
          protocol.writeFieldEnd();
      if (url != null) {
          protocol.writeFieldBegin(URL);
          protocol.writeString(url);
          protocol.writeFieldEnd();
         }
      if (imageUrl != null) {
          protocol.writeFieldBegin(IMAGE_URL);
          protocol.writeString(imageUrl);
          protocol.writeFieldEnd();
         }
      if (thumbnailUrl != null) {
          protocol.writeFieldBegin(THUMBNAIL_URL);
          protocol.writeString(thumbnailUrl);
          protocol.writeFieldEnd();
         }
      if (summary != null) {
          protocol.writeFieldBegin(SUMMARY);
          protocol.writeString(summary);
          protocol.writeFieldEnd();
         }
          // Example: with size never set, this frame still carries id 11, code 10 and value 0.
          // read then stores 0 and raises flag 3.
          protocol.writeFieldBegin(SIZE);
          protocol.writeLong(size);
          protocol.writeFieldEnd();
      if (language != null) {
          protocol.writeFieldBegin(LANGUAGE);
          protocol.writeString(language);
          protocol.writeFieldEnd();
         }
          protocol.writeFieldBegin(START_TIME);
          protocol.writeLong(startTime);
          protocol.writeFieldEnd();
          protocol.writeFieldBegin(END_TIME);
          protocol.writeLong(endTime);
          protocol.writeFieldEnd();
          protocol.writeFieldBegin(DURATION);
          protocol.writeLong(duration);
          protocol.writeFieldEnd();
      if (publisher != null) {
          protocol.writeFieldBegin(PUBLISHER);
          protocol.writeString(publisher);
          protocol.writeFieldEnd();
         }
      if (category != null) {
          protocol.writeFieldBegin(CATEGORY);
          protocol.writeString(category);
          protocol.writeFieldEnd();
         }
          protocol.writeFieldBegin(RATING);
          protocol.writeInt(rating);
          protocol.writeFieldEnd();
      if (this.genre != null) {
          protocol.writeFieldBegin(GENRE);
          protocol.writeString(this.genre);
          protocol.writeFieldEnd();
         }
      if (this.series != null) {
          protocol.writeFieldBegin(SERIES);
          protocol.writeString(this.series);
          protocol.writeFieldEnd();
         }
          protocol.writeFieldBegin(COUNT);
          protocol.writeInt(count);
          protocol.writeFieldEnd();
      if (this.edition != null) {
          protocol.writeFieldBegin(EDITION);
          protocol.writeString(this.edition);
          protocol.writeFieldEnd();
         }
          protocol.writeFieldBegin(LEVEL);
          protocol.writeInt(level);
          protocol.writeFieldEnd();
      if (this.region != null) {
          protocol.writeFieldBegin(REGION);
          protocol.writeString(this.region);
          protocol.writeFieldEnd();
         }
      if (this.source != null) {
          protocol.writeFieldBegin(SOURCE);
          protocol.writeString(this.source);
          protocol.writeFieldEnd();
         }
          protocol.writeFieldBegin(SCORE);
          protocol.writeInt(score);
          protocol.writeFieldEnd();
      if (this.mimeType != null) {
          protocol.writeFieldBegin(MIME_TYPE);
          protocol.writeString(this.mimeType);
          protocol.writeFieldEnd();
         }
          protocol.writeFieldBegin(TIMESTAMP);
          protocol.writeLong(timestamp);
          protocol.writeFieldEnd();
      if (this.host != null) {
          protocol.writeFieldBegin(HOST);
          protocol.writeString(this.host);
          protocol.writeFieldEnd();
         }
          protocol.writeFieldBegin(PORT);
          protocol.writeInt(port);
          protocol.writeFieldEnd();
      if (this.path != null) {
          protocol.writeFieldBegin(PATH);
          protocol.writeString(this.path);
          protocol.writeFieldEnd();
         }
          protocol.writeFieldBegin(FLAGS);
          protocol.writeInt(flags);
          protocol.writeFieldEnd();
      // token, id 33, is the last optional frame. Only the stop marker and writeStructEnd follow
      // it.
      if (this.token != null) {
          protocol.writeFieldBegin(TOKEN);
          protocol.writeString(this.token);
          protocol.writeFieldEnd();
         }
// read stops at the field with type code 0, which this call supplies. It must stay the last
// field call before writeStructEnd.
protocol.writeFieldStop();
protocol.writeStructEnd();
  }
/**
 * Returns false for null and for any object that is not a ContentRecord, and otherwise hands off
 * to isEqualTo. A subclass instance passes the instanceof check, so its equality depends only on
 * the 33 fields compared there.
 */
@Override
public boolean equals(Object that){
        if (that== null){
                return false;
        }
        if (that instanceof ContentRecord){
                return this.isEqualTo( (ContentRecord)that);
        }
        return false;
}
public boolean hasToken(){return this.token !=null;}
public boolean hasHost(){return this.host !=null;}
/**
 * Raises flag 0 together with the value. Example: setType(0) leaves type numerically unchanged on
 * a fresh instance but marks it set.
 */
public void setType(int type){ this.type = type;this.markTypeSet(true);}
public void setCreatedAt(long createdAt){ this.createdAt = createdAt;this.markCreatedAtSet(true);}
public void setAuthor(String author){ this.author = author;}
/**
 * Assigns only the keys the object contains and leaves every other field at its current value.
 * Calling it on a reused instance therefore keeps values from earlier for any missing key.
 * validate runs before any field changes. Any exception from the org.json calls is wrapped in
 * SerializationException, and the fields assigned before the failure stay assigned.
 */
@Override
public void fromJson(final JSONObject jsonobj) throws SerializationException {
    this.validate();
        try {
  // has is true even for an explicit JSON null. optString then returns the empty string, so title
  // becomes "" rather than null and hasTitle reports it as present.
  if (jsonobj.has(TITLE.getName())) {
         this.title = jsonobj.optString(TITLE.getName());
        }
  if (jsonobj.has(TYPE.getName())) {
         // optInt returns 0 when the value cannot be read as a number, and markTypeSet(true) still
         // runs. Example: a key holding the text "abc" sets type to 0 and marks it set, while "12"
         // parses to 12.
         this.type = jsonobj.optInt(TYPE.getName());
         this.markTypeSet(true);
        }
  if (jsonobj.has(AUTHOR.getName())) {
         this.author = jsonobj.optString(AUTHOR.getName());
        }
  if (jsonobj.has(DESCRIPTION.getName())) {
         this.description = jsonobj.optString(DESCRIPTION.getName());
        }
  if (jsonobj.has(CREATED_AT.getName())) {
         this.createdAt = jsonobj.optLong(CREATED_AT.getName());
         this.markCreatedAtSet(true);
        }
  if (jsonobj.has(UPDATED_AT.getName())) {
         this.updatedAt = jsonobj.optLong(UPDATED_AT.getName());
         this.markUpdatedAtSet(true);
        }
  if (jsonobj.has(URL.getName())) {
         this.url = jsonobj.optString(URL.getName());
        }
  if (jsonobj.has(IMAGE_URL.getName())) {
         this.imageUrl = jsonobj.optString(IMAGE_URL.getName());
        }
  if (jsonobj.has(THUMBNAIL_URL.getName())) {
         this.thumbnailUrl = jsonobj.optString(THUMBNAIL_URL.getName());
        }
  if (jsonobj.has(SUMMARY.getName())) {
         this.summary = jsonobj.optString(SUMMARY.getName());
        }
  // Example: a key holding the floating value 2.9 gives size 2, because optLong narrows the number
  // to a whole value before assigning it.
  if (jsonobj.has(SIZE.getName())) {
         this.size = jsonobj.optLong(SIZE.getName());
         this.markSizeSet(true);
        }
  if (jsonobj.has(LANGUAGE.getName())) {
         this.language = jsonobj.optString(LANGUAGE.getName());
        }
  if (jsonobj.has(START_TIME.getName())) {
         this.startTime = jsonobj.optLong(START_TIME.getName());
         this.markStartTimeSet(true);
        }
  if (jsonobj.has(END_TIME.getName())) {
         this.endTime = jsonobj.optLong(END_TIME.getName());
         this.markEndTimeSet(true);
        }
  if (jsonobj.has(DURATION.getName())) {
         this.duration = jsonobj.optLong(DURATION.getName());
         this.markDurationSet(true);
        }
  if (jsonobj.has(PUBLISHER.getName())) {
         this.publisher = jsonobj.optString(PUBLISHER.getName());
        }
  if (jsonobj.has(CATEGORY.getName())) {
         this.category = jsonobj.optString(CATEGORY.getName());
        }
  if (jsonobj.has(RATING.getName())) {
         this.rating = jsonobj.optInt(RATING.getName());
         this.markRatingSet(true);
        }
  if (jsonobj.has(GENRE.getName())) {
         this.genre = jsonobj.optString(GENRE.getName());
        }
  if (jsonobj.has(SERIES.getName())) {
         this.series = jsonobj.optString(SERIES.getName());
        }
  if (jsonobj.has(COUNT.getName())) {
         this.count = jsonobj.optInt(COUNT.getName());
         this.markCountSet(true);
        }
  if (jsonobj.has(EDITION.getName())) {
         this.edition = jsonobj.optString(EDITION.getName());
        }
  if (jsonobj.has(LEVEL.getName())) {
         this.level = jsonobj.optInt(LEVEL.getName());
         this.markLevelSet(true);
        }
  if (jsonobj.has(REGION.getName())) {
         this.region = jsonobj.optString(REGION.getName());
        }
  if (jsonobj.has(SOURCE.getName())) {
         this.source = jsonobj.optString(SOURCE.getName());
        }
  if (jsonobj.has(SCORE.getName())) {
         this.score = jsonobj.optInt(SCORE.getName());
         this.markScoreSet(true);
        }
  if (jsonobj.has(MIME_TYPE.getName())) {
         this.mimeType = jsonobj.optString(MIME_TYPE.getName());
        }
  if (jsonobj.has(TIMESTAMP.getName())) {
         this.timestamp = jsonobj.optLong(TIMESTAMP.getName());
         this.markTimestampSet(true);
        }
  if (jsonobj.has(HOST.getName())) {
         this.host = jsonobj.optString(HOST.getName());
        }
  if (jsonobj.has(PORT.getName())) {
         this.port = jsonobj.optInt(PORT.getName());
         this.markPortSet(true);
        }
  if (jsonobj.has(PATH.getName())) {
         this.path = jsonobj.optString(PATH.getName());
        }
  if (jsonobj.has(FLAGS.getName())) {
         this.flags = jsonobj.optInt(FLAGS.getName());
         this.markFlagsSet(true);
        }
  // For an object with none of these keys, every field keeps its earlier value and no flag
  // changes. validate is the only step that still runs.
  if (jsonobj.has(TOKEN.getName())) {
         this.token = jsonobj.optString(TOKEN.getName());
        }
    }
    catch (Exception e) {
        throw new SerializationException(e);
    }
}
/**
 * Reads fields until the stop marker and dispatches on id, checking the incoming type code against
 * the one write uses. A mismatched type or an unknown id goes to ProtocolUtil.skip instead of
 * being read. The order of fields in the stream does not matter, and a repeated id overwrites the
 * earlier value. As in fromJson, absent fields keep their current values. validate runs only after
 * readStructEnd, so it sees the fully decoded record.
 */
@Override
public void read(final Protocol protocol) throws SerializationException{
protocol.readStructBegin();
while(true){
    // The descriptor returned here carries the id and type found in the stream. Only those two
    // members are consulted below.
    final FieldDesc field = protocol.readFieldBegin();
    // type code 0 marks the end of the struct
    if (field.type == 0) { 
        // The loop breaks before readFieldEnd because the stop marker has no end frame. This
        // mirrors write, which calls writeFieldStop without a following writeFieldEnd.
        break;
        }
        switch (field.id) {
        case 1:
         // Example: an id 1 field arriving with code 8 goes to skip and leaves title unchanged,
         // rather than reading an int as a string.
         if (field.type == 11) {
             this.title = protocol.readString();
         }
         else {
             // The value is handed to ProtocolUtil.skip with the type the stream declared, not the
             // expected one, since the declared type describes what was actually written.
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 2:
         if (field.type == 8) {
             this.type = protocol.readInt();
             // Only a successful read of the expected type raises the flag. A skipped field leaves
             // both the flag and the value as they were.
             this.markTypeSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 3:
         if (field.type == 11) {
             this.author = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 4:
         if (field.type == 11) {
             this.description = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 5:
         if (field.type == 10) {
             this.createdAt = protocol.readLong();
             this.markCreatedAtSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 6:
         if (field.type == 10) {
             this.updatedAt = protocol.readLong();
             this.markUpdatedAtSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 7:
         if (field.type == 11) {
             this.url = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 8:
         if (field.type == 11) {
             this.imageUrl = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 9:
         if (field.type == 11) {
             this.thumbnailUrl = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 10:
         if (field.type == 11) {
             this.summary = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        // Case 11 is SIZE, a long. The string code 11 is not accepted here even though it equals
        // the id.
        case 11:
         if (field.type == 10) {
             this.size = protocol.readLong();
             this.markSizeSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 12:
         if (field.type == 11) {
             this.language = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 13:
         if (field.type == 10) {
             this.startTime = protocol.readLong();
             this.markStartTimeSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 14:
         if (field.type == 10) {
             this.endTime = protocol.readLong();
             this.markEndTimeSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 15:
         if (field.type == 10) {
             this.duration = protocol.readLong();
             this.markDurationSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 16:
         if (field.type == 11) {
             this.publisher = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 17:
         if (field.type == 11) {
             this.category = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 18:
         if (field.type == 8) {
             // rating is read as an int. Its flag goes up only here and in setRating, fromJson and
             // markRatingSet(true).
             this.rating = protocol.readInt();
             this.markRatingSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 19:
         if (field.type == 11) {
             this.genre = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 20:
         if (field.type == 11) {
             this.series = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 21:
         if (field.type == 8) {
             this.count = protocol.readInt();
             this.markCountSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 22:
         if (field.type == 11) {
             this.edition = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 23:
         if (field.type == 8) {
             this.level = protocol.readInt();
             this.markLevelSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 24:
         if (field.type == 11) {
             this.region = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 25:
         if (field.type == 11) {
             this.source = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 26:
         if (field.type == 8) {
             this.score = protocol.readInt();
             this.markScoreSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 27:
         if (field.type == 11) {
             this.mimeType = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 28:
         if (field.type == 10) {
             this.timestamp = protocol.readLong();
             this.markTimestampSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 29:
         if (field.type == 11) {
             this.host = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 30:
         if (field.type == 8) {
             this.port = protocol.readInt();
             this.markPortSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 31:
         if (field.type == 11) {
             this.path = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        case 32:
         if (field.type == 8) {
             this.flags = protocol.readInt();
             this.markFlagsSet(true);
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        // Last known id. Any higher id falls to the default branch.
        case 33:
         if (field.type == 11) {
             this.token = protocol.readString();
         }
         else {
             ProtocolUtil.skip(protocol, field.type);
         }
        break;
        default:
             // Ids outside 1 to 33, including 0 or negative ones, are skipped rather than
             // rejected, so the rest of the struct still decodes.
             ProtocolUtil.skip(protocol, field.type);
        break;
        }
        // Runs for every field that reached the switch, whether it was read, skipped or unknown.
        // This matches write's writeFieldEnd after each frame.
        protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        this.validate();
          }
/**
 * Index 0 is type, the first primitive field. Only this method writes that slot.
 */
public void markTypeSet(boolean value){this.__isset[0] = value;}
public boolean hasTitle(){return this.title !=null;}
/**
 * Compares all 33 fields in id order and returns false at the first difference. Strings match when
 * both are null, or both are non-null and equal by String.equals. Ints and longs are compared by
 * value alone, ignoring the flags, so a record whose type was never set equals one where
 * setType(0) was called. An empty string and null count as different, which matters after fromJson
 * turns a JSON null into "".
 */
public boolean isEqualTo(ContentRecord that){
        if (that== null){
                return false;
        }
        boolean thisHasTitle = this.hasTitle();
        boolean thatHasTitle = that.hasTitle();
        // Example: title null here and "x" there makes the OR true and the AND false. The method
        // returns false before equals could be called on null.
        if (thisHasTitle || thatHasTitle) {
                if (!(thisHasTitle && thatHasTitle)){
                        return false;
                }
                if (!this.title.equals(that.title)){
                        return false;
                }
        }
        if (this.type != that.type){
                return false;
        }
        boolean thisHasAuthor = this.hasAuthor();
        boolean thatHasAuthor = that.hasAuthor();
        if (thisHasAuthor || thatHasAuthor) {
                if (!(thisHasAuthor && thatHasAuthor)){
                        return false;
                }
                if (!this.author.equals(that.author)){
                        return false;
                }
        }
        boolean thisHasDescription = this.hasDescription();
        boolean thatHasDescription = that.hasDescription();
        if (thisHasDescription || thatHasDescription) {
                if (!(thisHasDescription && thatHasDescription)){
                        return false;
                }
                if (!this.description.equals(that.description)){
                        return false;
                }
        }
        // Long fields are compared with != on the raw values. Two fresh instances match here
        // because both hold 0.
        if (this.createdAt != that.createdAt){
                return false;
        }
        if (this.updatedAt != that.updatedAt){
                return false;
        }
        boolean thisHasUrl = this.hasUrl();
        boolean thatHasUrl = that.hasUrl();
        if (thisHasUrl || thatHasUrl) {
                if (!(thisHasUrl && thatHasUrl)){
                        return false;
                }
                if (!this.url.equals(that.url)){
                        return false;
                }
        }
        boolean thisHasImageUrl = this.hasImageUrl();
        boolean thatHasImageUrl = that.hasImageUrl();
        if (thisHasImageUrl || thatHasImageUrl) {
                if (!(thisHasImageUrl && thatHasImageUrl)){
                        return false;
                }
                if (!this.imageUrl.equals(that.imageUrl)){
                        return false;
                }
        }
        boolean thisHasThumbnailUrl = this.hasThumbnailUrl();
        boolean thatHasThumbnailUrl = that.hasThumbnailUrl();
        if (thisHasThumbnailUrl || thatHasThumbnailUrl) {
                if (!(thisHasThumbnailUrl && thatHasThumbnailUrl)){
                        return false;
                }
                if (!this.thumbnailUrl.equals(that.thumbnailUrl)){
                        return false;
                }
        }
        boolean thisHasSummary = this.hasSummary();
        boolean thatHasSummary = that.hasSummary();
        if (thisHasSummary || thatHasSummary) {
                if (!(thisHasSummary && thatHasSummary)){
                        return false;
                }
                if (!this.summary.equals(that.summary)){
                        return false;
                }
        }
        if (this.size != that.size){
                return false;
        }
        boolean thisHasLanguage = this.hasLanguage();
        boolean thatHasLanguage = that.hasLanguage();
        if (thisHasLanguage || thatHasLanguage) {
                if (!(thisHasLanguage && thatHasLanguage)){
                        return false;
                }
                if (!this.language.equals(that.language)){
                        return false;
                }
        }
        if (this.startTime != that.startTime){
                return false;
        }
        if (this.endTime != that.endTime){
                return false;
        }
        if (this.duration != that.duration){
                return false;
        }
        boolean thisHasPublisher = this.hasPublisher();
        boolean thatHasPublisher = that.hasPublisher();
        if (thisHasPublisher || thatHasPublisher) {
                if (!(thisHasPublisher && thatHasPublisher)){
                        return false;
                }
                if (!this.publisher.equals(that.publisher)){
                        return false;
                }
        }
        boolean thisHasCategory = this.hasCategory();
        boolean thatHasCategory = that.hasCategory();
        if (thisHasCategory || thatHasCategory) {
                if (!(thisHasCategory && thatHasCategory)){
                        return false;
                }
                if (!this.category.equals(that.category)){
                        return false;
                }
        }
        if (this.rating != that.rating){
                return false;
        }
        boolean thisHasGenre = this.hasGenre();
        boolean thatHasGenre = that.hasGenre();
        if (thisHasGenre || thatHasGenre) {
                if (!(thisHasGenre && thatHasGenre)){
                        return false;
                }
                if (!this.genre.equals(that.genre)){
                        return false;
                }
        }
        boolean thisHasSeries = this.hasSeries();
        boolean thatHasSeries = that.hasSeries();
        if (thisHasSeries || thatHasSeries) {
                if (!(thisHasSeries && thatHasSeries)){
                        return false;
                }
                if (!this.series.equals(that.series)){
                        return false;
                }
        }
        if (this.count != that.count){
                return false;
        }
        boolean thisHasEdition = this.hasEdition();
        boolean thatHasEdition = that.hasEdition();
        if (thisHasEdition || thatHasEdition) {
                if (!(thisHasEdition && thatHasEdition)){
                        return false;
                }
                if (!this.edition.equals(that.edition)){
                        return false;
                }
        }
        if (this.level != that.level){
                return false;
        }
        boolean thisHasRegion = this.hasRegion();
        boolean thatHasRegion = that.hasRegion();
        if (thisHasRegion || thatHasRegion) {
                if (!(thisHasRegion && thatHasRegion)){
                        return false;
                }
                if (!this.region.equals(that.region)){
                        return false;
                }
        }
        boolean thisHasSource = this.hasSource();
        boolean thatHasSource = that.hasSource();
        if (thisHasSource || thatHasSource) {
                if (!(thisHasSource && thatHasSource)){
                        return false;
                }
                if (!this.source.equals(that.source)){
                        return false;
                }
        }
        if (this.score != that.score){
                return false;
        }
        boolean thisHasMimeType = this.hasMimeType();
        boolean thatHasMimeType = that.hasMimeType();
        if (thisHasMimeType || thatHasMimeType) {
                if (!(thisHasMimeType && thatHasMimeType)){
                        return false;
                }
                if (!this.mimeType.equals(that.mimeType)){
                        return false;
                }
        }
        if (this.timestamp != that.timestamp){
                return false;
        }
        boolean thisHasHost = this.hasHost();
        boolean thatHasHost = that.hasHost();
        if (thisHasHost || thatHasHost) {
                if (!(thisHasHost && thatHasHost)){
                        return false;
                }
                if (!this.host.equals(that.host)){
                        return false;
                }
        }
        if (this.port != that.port){
                return false;
        }
        boolean thisHasPath = this.hasPath();
        boolean thatHasPath = that.hasPath();
        if (thisHasPath || thatHasPath) {
                if (!(thisHasPath && thatHasPath)){
                        return false;
                }
                if (!this.path.equals(that.path)){
                        return false;
                }
        }
        if (this.flags != that.flags){
                return false;
        }
        boolean thisHasToken = this.hasToken();
        boolean thatHasToken = that.hasToken();
        if (thisHasToken || thatHasToken) {
                if (!(thisHasToken && thatHasToken)){
                        return false;
                }
                if (!this.token.equals(that.token)){
                        return false;
                }
        }
        // Reached only when every field matched. Two new instances with nothing set compare equal.
        return true;
}
/**
 * Returns 0 for every instance. Any two records that equals accepts therefore also share a hash
 * code, as the Object contract requires.
 */
@Override
public int hashCode() {
    return 0;
}
public void setFlags(int flags){ this.flags = flags;this.markFlagsSet(true);}
public void setTimestamp(long timestamp){ this.timestamp = timestamp;this.markTimestampSet(true);}
public void setLanguage(String language){ this.language = language;}
public void markDurationSet(boolean value){this.__isset[6] = value;}
public boolean hasSummary(){return this.summary !=null;}
public void setPath(String path){ this.path = path;}
public boolean hasSource(){return this.source !=null;}
public void setMimeType(String mimeType){ this.mimeType = mimeType;}
/**
 * Index 12 follows the order listed at the flag array. These indexes follow the order of the
 * primitive fields, not the field ids, so port, with id 30, uses slot 12.
 */
public void markPortSet(boolean value){this.__isset[12] = value;}
public boolean hasEdition(){return this.edition !=null;}
public void setCount(int count){ this.count = count;this.markCountSet(true);}
/**
 * Raises flag 3 together with the value. write and toJson emit size whether or not this was
 * called.
 */
public void setSize(long size){ this.size = size;this.markSizeSet(true);}
public void setUrl(String url){ this.url = url;}
public void markUpdatedAtSet(boolean value){this.__isset[2] = value;}
public boolean hasDescription(){return this.description !=null;}
public void setScore(int score){ this.score = score;this.markScoreSet(true);}
public void setEndTime(long endTime){ this.endTime = endTime;this.markEndTimeSet(true);}
public void setThumbnailUrl(String thumbnailUrl){ this.thumbnailUrl = thumbnailUrl;}
public void markStartTimeSet(boolean value){this.__isset[4] = value;}
public boolean hasImageUrl(){return this.imageUrl !=null;}
public void setToken(String token){ this.token = token;}
public boolean hasMimeType(){return this.mimeType !=null;}
public void setSeries(String series){ this.series = series;}
/**
 * Index 10 is score, id 26. read and fromJson call this with true after assigning score.
 */
public void markScoreSet(boolean value){this.__isset[10] = value;}
public boolean hasGenre(){return this.genre !=null;}
public boolean hasPath(){return this.path !=null;}
public void setCategory(String category){ this.category = category;}
public void markCountSet(boolean value){this.__isset[8] = value;}
public boolean hasPublisher(){return this.publisher !=null;}
public void setEdition(String edition){ this.edition = edition;}
public void markTimestampSet(boolean value){this.__isset[11] = value;}
public boolean hasSeries(){return this.series !=null;}
public void setLevel(int level){ this.level = level;this.markLevelSet(true);}
public void setStartTime(long startTime){ this.startTime = startTime;this.markStartTimeSet(true);}
public void setImageUrl(String imageUrl){ this.imageUrl = imageUrl;}
public void markSizeSet(boolean value){this.__isset[3] = value;}
public boolean hasUrl(){return this.url !=null;}
public void setHost(String host){ this.host = host;}
/**
 * Index 13 is the last slot of the 14-element array. flags, id 32, is the final primitive field.
 */
public void markFlagsSet(boolean value){this.__isset[13] = value;}
public boolean hasRegion(){return this.region !=null;}
/**
 * Called at the start of toJson, write and fromJson, and at the end of read.
 */
public void validate() {
}
}

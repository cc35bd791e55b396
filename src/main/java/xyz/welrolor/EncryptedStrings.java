/*
 * Holds string constants whose values are only produced at run time. Each field builds a FieldDesc
 * from a hex literal, a type code, an id and the StringDecryptor instance, keeps only the
 * getName() result, and drops the FieldDesc itself. Other classes read the fields directly, by
 * number, with no accessor in between. The initializers run top to bottom, so one that throws
 * leaves every later field uncomputed.
 */
package xyz.welrolor;

/**
 * Each field is decrypted once, in declaration order, while the class is being initialized. All 72
 * values are produced together, so reading any one field pays for decrypting all of them.
 */
public class EncryptedStrings {
    /**
     * These values come from a method call, so they are not compile-time constants. javac never
     * inlines them into other classes, and every class that reads one triggers initialization of
     * this class. If any getName() call throws, initialization fails with
     * ExceptionInInitializerError, and every later access to the class throws
     * NoClassDefFoundError. getInstance() returns null when the decryptor could not be built, and
     * that null is what FieldDesc then receives. Every entry passes the same (byte) 11 and (short)
     * 0; keep that pair identical when adding an entry. All literals share one decryptor built
     * from the two hex values in StringDecryptor's constructor, so those values and these literals
     * have to change together.
     */
    public static final String constant01 = new FieldDesc("B9B17DADB316577702DCFC9F9A64D84BB15091653F9CDABA960EFF692D59EFA9", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    /**
     * StringDecryptor.getInstance() is called again for every field, and nothing in this class
     * caches its result.
     */
    public static final String constant02 = new FieldDesc("3B60FD56589F5C900E2BEAED72164CD6BC817C9F332528C227DC04F55766288A", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    /**
     * A 32-digit literal goes through the same call as the longer ones; this class treats a
     * literal the same whatever its length.
     */
    public static final String constant03 = new FieldDesc("C438215BE1CD4A7DD141330BD43B3050", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant04 = new FieldDesc("DBA3ADB9800260D7A79B81AFA43627BD", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant05 = new FieldDesc("81019766963AE5E607B81FE8C9CEBEF5", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant06 = new FieldDesc("88794449A5FEFB149D076B781872110F", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    /**
     * These are not constant expressions, so they cannot serve as switch case labels or annotation
     * values.
     */
    public static final String constant07 = new FieldDesc("72AA6E74B92931A14A509918B9E21326", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant08 = new FieldDesc("DB33981E9067E5E0507E3D0B1EEA6996", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant09 = new FieldDesc("BD13FF4CD5E6CDC415D9132C98D7514647BA78256532EA52F1BC7CF33CF770E3", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant10 = new FieldDesc("7D559C30076AC34F0CD97C0E2BB7DC087DFFAA0D205EA77934CF9680EED71AE3", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant11 = new FieldDesc("99C0A04B0F69E347DD5838B11C92802406957E066FE2FFAB93B3C7B4C1D64814", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    /**
     * Concatenating one of these with other text happens at run time, not at compile time.
     */
    public static final String constant12 = new FieldDesc("3E147C8A84D67BC76A4B7402C16B14C3DCB211E987DE79BBB479F314C782100D", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant13 = new FieldDesc("F0D29FBCB235E395439329856A0F8898", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant14 = new FieldDesc("C6CE9C074692685EE160D5EC92F0A5A2", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant15 = new FieldDesc("F0871020017621C4EA01A1A6CED5CBFC", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant16 = new FieldDesc("96410A1860D192B71CAAD669722E8C1E02B74DB049C79B3EF144E546384169223B15F2B4DA281D07B9E8F7572D593041", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant17 = new FieldDesc("CE96D3DB8E09DEB802792D80221C02FFFBDDB62EA7C956C970928BE1BB6703E63A15EF25A344D54A6ED61051F9EA8B36", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    /**
     * Despite its length, this literal is also decrypted during class initialization, not on first
     * use.
     */
    public static final String constant18 = new FieldDesc("10A4FB3311875A9FB5F28D0FC8BAFDBEE5DFAE5D12842BA6E2CD8300D4B038E2EB82AD7F5111B5005F5646988135BF52110744B4FBB82BBFA2B613A2A60558400AECD8C21A1CE56C4BA7331FE3FC96B6D194D02CCBAEC308D5F3C720DEEADABF4102C4699B51F7ECC7FF432F56A557D61C3C3D645827FEBF1567E95AA5A0E9C947A10D7B9C5BB2EF8C9C30B90D7AA90A1370321987E7D8DE22E213077EBBB979", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant19 = new FieldDesc("929A5611374870CFD1967298DFAD5F65", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    /**
     * Two equal strings are not guaranteed to be the same object here, so callers should compare
     * with equals rather than ==.
     */
    public static final String constant20 = new FieldDesc("FCFCAE2CE4DAD9A2A54B5A267FEFEF2B", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    /**
     * constant21 and constant22 share their first 32 hex digits, but they are separate literals
     * and each is decrypted on its own.
     */
    public static final String constant21 = new FieldDesc("C7C226FE74F57FC8D0604D0370852A5281F217466A3AE80FA30ECA1A590000C3", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant22 = new FieldDesc("C7C226FE74F57FC8D0604D0370852A527806AE1AA267F7F32AEF60EF4F874ED6", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant23 = new FieldDesc("F36BB6D1C7E64709D16B3A2B3F16B4C3", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant24 = new FieldDesc("64990C1EAE2B478F022A2FA226A1F718B67659165FA9257FEEF6FBF174FE52BF", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant25 = new FieldDesc("B743F7EF2A87197CC0A9D059371F4F042AFAB1CE3D3293E88F0B646A23DCA153", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant26 = new FieldDesc("3411FA6B55675718F916123DA2FF3534671AEC7FFB1B55B4B9B449BF7D1E4858", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant27 = new FieldDesc("752AFB0C08D8D7401D6468C70B60DE19", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    /**
     * Each name is tied to its literal. Moving a literal to another name changes what every reader
     * of that name receives, while moving a whole declaration only changes when it is computed.
     */
    public static final String constant28 = new FieldDesc("0AC1D74EFACCB22E9E6E0FC8C561E826", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant29 = new FieldDesc("CE8C919590E8327143AABFB3632B3A8D", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant30 = new FieldDesc("D6F38E318159C4A303E9DFBF5DAD4C51", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant31 = new FieldDesc("43DF393D83A0A9E8558E1CD934985FB6", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant32 = new FieldDesc("761A33D71DA2E33D8B47D087891CBA1E", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant33 = new FieldDesc("F73D383495A07EC02EDB62EB727F8D52", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant34 = new FieldDesc("8670F9B14BDDC0C0E3F06EAE730B1077", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant35 = new FieldDesc("CA235437F775B81E2BB2CEE8F0F9C48C", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant36 = new FieldDesc("4496DDE26D1E8BC087C1EE2332E29FFD", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant37 = new FieldDesc("2481196D35CA6313A69D122E52847CD3", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant38 = new FieldDesc("9FC710B546CA23529D8F511283F5A84E", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant39 = new FieldDesc("76D29D088191109433CF541EA77A3CDE", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant40 = new FieldDesc("0169EE6D0B9382A70473E95EC9F3AD7E", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant41 = new FieldDesc("C8CEA7A04D311471C94557DCC7B4AEF2", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant42 = new FieldDesc("DBC7F507B9050BC525FBED7DF87DB117", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant43 = new FieldDesc("BD1D5DD4A26B7AF44724EFF67545EBA9", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant44 = new FieldDesc("5D021F478413E90993B471383AE2ECF5", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant45 = new FieldDesc("8D23785A2EC92DFB959C1EFDF9437F78", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant46 = new FieldDesc("79FD6264A7C25FE4357B663B84396E2A", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant47 = new FieldDesc("F32FBC4D0BBB436C23202B52BC177C04", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant48 = new FieldDesc("6C00457508EF9705DD4E77A5889FCF47", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant49 = new FieldDesc("4968C21EACC6CC50AE539177B12EAD10", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    /**
     * Replacing a literal changes the value for every class that reads this field, the next time
     * the app starts.
     */
    public static final String constant50 = new FieldDesc("E28EFEF779EBC8DDE4058E8EA2FD06C32725F21E08E4949FFBED8413F4F685F7", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant51 = new FieldDesc("4C71D126C5080D0D21D50FA8BD502199", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant52 = new FieldDesc("2812AA0BA3BB665372A782BEB73770D5", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant53 = new FieldDesc("851E937B9732827B40EAE79FF7F21949", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant54 = new FieldDesc("05D38FFA96243DEC5D29B4D78C7154CD", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant55 = new FieldDesc("A37B5FA7E8EA71103835E14048BEB74E", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant56 = new FieldDesc("B71AC26840FCB264AB69C5A069B57E2F", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant57 = new FieldDesc("5F4DD0FC74F244004FFA03A4B01169CD", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant58 = new FieldDesc("E39C20EC2D900755981310248CAD13F7", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant59 = new FieldDesc("83F2999536C04C211EE852339109CC73", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant60 = new FieldDesc("715B92DE4E79623C8E18C125896BCD22", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant61 = new FieldDesc("FF3425091C81AA191735DE8AC3E3E566", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    /**
     * Like every entry, this one passes type code 11 and id 0, and getName() is the only thing
     * taken from the FieldDesc.
     */
    public static final String constant62 = new FieldDesc("094C1FFC0E6A4D0857199CAD2DC9845E61C9D799012A70D19EBECEBFA44BCD8CAC80A02756F452DE20FDFBE5C4206A23703E90FFCCF9180C1155B6489A472E267FB5FB578D6918FB2125CB90357D8DEC", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant63 = new FieldDesc("F04791427ED955FCBC735BE1676D9C78688BED933099058875F80EF9FD7127D8", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant64 = new FieldDesc("73D2E26B833B4BE0F00E015A0ED0C178", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant65 = new FieldDesc("0652936F1B98CF8E7ADB904969F80410", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant66 = new FieldDesc("1D68505A13B3C6A5F020EC1C743B884EB5C547BE6E7C3BEF9EAEA8645F3CC1D3", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant67 = new FieldDesc("FBADBD20C4081EFC8DC6D784BB9951114B01B2413C984CC5E3959AA96930D611", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant68 = new FieldDesc("83EE4E9AE85C271F5EF7882FD2BD113C704F5331705CA733EA1B58BE7F3655A5", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant69 = new FieldDesc("193C70EE80FE79DFB1C20CADF9EA1E2D50056DF78A4797A98ED749CBAD87A865", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant70 = new FieldDesc("B2FC3CBB70293B49386B80B989D49F7F", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    public static final String constant71 = new FieldDesc("0036DDFCEA71CAE96D3106AF509CD04C1116955A8AB0DD90FE41BE2D002C422F7ED07630B00886C75205FC194248A6F8", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
    /**
     * The last initializer to run: a new entry added below it is computed after every existing
     * field.
     */
    public static final String constant72 = new FieldDesc("F8E68635CA1819AF9F540BFCF316099D", (byte) 11, (short) 0, StringDecryptor.getInstance()).getName();
}

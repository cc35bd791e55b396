/*
 * Holds the event names and JSON keys shared by the tasks, the callbacks and Tracker. Each value
 * is the name of a FieldDesc built from a hex string, type code 11, id 0 and the CryptoKeys
 * singleton, and is worked out once when this class is first loaded. KEY_NAME and KEY_CODE start
 * every event object from Tracker.buildEventObject. Each success/error pair is chosen between by a
 * callback's status check.
 */
package xyz.welrolor;

public class Keys {
	/**
	 * Type and id are the same for every entry here, so only the hex string tells the names apart.
	 */
	public static final String QUERY_SUCCESS_EVENT = new FieldDesc("C0A3C569B084F76C2061B79E90030F95", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String QUERY_ERROR_EVENT = new FieldDesc("6BC95D5D8ACC2CD246FB6D8740FF3527", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String KEY_MESSAGE = new FieldDesc("8260BEDC9A67BA22875245499779C037", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String PURCHASE_SUCCESS_EVENT = new FieldDesc("1238C9516320608E20BD1E7543388C0E", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String PURCHASE_ERROR_EVENT = new FieldDesc("84021A5C9C97802B4EC1C7F79E15E8A2", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	/**
	 * FETCH_SUCCESS_EVENT and FETCH_ERROR_EVENT share their first 32 hex characters and differ
	 * only in the rest.
	 */
	public static final String FETCH_SUCCESS_EVENT = new FieldDesc("434FE479EC0FAA5928C624A192610FD34ECCBFFB650149075B3A80F39A253EC0", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String KEY_PURCHASES = new FieldDesc("267C585887F6C875A54597E000803D3D", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String FETCH_ERROR_EVENT = new FieldDesc("434FE479EC0FAA5928C624A192610FD318963331F6895FC68F87D7C76D0A6220", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String KEY_SKU = new FieldDesc("9CB96F3B5B116883422C5E4E8490D6BF", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	/**
	 * Logged by ScreenViewTask after each screen query.
	 */
	public static final String SCREEN_EVENT = new FieldDesc("7F4A3748F994C028286E2A292E573E707D5CFF72830A10D558C8FBE0D1A7C8EE", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String KEY_PRODUCT_ID = new FieldDesc("3522E1CBD9914F9CA0591A3EEFF0FD02", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String KEY_ITEMS = new FieldDesc("D02C553B8E8BB081EE0801F0E83D5448", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String KEY_CODE = new FieldDesc("747E3039A8907A7DC0C9193D8E4D0587", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String KEY_NAME = new FieldDesc("D7502E26C09776B664507D30F19717EE", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String SESSION_START_EVENT = new FieldDesc("AD49E6E9ECE07B40C1A06CBC7A55A5E0EA04657C27BA61820D52FC26EA62C9E3", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	public static final String SESSION_ERROR_EVENT = new FieldDesc("CFD89D0CAF9ADC27FFAC880FD74743B35D016AFA3DB60519004382FC235772F3", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	/**
	 * Logged by ResultForwarder for each product list the client's listener receives.
	 */
	public static final String ITEMS_EVENT = new FieldDesc("E86BCF7F7F559867D8DDA938EA29BFACF0FC2BD78C8DAD40B1724FA640B5BF60", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
	/**
	 * Used both as the logger name in Tracker and as the first argument PropertySetTask sends to
	 * UnityMessenger.
	 */
	public static final String LOG_TAG = new FieldDesc("5BA7357358CF9246C00D970D27173C32", (byte)11, (short)0, CryptoKeys.getInstance()).getName();
}

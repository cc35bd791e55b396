/*
 * Forwards messages to the Android log through a static threshold: each method writes only when
 * the current level's value is at most its own level's value. The threshold starts at error.
 */
package xyz.welrolor;

import android.util.Log;

public class Logger {
	
	private static String TAG = "VAST";
	
	private static LogLevel level = LogLevel.error;
	
	public static void debug(String tag, String message) {
		if ( Logger.level.getValue() <= LogLevel.debug.getValue() )
			Log.d(tag, message);
	}	
	
	public static void verbose(String tag, String message) {
		if ( Logger.level.getValue() <= LogLevel.verbose.getValue() )
			Log.v(tag, message);
	}
	
	/**
	 * Uses the same threshold as logError; this one also logs the throwable's stack trace.
	 */
	public static void error(String tag, String message, Throwable tr) {
		if ( Logger.level.getValue() <= LogLevel.error.getValue() )
			Log.e(tag, message, tr);		
	}
	
	public static void info(String tag, String message) {
		if ( Logger.level.getValue() <= LogLevel.info.getValue() )
			Log.i(tag, message);	
	}
	
	public static void logError(String tag, String message) {
		if ( Logger.level.getValue() <= LogLevel.error.getValue() )
			Log.e(tag, message);	
	}
	
	public static void warning(String tag, String message) {
		if ( Logger.level.getValue() <= LogLevel.warning.getValue() )
			Log.w(tag, message);
	}
	
}

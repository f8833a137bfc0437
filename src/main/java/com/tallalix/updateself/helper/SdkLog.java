package com.tallalix.updateself.helper;

import android.util.Log;

public final class SdkLog {
	public static final int LEVEL_VERBOSE = 2;
	public static final int LEVEL_DEBUG = 3;
	public static final int LEVEL_INFO = 4;
	public static final int LEVEL_WARN = 5;
	public static final int LEVEL_ERROR = 6;
	public static final int LEVEL_ASSERT = 7;
	private static final String PREFIX = "up";
	private static final boolean ENABLED = true;
	private static final int MIN_LEVEL = LEVEL_VERBOSE;
	public static String TAG = "updateSelfsdk";

	private SdkLog() {
	}

	public static void debug(String... contents) {
		if (Log.isLoggable(TAG, Log.VERBOSE))
			logAt(LEVEL_DEBUG, contents.length > 0 ? contents[0] : "", (contents.length > 1) ? contents[1] : "", null);
	}

	public static void errorWithThrowable(String tag, String content, Throwable t) {
		logAt(LEVEL_ERROR, tag, content, t);
	}

	public static void error(String... contents) {
		logAt(LEVEL_ERROR, contents.length > 0 ? contents[0] : "", (contents.length > 1) ? contents[1] : "", null);
	}

	public static void info(String... contents) {
		logAt(LEVEL_INFO, contents.length > 0 ? contents[0] : "", (contents.length > 1) ? contents[1] : "", null);
	}

	private static void logAt(int priority, String tag, String content, Throwable t) {
		String msg = buildMessage(tag, content, t);
		if (ENABLED) {
			if (priority >= MIN_LEVEL)
				Log.println(priority, PREFIX + "/" + TAG, msg);
		}
	}

	private static String buildMessage(String tag, String content, Throwable t) {
		StackTraceElement[] stackTrace = (new Throwable()).getStackTrace();
		StringBuilder msg = new StringBuilder();

		msg.append('[');
		if (tag.length() > 0) {
			msg.append(tag);
			msg.append(':');
		}
		// frame 3 is the caller of the public logging method
		msg.append(stackTrace[3].getFileName());
		msg.append(':');
		msg.append(stackTrace[3].getLineNumber());
		msg.append(':');
		msg.append(stackTrace[3].getMethodName());
		msg.append("()");
		msg.append(']');
		msg.append(" ooo ");
		msg.append(content);
		if (null != t) {
			msg.append('\n');
			msg.append(Log.getStackTraceString(t));
		}

		return msg.toString();
	}

	public static void setTag(String tag) {
		TAG = tag;
	}

	public static void verbose(String... contents) {
		logAt(LEVEL_VERBOSE, contents.length > 0 ? contents[0] : "", (contents.length > 1) ? contents[1] : "", null);
	}

	public static void warnWithThrowable(String tag, String content, Throwable t) {
		logAt(LEVEL_WARN, tag, content, t);
	}
}

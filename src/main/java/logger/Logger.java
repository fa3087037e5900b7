package logger;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class Logger {
	
	/**
	 * Strips trailing numeric inner-class suffixes, e.g. "a.b.Foo$1$2" becomes "a.b.Foo", then the
	 * simple name "Foo".
	 */
	private static final Pattern suffixPattern = Pattern.compile("(\\$\\d+)+$");
	
	/**
	 * Off by default, so every log call returns before a tag or message is built.
	 */
	static boolean enabled = false;
	
	/**
	 * Same value as Log.ERROR.
	 */
	private static final int ERROR = 6;
	
	private static String callerSimpleName(StackTraceElement stackTraceElement) {
		String className = stackTraceElement.getClassName();
		Matcher m = suffixPattern.matcher(className);
		if (m.find()) {
			className = m.replaceAll("");
		}
		return className.substring(className.lastIndexOf('.') + 1);
	}
	
	public static void debug(String tag, String msg) {
		println(Log.DEBUG, tag, msg, null);
	}
	
	public static void error(String tag, String msg) {
		println(ERROR, tag, msg, null);
	}
	
	/**
	 * print error info to Android logcat.
	 * @param tag log tag
	 * @param msg log message
	 * @param throwable throwable
	 */
	public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
		println(ERROR, tag, msg, throwable);
	}
	
	private static String stackTraceToString(Throwable e) {
		if (e == null) {
			return "";
		}
		
		StringWriter u = new StringWriter(256);
		PrintWriter pw = new PrintWriter(u, false);
		e.printStackTrace(pw);
		pw.flush();
		return u.toString();
	}
	
	private static String callerTag() {
		StackTraceElement[] cachedStackTrace = new Throwable().getStackTrace();
		// The frames are callerTag, println, the public log method, and then its caller at index
		// 3.
		if (cachedStackTrace.length <= 3) {
			Log.e("Logger", "Synthetic stacktrace didn't have enough elements, use the default logger tag, are you using proguard?");
			return "Logger";
		}
		
		return callerSimpleName(cachedStackTrace[3]);
	}
	
	private static void println(int priority, String tag, String msg, Throwable throwable) {
		if (!enabled) {
			return;
		}
		
		// A blank or whitespace-only tag falls back to the caller's simple class name.
		if (tag == null || tag.trim().length() <= 0) {
			tag = callerTag();
		}
		
		if (throwable != null) {
			msg = msg + '\n' + stackTraceToString(throwable);
		}		
		
		Log.println(priority, tag, msg);
	}
	
	
}

package com.anxinnet.lib360net.Util;

/**
 * Stand-in for the camera SDK's log helper: writes to android.util.Log (serious errors as
 * errors, the rest as info) and names the calling file and line.
 */
public class UtilYF {
	public static final int KeyProcess = 1;
	public static final int SeriousError = 2;

	public static void Log(int level, String tag, String msg) {
		if (level == SeriousError) {
			android.util.Log.e(tag, msg);
		} else {
			android.util.Log.i(tag, msg);
		}
	}

	/** The caller's file name and line, e.g. "AlarmPlan.java:27 ". */
	public static String getLineInfo() {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		return caller.getFileName() + ":" + caller.getLineNumber() + " ";
	}
}

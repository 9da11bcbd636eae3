package com.mob.tools.log;

/**
 * Stand-in for the ShareSDK crash logger: the stand-in installs no crash handler, so
 * closing or disabling it does nothing.
 */
public class MobUncaughtExceptionHandler {
	public static void closeLog() {
	}

	public static void disable() {
	}
}

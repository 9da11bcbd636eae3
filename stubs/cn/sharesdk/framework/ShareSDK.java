package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the ShareSDK entry point: sharing goes through Android's own share chooser
 * (see OnekeyShare), so there is nothing to start, stop or clear here.
 */
public class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	public static void closeDebug() {
	}

	public static void deleteCache() {
	}
}

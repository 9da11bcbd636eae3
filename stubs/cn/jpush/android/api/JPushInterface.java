package cn.jpush.android.api;

import java.security.SecureRandom;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the JPush client: no push service here. init gives the app a registration id
 * once (random hex, kept in the app's SharedPreferences "jpush_standin"); pushed messages
 * would arrive as ACTION_MESSAGE_RECEIVED broadcasts carrying EXTRA_EXTRA.
 */
public class JPushInterface {
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	private static final String PREFS = "jpush_standin";
	private static final String KEY_RID = "registration_id";

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (!sp.contains(KEY_RID)) {
			String rid = String.format("%016x", new SecureRandom().nextLong());
			sp.edit().putString(KEY_RID, rid).commit();
		}
	}

	public static String getRegistrationID(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_RID, "");
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
